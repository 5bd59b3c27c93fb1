/*
 * Splits the low eight bits of an int into eight boolean flags and packs them back together; for
 * example, 0x05 sets bit0 and bit2, and getCode then returns 0x05.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

class BitCoder {
	public boolean bit0;
	public boolean bit1;
	public boolean bit2;
	public boolean bit3;
	public boolean bit4;
	public boolean bit5;
	public boolean bit6;
	public boolean bit7;

	public BitCoder(int code) {
		// Bits above bit 7 are ignored, so 0x1FF decodes to all eight flags true and re-encodes as
		// 0xFF.
		bit0 = (code & 0x0001) > 0;
		bit1 = (code & 0x0002) > 0;
		bit2 = (code & 0x0004) > 0;
		bit3 = (code & 0x0008) > 0;
		bit4 = (code & 0x0010) > 0;
		bit5 = (code & 0x0020) > 0;
		bit6 = (code & 0x0040) > 0;
		bit7 = (code & 0x0080) > 0;
	}

	public int getCode() {
		return (bit0 ? 0x0001 : 0)
				| (bit1 ? 0x0002 : 0)
				| (bit2 ? 0x0004 : 0)
				| (bit3 ? 0x0008 : 0)
				| (bit4 ? 0x0010 : 0)
				| (bit5 ? 0x0020 : 0)
				| (bit6 ? 0x0040 : 0)
				| (bit7 ? 0x0080 : 0);
	}
}
