/*
 * Defines an EMF model object holding one set of MPU readings: an error code, temperature, ready
 * and calibrated flags, yal, pitch and roll values, and X, Y and Z acceleration.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.eclipse.emf.ecore.EObject;

public interface MPUData extends EObject {
	int getErrorCode();
	void setErrorCode(int value);

	double getTemperature();
	void setTemperature(double value);

	boolean isReady();
	void setReady(boolean value);

	double getYal();
	void setYal(double value);

	double getPitch();
	void setPitch(double value);

	double getRoll();
	void setRoll(double value);

	double getAccelX();
	void setAccelX(double value);

	double getAccelY();
	void setAccelY(double value);

	double getAccelZ();
	void setAccelZ(double value);

	boolean isCalibrated();
	void setCalibrated(boolean value);

}
