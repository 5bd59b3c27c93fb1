package org.d2002.util.misc;

import java.io.EOFException;
import java.io.IOException;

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
	public int readByte() throws IOException
	{
		int b = read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	/**
	 * Next two bytes, most significant first, 0..65535.
	 */
	public int readShort() throws IOException
	{
		int msb = readByte();
		return (msb << 8) | readByte();
	}
}
