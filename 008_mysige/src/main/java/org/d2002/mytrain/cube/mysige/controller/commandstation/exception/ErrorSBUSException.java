/*
 * Message exception for an S-Bus error code. Its text joins SBusCode's description of the code
 * with either the sent bytes (TX) or the received message in detailed form (RX), and the raw code
 * stays available through getErrorCode.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation.exception;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.util.misc.Misc;

public class ErrorSBUSException extends MessageException {
	private int errorCode;
	
	public ErrorSBUSException(int errorCode, int[] bytes) {
		super(SBusCode.errorCodeToString(errorCode) + " TX=[" + Misc.byteArrayToString(bytes) + "]");
		this.errorCode = errorCode;		
	}
	
	public ErrorSBUSException(AbstractMessageIncoming msg, int errorCode) {
		super(SBusCode.errorCodeToString(errorCode) + " RX=[" + msg.toDetailedString() + "]");
		this.errorCode = errorCode;		
	}
	
	public int getErrorCode()	{
		return errorCode;
	}
}
