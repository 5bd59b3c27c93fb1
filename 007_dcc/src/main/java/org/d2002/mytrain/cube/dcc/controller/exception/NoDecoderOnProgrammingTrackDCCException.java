/*
 * Signals that no decoder answered on the programming track, with a fixed French message.
 */
package org.d2002.mytrain.cube.dcc.controller.exception;

import org.d2002.messagemanager.messages.MessageException;

public class NoDecoderOnProgrammingTrackDCCException extends MessageException {
	private static final long serialVersionUID = 1L;

	public NoDecoderOnProgrammingTrackDCCException() {
		super("Pas de décodeur sur la voie de programmation");
	}
}
