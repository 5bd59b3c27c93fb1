/*
 * Signal attached to one EModBlock, with a number, an up flag and a detected flag, plus integer
 * state, mode, firmware version, lights, serial and mtype values.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.ecore.EObject;

public interface Signal extends EObject {
	EModBlock getBlock();
	void setBlock(EModBlock value);

	int getNumber();
	void setNumber(int value);

	boolean isUp();
	void setUp(boolean value);

	boolean isDetected();
	void setDetected(boolean value);
	
	//signalisations
	int getState();
	void setState(int value);

	int getMode();
	void setMode(int value);

	int getFirmwareVersion();
	void setFirmwareVersion(int value);

	int getLights();
	void setLights(int value);

	int getSerial();
	void setSerial(int value);

	int getMtype();
	void setMtype(int value);

} // Signal
