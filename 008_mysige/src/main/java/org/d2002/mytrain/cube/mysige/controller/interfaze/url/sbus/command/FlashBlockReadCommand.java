/*
 * Asks for one block from flash at an address, sent with SBus command code 0xfa, with
 * FlashBlockReadAnswer as the reply type. Unlike the EEPROM read, no length is sent.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer.FlashBlockReadAnswer;
import org.d2002.util.misc.Misc;

public class FlashBlockReadCommand extends SBusCommand<FlashBlockReadAnswer> {

	private long address;
	public FlashBlockReadCommand(int timeout, long address) {
		super(timeout, 0xfa, "MASTER FLASH BLOCK READ");
		this.address = address;
	}
	
	/**
	 * The address goes out as three parts, Misc.USB, Misc.MSB and Misc.LSB, in that order,
	 * matching the six hex digits that toString prints.
	 */
	public int[] marshall() throws MessageException {
		
		return super.marshall(new int[]{
				Misc.USB(address), 
				Misc.MSB(address), 
				Misc.LSB(address)});
		
	}

	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return super.toString() + " "+String.format("@=0x%06x", address);
	}
	
}
