/*
 * Carries one log message and a clear flag as an EEvent typed on SCCCamera and its controller;
 * both fields are fixed at construction and only read back through the getters.
 */
package org.d2002.mytrain.cube.camera.scc;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.camera.controller.AbstractCameraController;
import org.d2002.mytrain.cube.camera.model.Camera.SCCCamera;

/**
 * One log line of an SCC camera for the log view of SCCCameraFormPage, which is cleared first when
 * shallClear is true.
 */
public class SCCCameraLogEvent extends EEvent<SCCCamera, AbstractCameraController<SCCCamera>> {

	private final String message;
	private final boolean clear;

	public SCCCameraLogEvent(String message, boolean clear) {
		this.message = message;
		this.clear = clear;
	}

	public boolean shallClear() {
		return clear;
	}

	public String getMessage() {
		return message;
	}
}
