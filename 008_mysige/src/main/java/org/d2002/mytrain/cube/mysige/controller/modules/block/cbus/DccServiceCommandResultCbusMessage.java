/*
 * Wraps the reply to a service command: the first data byte is a result code and the optional
 * second byte is the CV value.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;

public class DccServiceCommandResultCbusMessage extends CBusMessage {
	public enum DccCommandResult {OK, INVALID_MODE, BUSY, INVALID_COMMAND_FORMAT, ERROR, NACK};

	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0x1104, "Dcc Service Command Result");

	public DccServiceCommandResultCbusMessage() {
	}

	public DccCommandResult getResult() {
		// Codes 0 to 4 map to named results, and any other code, such as 7, maps to ERROR; empty
		// data throws here.
		switch (getData()[0]) {
			case 0:return DccCommandResult.OK;
			case 1:return DccCommandResult.NACK;
			case 2:return DccCommandResult.INVALID_MODE;
			case 3:return DccCommandResult.BUSY;
			case 4:return DccCommandResult.INVALID_COMMAND_FORMAT;
			default:return DccCommandResult.ERROR;
		}
	}

	/**
	 * Any code up to 1 passes, so isOK returns true for both OK and NACK.
	 */
	public boolean isOK() {return (getData()[0] <=1 ? true : false);}

	/**
	 * A reply holding only the result byte reports a CV value of 0.
	 */
	public int getCVValue() {return (getData().length > 1 ? getData()[1] : 0);}

	@Override
	public String toString() {
		return String.format("%s, result=%s cvValue=%d", super.toString(), getResult(), getCVValue());
	}
}
