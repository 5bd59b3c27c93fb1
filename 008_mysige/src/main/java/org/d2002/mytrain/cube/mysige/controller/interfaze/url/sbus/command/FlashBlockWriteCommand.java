/*
 * Writes a block of bytes to flash at an address using SBus command code 0xfb, answered by the
 * generic SBusAnswer.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.util.misc.Misc;

public class FlashBlockWriteCommand  extends SBusCommand<SBusAnswer>  {

	private long address;
	private int[] bytes;

	public FlashBlockWriteCommand(int timeout, long address, int[] bytes) {
		super(timeout, 0xfb, "MASTER FLASH BLOCK WRITE");
		this.address = address;
		this.bytes = bytes;
	}
	
	/**
	 * The payload is three address parts (Misc.USB, Misc.MSB, Misc.LSB) followed by all bytes of
	 * the block, joined by Misc.mergeArrays. The block length is not sent as its own field.
	 */
	public int[] marshall() throws MessageException {
		
		return super.marshall(Misc.mergeArrays(
				
				new int[][] {
				new int[]{Misc.USB(address), Misc.MSB(address), Misc.LSB(address)},
				bytes}));
				
	}

	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

	public int[] getBytes() {
		return bytes;
	}

	public void setBytes(int[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public String toString() {
		return super.toString() + " "+String.format("@=0x%04x , %s", address, Misc.byteArrayToString(bytes));
	}
		
}
