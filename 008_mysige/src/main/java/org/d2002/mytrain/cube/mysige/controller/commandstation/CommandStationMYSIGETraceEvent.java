/*
 * Event carrying a trace category and message for a MYSIGE command station, time-stamped at
 * construction.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.util.Activator;

public class CommandStationMYSIGETraceEvent extends EEvent<CommandStationMYSIGE, CommandStationMYSIGEController> {

	private MYSIGETraceCode category;
	private String message;
	private long ts;
	
	public CommandStationMYSIGETraceEvent(MYSIGETraceCode category, String message) {
		// The timestamp is relative to the util bundle's activation time; for example, activation
		// at 1000 ms and construction at 4500 ms store 3500.
		this.ts = System.currentTimeMillis() - Activator.activationTimestamp;
		this.category = category;
		this.message = message;
	}

	public MYSIGETraceCode getCategory() {
		return category;
	}

	public String getMessage() {
		return message;
	}
	public long getTimeStamp()	{
		return ts;
	}
}
