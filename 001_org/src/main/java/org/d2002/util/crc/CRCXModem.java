/*
 * Accumulates a 16-bit CRC over int values, one byte each, across any number of update calls;
 * there is no reset, so each message needs a new instance.
 */
package org.d2002.util.crc;

/**
 * CRC-16/XModem: polynomial 0x1021, initial value 0, no reflection, no final xor.
 */
public class CRCXModem
{
	private int crc = 0;

	public CRCXModem()
	{
	}

	/**
	 * Adds the low 8 bits of each value.
	 */
	public void update(int[] data)
	{
		for (int b : data)
		{
			crc ^= (b & 0xff) << 8;
			// Bits pushed above 16 are dropped by the mask after the byte and never reach the
			// tested bit 15. Byte 0x01 from 0: 0x0100 reaches 0x8000 after seven shifts, the
			// eighth gives 0x11021, masked to 0x1021.
			for (int i = 0; i < 8; i++)
			{
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
			crc &= 0xffff;
		}
	}

	public int getCRC()
	{
		return crc;
	}
}
