/*
 * Powered track module on a PIC device, holding a power mode and on flag, vacancy, alarm and flag
 * codes, two magic wire values, current and voltage readings, contact quality, sent DCC packet
 * counts and topology links.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.common.util.EList;

public interface EModTrack extends EModPicMcu {
	TrackPowerMode getMode();
	void setMode(TrackPowerMode value);

	int getTrackVacancy();
	void setTrackVacancy(int value);
	
	int getAlarmsCode();
	void setAlarmsCode(int value);

	int getFlagsCode();
	void setFlagsCode(int value);

	int getMagicWireControl();
	void setMagicWireControl(int value);

	int getMagicWireLock();
	void setMagicWireLock(int value);

	int getCurrent();
	void setCurrent(int value);
	
	int getVoltage();
	void setVoltage(int value);
	
	int getPowerVoltage();
	void setPowerVoltage(int value);
	
	/**
	 * The only floating-point reading in this type; every other measurement is an int.
	 */
	double getContactQuality();
	void setContactQuality(double value);
	
	int getSentDccPacket();
	void setSentDccPacket(int value);
	
	int getSentDccPacketRoster();
	void setSentDccPacketRoster(int value);
	
	/**
	 * No setter; links are added to or removed from this list in place.
	 */
	EList<TopoLink> getLink();
	
	boolean isPowerOn();
	void setPowerOn(boolean on);
} // EModTrack
