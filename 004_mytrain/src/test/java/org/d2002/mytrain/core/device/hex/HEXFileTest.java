/*
 * Checks HEXFile parsing for the PIC18F25K80 device. Each test writes a small Intel HEX file,
 * built record by record, to a temporary folder. A valid file must fill the flash, EEPROM and
 * configuration memories. Bad input must leave the HEXFile invalid, with the reason given by
 * getException.
 */
package org.d2002.mytrain.core.device.hex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HEXFileTest {

	@TempDir
	Path dir;

	/** Intel HEX record with its checksum */
	private static String record(int type, int address, int... data) {
		// A record is a colon, then byte count, 16-bit address and type, then the data bytes and a
		// checksum, all as upper-case hex.
		StringBuilder line = new StringBuilder(String.format(":%02X%04X%02X", data.length, address, type));
		int sum = data.length + (address >> 8) + (address & 0xFF) + type;
		for (int b : data) {
			line.append(String.format("%02X", b));
			sum += b;
		}
		// The checksum is the two's complement of the low byte of the byte sum. record(1, 0) sums
		// to 1, so it yields ":00000001FF".
		return line.append(String.format("%02X", (-sum) & 0xFF)).toString();
	}

	private HEXFile load(String... lines) throws Exception {
		File file = dir.resolve("firmware.hex").toFile();
		// Lines are joined with newlines, with one more at the end, and written in the platform
		// charset, which covers this ASCII text.
		Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes());
		return new HEXFile(DeviceDescriptor.PIC18F25K80, file.toURI().toURL());
	}

	@Test
	void loadsFlashEepromAndConfig() throws Exception {
		// Type 4 records set the upper 16 address bits: first 0x0000 for flash, then 0x00F0 and
		// 0x0030, whose data the asserts read back from EEPROM and config memory.
		HEXFile hex = load(
				record(4, 0, 0x00, 0x00),
				// 8 bytes crossing the 64-byte flash blocks 0x40 and 0x80
				record(0, 0x7C, 1, 2, 3, 4, 5, 6, 7, 8),
				record(4, 0, 0x00, 0xF0),
				record(0, 0x10, 0x11, 0xFF, 0x33),
				record(4, 0, 0x00, 0x30),
				record(0, 0x01, 0x1E),
				record(1, 0));

		assertTrue(hex.isValid(), () -> String.valueOf(hex.getException()));
		assertNotNull(hex.getMD5());

		HEXMemory flash = hex.getFlashMemory();
		// Reads 0x7B to 0x84: the undefined bytes on each side of the eight written ones come back
		// as -1.
		assertArrayEquals(new int[] { -1, 1, 2, 3, 4, 5, 6, 7, 8, -1 }, flash.getBytes(0x7B, 10));
		assertEquals(2, flash.getBlocks().length);
		assertEquals(0x40, flash.getBlocks()[0].getAddress());
		assertEquals(0x80, flash.getBlocks()[1].getAddress());
		// The untouched first 64 bytes get no block; only the two blocks the record touches exist.
		assertTrue(flash.isRangeUndefined(0, 0x40));

		// EEPROM erase value 0xFF stays undefined
		assertArrayEquals(new int[] { 0x11, -1, 0x33 }, hex.getEepromMemory().getBytes(0x10, 3));
		assertEquals(0x1E, hex.getConfigMemory().getByte(0x01));
	}

	@Test
	void rejectsOddFlashAddressAndUnknownRegion() throws Exception {
		// A data record at the odd flash address 0x41 is rejected.
		HEXFile odd = load(record(0, 0x41, 1, 2), record(1, 0));
		assertFalse(odd.isValid());
		assertTrue(odd.getException().getMessage().contains("Invalid FLASH address 0x0041"));

		HEXFile region = load(record(4, 0, 0x00, 0x50), record(1, 0));
		assertFalse(region.isValid());
		assertTrue(region.getException().getMessage().contains("Unsupported memory type 0x0050"));

		// Two bytes at 0xFFFE in the flash region are reported as out of range.
		HEXFile outOfFlash = load(record(4, 0, 0x00, 0x00), record(0, 0xFFFE, 1, 2), record(1, 0));
		assertFalse(outOfFlash.isValid());
		assertTrue(outOfFlash.getException().getMessage().startsWith("Out of range address"));
	}
}
