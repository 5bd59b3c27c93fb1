/*
 * Carries one text line from a running scenario to the listeners of a DecoderMesuredItem's
 * controller. The message is set once in the constructor and only read afterwards.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;

/**
 * A text written by a running scenario to its terminal.
 */
public class ScenarioControllerLogEvent extends EEvent<DecoderMesuredItem, DecoderMesuredItemController> {
	private String message;

	public ScenarioControllerLogEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
