/*
 * Builds an SBus command with code 0xf0 that carries one CAN bus message: a long address, a
 * two-byte opcode, and either up to eight data bytes or none for a remote request. A null canData
 * marks the remote request, and isRemoteRequest, marshall and toDataString each test for it.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.TechnicalCode;
import org.eclipse.core.runtime.Assert;

public class CBUSMessageCommand extends SBusCommand<SBusAnswer> {
	
	private long address;
	private TechnicalCode opcode;
	private int canData[];
	
	/**
	 * A null array is replaced by an empty one, so this path always builds a data frame, even with
	 * no bytes. More than eight bytes make the Eclipse Assert throw.
	 */
	public CBUSMessageCommand(int timeout, long address, TechnicalCode opcode, int ... canData) {
		
		super(timeout, 0xf0, "CBUS -");
		
		this.address = address;
		this.opcode = opcode;
		
		if (canData == null) canData = new int[0];
		this.canData = canData;
		
		Assert.isTrue(canData.length<=8, "CAN data array size greater then 8 bytes");
		
	}
	
	/**
	 * Java picks this fixed-arity overload when no data bytes are passed, so such a call leaves
	 * canData null and builds a remote request.
	 */
	public CBUSMessageCommand(int timeout, long address, TechnicalCode opcode) {
		
		super(timeout, 0xf0, "CBUS - ");
		
		this.address = address;
		this.opcode = opcode;
		this.canData = null;
		
	}
	
	public int[] marshall() throws MessageException {
		
		// Byte one holds address bits 3 to 10, and byte two holds the low three address bits
		// shifted to the top. Then come the opcode high and low bytes, then 0x40 for a remote
		// request, or the data count followed by the data. For example, address 0x123 gives 0x24
		// and 0x60.
		if (canData == null) return super.marshall(new int[] {
				(int)((address >> 3) & 0xff), 
				(int)(((address & 0x07) << 5) & 0xff), 
				Misc.MSB(opcode.getValue()), 
				Misc.LSB(opcode.getValue()), 0x40});

		else return super.marshall(Misc.mergeArrays(new int[][] {
				{(int)((address >> 3) & 0xff), 
					(int)(((address & 0x07) << 5) & 0xff), 
				Misc.MSB(opcode.getValue()), 
				Misc.LSB(opcode.getValue()), canData.length},
				canData}));
		
	}

	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

	public TechnicalCode getOpcode() {
		return opcode;
	}

	public void setOpcode(TechnicalCode opcode) {
		this.opcode = opcode;
	}

	public int[] getCANData() {
		return canData;
	}

	public void setCANData(int[] canData) {
		this.canData = canData;
	}
	
	public boolean isRemoteRequest() {
		if (canData == null) return true;
		else return false;
	}
	
	public void setRemoteRequest(boolean remoteRequest) {
		canData = null;
	}

	@Override
	public String toDataString() {
		if (canData != null) return "DATA="+Misc.byteArrayToString(canData);
		else return "";
	}
	
	/**
	 * Show the command message in a human readable form
	 * 
	 * @return the string with command representation
	 */
	public String toString() {
		// Any exception while formatting, such as from a null opcode, is printed and turned into
		// an UNDECODABLE string instead of being thrown.
		try {
			return String.format("(%s %s%s) SEQID=%d, S_OPC=0x%02x", 
					getID(), opcode.getName().toUpperCase(), isRemoteRequest() ? " REQUEST" : "" , getSequenceID(), getOpCode())+
					String.format(" @=0x%04x C_OPC=0x%04x [%s] %s", address, opcode.getValue(), Misc.byteArrayToString(getCANData()), toDataString());
		} catch (Throwable e) {
			e.printStackTrace();
			return "UNDECODABLE " + e.toString();
		}
	}
	
}
