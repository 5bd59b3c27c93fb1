/*
 * One parsed data record: its source line number for messages, the memory it targets, its 16-bit
 * start address and its byte values.
 */
package org.d2002.mytrain.core.device.hex;

import org.d2002.util.misc.Misc;

public class HEXLine
{
	private HexMemoryType memoryType = null;
	private long address;
	private int[] bytes;
	private int lineNumber;

	public HEXLine(int lineNumber, HexMemoryType memoryType, long address, int[] bytes) throws Exception
	{
		this.lineNumber = lineNumber;
		this.address = address;
		this.memoryType = memoryType;
		// The array is kept as given, not copied.
		this.bytes = bytes;
	}

	public int[] getBytes() {
		return bytes;
	}

	public HexMemoryType getMemoryType() {
		return memoryType;
	}

	public long getAddress() {
		return address;
	}

	public long getEndAddress() {
		// The end is inclusive: address 0x10 with 4 bytes ends at 0x13.
		return address + bytes.length -1;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String toString()
	{
		return String.format("(%d) %s  @=0x%08x [%d] %s ", lineNumber, memoryType, address ,bytes.length,  Misc.byteArrayToString(bytes));
	}
}
