/*
 * Writes a block of bytes to EEPROM at a given address with SBus command code 0xfd. No dedicated
 * reply class is bound, so the generic SBusAnswer applies.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.util.misc.Misc;

public class EepromWriteCommand extends SBusCommand<SBusAnswer> {

	private long address;
	private int[] bytes;

	public EepromWriteCommand(int timeout, long address, int[] bytes) {
		super(timeout, 0xfd, "MASTER EEPROM WRITE");
		this.address = address;
		this.bytes = bytes;
	}
	
	/**
	 * The payload is the address as Misc.MSB and Misc.LSB parts, followed by every entry of bytes,
	 * joined by Misc.mergeArrays. No separate length field is sent.
	 */
	public int[] marshall() throws MessageException {
		
		return super.marshall(Misc.mergeArrays(
				
				new int[][] {
				new int[]{Misc.MSB(address), Misc.LSB(address)},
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
