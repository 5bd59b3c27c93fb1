/*
 * Signals that the station was in state actual while expected was needed; both states are
 * formatted into the French message.
 */
package org.d2002.mytrain.cube.dcc.controller.exception;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;

public class InvalidCommandStationStatusForThisOperationDCCException extends MessageException {
	private static final long serialVersionUID = 1L;

	public InvalidCommandStationStatusForThisOperationDCCException(CommandStationStatus actual, CommandStationStatus expected) {
		super("Etat de la centrale %s incorrect pour cette opération (%s attendu)", actual, expected);
	}
}
