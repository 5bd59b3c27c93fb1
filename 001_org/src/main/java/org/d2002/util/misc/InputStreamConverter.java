/*
 * Re-encodes text. A Reader decodes the source stream in the source charset, up to 1024 chars at a
 * time. Each chunk is encoded into the target charset and handed out from a byte buffer.
 */
package org.d2002.util.misc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Stream that reads text from another stream in one charset and gives it in another one.
 */
public class InputStreamConverter extends InputStream
{
	private final Reader reader;
	private final Charset toCharset;
	private final char[] chars = new char[1024];
	/**
	 * Bytes of the current chunk; pos indexes the next one to hand out, and pos == pending.length
	 * means empty.
	 */
	private byte[] pending = new byte[0];
	private int pos = 0;

	public InputStreamConverter(InputStream in, String fromCharset, String toCharset)
	{
		this.reader = new InputStreamReader(in, Charset.forName(fromCharset));
		this.toCharset = Charset.forName(toCharset);
	}

	private boolean fill() throws IOException
	{
		// Loops until the buffer has bytes; returns false only at the end of the source.
		while (pos >= pending.length)
		{
			int n = reader.read(chars);
			if (n < 0)
				return false;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new String(chars, 0, n).getBytes(toCharset));
			pending = out.toByteArray();
			pos = 0;
		}
		return true;
	}

	@Override
	public int read() throws IOException
	{
		// Masked to 0..255 so a byte such as 0xE9 is not mistaken for the end marker -1.
		return fill() ? pending[pos++] & 0xff : -1;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (len == 0)
			return 0;
		if (!fill())
			return -1;
		// A read returns at most what is left of the current chunk, so it may give fewer than len
		// bytes before the end.
		int n = Math.min(len, pending.length - pos);
		System.arraycopy(pending, pos, b, off, n);
		pos += n;
		return n;
	}

	@Override
	public void close() throws IOException
	{
		// Closing the reader also closes the wrapped stream.
		reader.close();
	}
}
