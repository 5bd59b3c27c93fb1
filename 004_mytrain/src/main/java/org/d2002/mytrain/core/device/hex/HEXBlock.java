/*
 * One aligned, fixed-size slice of a memory image. It holds a footprint of byte values from 0 to
 * 0xFF, with -1 meaning undefined. HEX lines are written into it, and merging with bytes read back
 * from the device yields the full block to write.
 */
package org.d2002.mytrain.core.device.hex;

public class HEXBlock
{
	private long address = 0;
	private int blockSize = 0;
	/**
	 * The default of -1 never equals a parsed byte, so every byte is stored unless a transparent
	 * value is given.
	 */
	private int transparentValue = -1;
	private int[] footprint;
	private int definedByteCount;

	public HEXBlock(long address, int blockSize)
	{
		this.address = address;
		this.blockSize = blockSize;
		this.footprint = new int[this.blockSize];
		for (int i = 0; i < blockSize ; i++) footprint[i] = -1;
		this.definedByteCount = 0;
	}


	public HEXBlock(long address, int blockSize, int transparentValue)
	{
		this( address,  blockSize);
		this.transparentValue = transparentValue;
	}

	public void addLine(HEXLine newLine) throws Exception
	{
		boolean added = false;
		// The offset is negative when the line starts in an earlier block. For a block at 0x40, a
		// line at 0x3C with 8 bytes uses offsets -4 to 3, so only its last 4 bytes land at indexes
		// 0 to 3.
		int offset = (int) ( newLine.getAddress() -  address);
		for (int i = 0 ; i < newLine.getBytes().length ; i++)
		{
			if (offset >= 0 && offset <blockSize)
			{
				added = true;
				// A byte equal to the transparent value leaves the slot at -1, yet it is still
				// counted below. Every in-range byte is counted, including repeats.
				if (newLine.getBytes()[i] != transparentValue) footprint[offset] = newLine.getBytes()[i];
				definedByteCount++;
			}
			offset++;
		}
		// Thrown only when no byte of the line falls inside this block.
		if (!added) throw new Exception (String.format("HEX line at line %d (0x%06x-0x%06x) out of block range (0x%06x-0x%06x)", newLine.getLineNumber(), newLine.getAddress(), newLine.getEndAddress() , address, address + blockSize -1L));
	}

	public boolean isFullyDefined()
	{
		for (int i = 0 ; i < blockSize ; i++) if (footprint[i] == -1) return false;
		return true;
	}


	public int getDefinedByteCount() {
		return definedByteCount;
	}
	public int[] getFootPrint() {
		return footprint;
	}

	/**
	 *
	 * @param readFootprint : 0x0000 -> 0xFF : actual bytes read
	 */
	public int[] getWriteFootPrint(int[] readFootprint)
	{
		// footprint 0x000 -> 0x0FF  : actual bytes
		//                       -1  :  undefined byte
		int[] res = new int[blockSize];
		// For each index the block's own byte wins, then the byte read back at the same index,
		// then 0xFF. For example, with own -1 and read 0x12 the result is 0x12; with both
		// undefined it is 0xFF.
		for (int i = 0; i < blockSize ; i++)
		{
			if (HEXFile. isByteValid(footprint[i])) res[i] = footprint[i];
			else if (readFootprint!=null && i < readFootprint.length && HEXFile. isByteValid(readFootprint[i])) res[i] = readFootprint[i];
			else res[i] = 0xFF;
		}
		return res;
	}

	public long getBlockSize() {
		return blockSize;
	}
	public long getAddress() {
		return address;
	}
	public long getEndAddress() {
		return address + blockSize -1;
	}

	public static long getBlockAddress(long address, long blockSize)
	{
		// Rounds down to the block start: 0x47 with 64-byte blocks gives 0x40.
		long offset = ( address % blockSize);
		return address - offset;
	}

	public String toString()
	{
		String msg = "";
		msg = String.format("Block @0x%06X-@0x%06X (%s)\n", address,getEndAddress(), isFullyDefined()) ;
		msg = msg + HEXFile. toString(footprint) ;
		return msg;
	}
}
