/*
 * Signals that the station cannot perform the requested operation, with a fixed French message.
 */
package org.d2002.mytrain.cube.dcc.controller.exception;

import org.d2002.messagemanager.messages.MessageException;

public class OperationNotSupportedDCCException extends MessageException {
	private static final long serialVersionUID = 1L;

	public OperationNotSupportedDCCException() {
		super("Opération non supportée par la centrale");
	}
}
