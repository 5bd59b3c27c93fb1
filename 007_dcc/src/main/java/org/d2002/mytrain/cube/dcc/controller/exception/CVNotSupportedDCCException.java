/*
 * Signals a CV that the decoder or the station cannot handle, with a fixed French message.
 */
package org.d2002.mytrain.cube.dcc.controller.exception;

import org.d2002.messagemanager.messages.MessageException;

public class CVNotSupportedDCCException extends MessageException {
	private static final long serialVersionUID = 1L;

	public CVNotSupportedDCCException() {
		super("CV non supporté par le décodeur ou la centrale");
	}
}
