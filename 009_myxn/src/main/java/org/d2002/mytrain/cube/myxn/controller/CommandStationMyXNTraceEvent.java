/*
 * Wraps one text message in an event tied to the MyXN command station model and controller; the
 * traces page prints each one as a log line.
 */
package org.d2002.mytrain.cube.myxn.controller;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;

public class CommandStationMyXNTraceEvent extends EEvent<CommandStationMyXN, CommandStationMyXNController> {

	private String message;

	public CommandStationMyXNTraceEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

}
