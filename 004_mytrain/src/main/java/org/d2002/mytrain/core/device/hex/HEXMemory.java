/*
 * A sparse memory image that stores HEX lines in fixed-size blocks, created on demand and keyed by
 * aligned start address. Reads gather bytes from the blocks that overlap the range, leaving -1
 * where nothing was defined. The sorted block array is rebuilt on every getBlocks call.
 */
package org.d2002.mytrain.core.device.hex;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class HEXMemory
{
	private int blockSize = 0;
	private long memorySize = 0;
	private Map<Long,HEXBlock> blockMap = new HashMap<Long,HEXBlock>();
	private HEXBlock[] blocks = null;
	private int transparentValue = -1;

	public HEXMemory(long memorySize, int blockSize)
	{
		super();
		this.memorySize =memorySize;
		this.blockSize = blockSize;
	}

	public HEXMemory(long memorySize, int blockSize, int transparentValue)
	{
		this(memorySize, blockSize);
		this.transparentValue = transparentValue;
	}

	public void addLine(HEXLine line) throws Exception
	{
		// The end address is inclusive, so a line ending at memorySize - 1 is accepted.
		if (line.getEndAddress() >= memorySize)
		{
			throw new Exception(String.format("Out of range address 0x%06x at line %d", line.getEndAddress(), line.getLineNumber() ));
		}

		long baddressS = HEXBlock.getBlockAddress(line.getAddress(),blockSize);
		long baddressE = HEXBlock.getBlockAddress(line.getEndAddress(),blockSize);
		if (baddressS != baddressE)
		{
			System.err.println("cross block line :" + line);
		}

		HEXBlock blockS  = getOrCreateBlock(baddressS);
		blockS.addLine(line);
		// A line that crosses a boundary, such as 0x3C to 0x43 with 64-byte blocks, goes to blocks
		// 0x00 and 0x40, and each block keeps only its own part.
		if (baddressE != baddressS)
		{
			HEXBlock blockE  = getOrCreateBlock(baddressE);
			blockE.addLine(line);
		}
		blocks = null;
	}


	private  HEXBlock getOrCreateBlock(long baddress)
	{
		HEXBlock block = blockMap.get(baddress);
		if (block == null)
		{
			block = new HEXBlock(baddress, blockSize,transparentValue);
			blockMap.put(baddress, block);
		}
		return block;
	}

	public HEXBlock[] getBlocks()
	{
		blocks =  blockMap.values().toArray(new HEXBlock[0]);
		Arrays.sort(blocks, new Comparator<HEXBlock>(){
			@Override
			public int compare(HEXBlock arg0, HEXBlock arg1)
			{
				// Orders blocks by ascending start address.
				return (int)(arg0.getAddress() - arg1.getAddress());
			}});
		return blocks;
	}


	public int getDefinedByteCount()
	{
		int definedByteCount = 0;
		for (HEXBlock block : getBlocks()) definedByteCount += block.getDefinedByteCount() ;
		return definedByteCount;
	}

	public int getByte(long address)
	{
		return getBytes(address,1)[0];
	}

	public int[] getBytes(long address, int count)
	{
		// The range is half-open, from address up to but not including address + count.
		if (address < 0 || (address+count)> memorySize) throw new InvalidParameterException(String.format("0x%06x %d",address,count));
		else
		{
			int[] res = new int[count];
			for (int i = 0; i < count ; i++) res[i] = -1;

			for (HEXBlock block : getBlocks())
			{
				// compute intersection
				long[] inter = intersection (address, address+count, block.getAddress(), block.getAddress()+ block.getBlockSize());
				if (inter[0] < inter[1])
				{
					// Requesting 4 bytes at 0x3E against a block at 0x40 gives the intersection
					// 0x40 to 0x42, so footprint entries 0 and 1 are copied into result slots 2
					// and 3.
					System.arraycopy(block.getFootPrint(), (int)(inter[0] - block.getAddress()), res, (int)(inter[0] - address), (int)(inter[1]-inter[0]));
				}
			}
			return res;
		}
	}

	public boolean isRangeUndefined(long address, int count)
	{
		boolean isUndefined = true;
		if (address < 0 || (address+count)> memorySize) throw new InvalidParameterException(String.format("0x%06x %d",address,count));
		else
		{
			for (HEXBlock block : getBlocks())
			{
				// compute intersection
				long inter[] = intersection (address, address+count, block.getAddress(), block.getAddress()+ block.getBlockSize());
				// This works at block granularity: any overlapping block makes the range count as
				// defined, even if the requested bytes inside it are -1.
				if (inter[0] < inter[1])
				{
					isUndefined = false;
				}
			}
			return isUndefined;
		}
	}

	/**
	 * Takes two half-open ranges as start1, end1, start2, end2 and returns the later start and the
	 * earlier end. The overlap is empty when the first value is not below the second.
	 */
	private long[] intersection (long ... i)
	{
		if (i.length != 4) throw new InvalidParameterException("4 argument required");
		long[] res = new long[2];
		res[0] = Math.max(i[0], i[2]);
		res[1] = Math.min(i[1], i[3]);
		return res;
	}

	public String toString()
	{
		String msg = String.format("Memory (%d,%d)\n", memorySize, blockSize);
		for (HEXBlock block : getBlocks())
		{
			msg = msg + "  -" + block + "\n";
		}
		return msg;
	}

}
