/*
 * Tests DCC address encoding and decoding, address computation from CV values, 28-step speed
 * codes, and the text form of NMRA packets with known byte values.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidParameterException;

import org.junit.jupiter.api.Test;

/**
 * DCC rules: addresses and their CVs, 28 speed steps, NMRA packet text.
 */
class DccHelperTest {

	@Test
	void addressesEncodeAndDecode() {
		// 1000 is 0x3E8; the long form sets the top two bits of the high byte, giving 0xC3 then
		// 0xE8. Decoding those bytes from offset 0 gives back "1000L".
		DccAddress longAddress = new DccAddress("1000L");
		assertEquals(DccAddressType.MF14, longAddress.getType());
		assertArrayEquals(new int[] { 0xC3, 0xE8 }, longAddress.encodeDccMessage());
		assertEquals("1000L", DccAddress.decodeDccMessage(new int[] { 0xC3, 0xE8 }, 0).toString());
		// A first byte of 3 decodes as the short address "3". "128" without the L suffix is
		// outside the short range and is refused.
		assertEquals("3", DccAddress.decodeDccMessage(new int[] { 3, 0x60 }, 0).toString());
		assertThrows(IllegalArgumentException.class, () -> new DccAddress("128"));
	}

	@Test
	void addressFromCV1_17_18_29() {
		// CV29 bit 5 selects the long address of CV17/CV18
		assertEquals("1000L", DccHelper.computeAddress(3, 0xC3, 0xE8, 0x20).toString());
		// With CV29 at 0x06, bit 5 (0x20) is clear, so CV1's short address 3 is used instead of
		// CV17/CV18.
		assertEquals("3", DccHelper.computeAddress(3, 0xC3, 0xE8, 0x06).toString());
		// A CV29 of -1 and a CV1 of 200 are both rejected.
		assertThrows(InvalidParameterException.class, () -> DccHelper.computeAddress(3, 0, 0, -1));
		assertThrows(InvalidParameterException.class, () -> DccHelper.computeAddress(200, 0, 0, 0));
	}

	@Test
	void speedSteps28() {
		// Step 1 encodes as 0b00010, step 28 as 0b11111 and -1 as 0b00001. Every step from 0 to 28
		// must survive encoding and decoding unchanged.
		assertEquals(0b00010, DccHelper.encodeStep28(1));
		assertEquals(0b11111, DccHelper.encodeStep28(28));
		assertEquals(0b00001, DccHelper.encodeStep28(-1));
		for (int step = 0; step <= 28; step++) {
			assertEquals(step, DccHelper.decodeStep28(DccHelper.encodeStep28(step)));
		}
		assertEquals(-1, DccHelper.decodeStep28(0b00001));
	}

	@Test
	void nmraPacketsToText() {
		// speed and direction: 0x60 | step 28 code, direction bit 5 set = normal
		assertEquals("@=3, dir=N, step28=28", DccMessageDecoder.toString(new int[] { 3, 0x60 | 0b11111 }));
		// In this function packet, 0x80 marks the group, 0x10 is F0 and 0x02 is F2, so f0 and f2
		// read 1 and the others read 0.
		assertEquals("@=1000L, f0=1, f1=0, f2=1, f3=0, f4=0", DccMessageDecoder.toString(new int[] { 0xC3, 0xE8, 0x80 | 0x10 | 0x02 }));
		// The pair 0xFF 0x00 is shown as the idle packet.
		assertEquals("@=Idle, Digital Decoder Idle", DccMessageDecoder.toString(new int[] { 0xFF, 0x00 }));
	}
}
