package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.ecore.EObject;

/**
 * Firmware data + device status
 */
public interface PicMcuDevice extends EObject{
	/**
	 * The firmware record is held by reference and may be absent until the device reports it.
	 */
	Firmware getFirmware();
	void setFirmware(Firmware value);

	// device state
	PicMcuDeviceState getPicMcuDeviceState();
	void setPicMcuDeviceState(PicMcuDeviceState value);
} // PicMcuDevice
