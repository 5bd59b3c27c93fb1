/*
 * Checks signed and unsigned byte conversion and the hexadecimal string encoding in Misc,
 * including round trips.
 */
package org.d2002.util.misc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MiscTest {

	@Test
	void bytesConvertBetweenSignedAndUnsigned() {
		assertEquals(0xff, Misc.byte2Int((byte) -1));
		// Only the low byte of 0x180 survives, which is 0x80.
		assertEquals((byte) 0x80, Misc.int2Byte(0x180));
		assertArrayEquals(new int[] { 0, 127, 128, 255 }, Misc.byte2Int(Misc.int2Byte(new int[] { 0, 127, 128, 255 })));
		assertEquals(0x1234, Misc.byte2Int((byte) 0x12, (byte) 0x34));
	}

	@Test
	void hexStringsRoundTrip() {
		byte[] bytes = Misc.stringToByteArray("0a.ff.00", 16);
		assertArrayEquals(new byte[] { 10, -1, 0 }, bytes);
		// Bytes print without leading zeros, so 0x0a becomes "a" and 0x00 becomes "0".
		assertEquals("a.ff.0", Misc.byteArrayToString(bytes));
		assertEquals("a.ff.0/.10.255.0", Misc.byteArrayToString(bytes, false, true));
		// Short values, by contrast, print padded to four hex digits.
		assertEquals("0001.ffff", Misc.shortArrayToString(Misc.stringToShortArray("1.ffff", 16)));
		assertEquals(26, Misc.intFromString("0x1a"));
	}
}
