/*
 * Adds reads that throw at the end of the array instead of returning -1.
 */
package org.d2002.util.misc;

/**
 * Byte array stream that also reads unsigned bytes and big-endian 16-bit values.
 */
public class ByteArrayInputStream extends java.io.ByteArrayInputStream
{
	public ByteArrayInputStream(byte[] buf)
	{
		super(buf);
	}

	/**
	 * Next byte, 0..255.
	 */
	public int readByte()
	{
		int b = read();
		if (b < 0)
			throw new IndexOutOfBoundsException("End of stream");
		return b;
	}

	/**
	 * Next two bytes, most significant first, 0..65535.
	 */
	public int readShort()
	{
		int msb = readByte();
		// Bytes 0x12 then 0x34 give 0x1234; with one byte left, that byte is consumed before the
		// exception.
		return (msb << 8) | readByte();
	}
}
