/*
 * Hands listeners the raw JSON object of an "mpu" event, the same object that Sdmu2Controller
 * copied into the model's MPUData, so they can read its keys directly.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.eclipse.rap.json.JsonObject;

/**
 * Motion processing unit data sent by an SDMU 2 (keys ready, calibrated, errorCode, accelX,
 * accelY, accelZ, yal, pitch, roll, temp).
 */
public class SdmuMPUEvent extends EEvent<Sdmu2, Sdmu2Controller> {
	private JsonObject mpuData;

	public SdmuMPUEvent(JsonObject mpuData) {
		this.mpuData = mpuData;
	}

	public JsonObject getMpuData() {
		return mpuData;
	}
}
