/*
 * Asks for length bytes from EEPROM at address, using SBus command code 0xfc. The reply is typed
 * as EepromReadAnswer, which decodes it.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer.EepromReadAnswer;
import org.d2002.util.misc.Misc;

public class EepromReadCommand extends SBusCommand<EepromReadAnswer> {

	private long address;
	private int length;

	public EepromReadCommand(int timeout, long address, int length) {
		super(timeout, 0xfc, "MASTER EEPROM READ");
		this.address = address;
		this.length = length;
	}
	
	/**
	 * Three payload bytes: the address split by Misc.MSB then Misc.LSB, and the length passed
	 * through Misc.LSB alone, so the length takes a single byte.
	 */
	public int[] marshall() throws MessageException {
		
		return super.marshall(new int[]{
				Misc.MSB(address), 
				Misc.LSB(address), 
				Misc.LSB(length)});
		
	}
	
	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	@Override
	public String toString() {
		return super.toString() + " "+String.format("@=0x%04x , Len=%d", address, length);
	}
	
}
