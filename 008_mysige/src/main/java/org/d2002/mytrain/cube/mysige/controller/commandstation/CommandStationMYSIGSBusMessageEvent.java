/*
 * Event carrying an S-Bus message text and its trace category for a MYSIGE command station; unlike
 * the trace event it stores no timestamp.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;

public class CommandStationMYSIGSBusMessageEvent extends EEvent<CommandStationMYSIGE, CommandStationMYSIGEController> {

	private MYSIGETraceCode category;
	private String message;

	public CommandStationMYSIGSBusMessageEvent(MYSIGETraceCode category, String message) {
		this.category = category;
		this.message = message;
	}

	public MYSIGETraceCode getCategory() {
		return category;
	}

	public String getMessage() {
		return message;
	}

}
