/*
 * Defines an EMF model object for one Sdmu, identified through IdentifiableItem. It holds
 * connection settings (name, address, reconnect flag), wheel diameter, scale and firmware, and
 * live mileage, speed, not-zeroed speed, acceleration and a connected flag. It also holds demo
 * speed, demo acceleration and demo connection-lost values, an error code, a sample count and one
 * MesuredItem, each read and written through a plain get and set pair.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.Scale;

public interface Sdmu extends IdentifiableItem {
	String getName();
	void setName(String value);

	boolean isReconnect();
	void setReconnect(boolean value);

	String getAddress();
	void setAddress(String value);

	int getWheelDiameter();
	void setWheelDiameter(int value);

	Scale getScale();
	void setScale(Scale value);

	String getFirmware();
	void setFirmware(String value);

	double getMileage();
	void setMileage(double value);

	double getSpeed();
	void setSpeed(double value);

	double getNotZeroedSpeed();
	void setNotZeroedSpeed(double value);

	double getAcceleration();
	void setAcceleration(double value);

	boolean isConnected();
	void setConnected(boolean value);

	double getDemoSpeed();
	void setDemoSpeed(double value);

	double getDemoAcceleration();
	void setDemoAcceleration(double value);

	boolean isDemoConnectionLost();
	void setDemoConnectionLost(boolean value);

	int getErrorCode();
	void setErrorCode(int value);

	/**
	 * MesuredItem in turn has an sdmu reference (MESURED_ITEM__SDMU in SdmuPackage), so an item
	 * can also point to an Sdmu.
	 */
	MesuredItem getMesuredItem();
	void setMesuredItem(MesuredItem value);

	int getSampleCount();
	void setSampleCount(int value);

}
