/*
 * A track module that also carries signals, decoders on its track, a maximum speed, up and down
 * route types, a signalling speed step and DCC flags, on top of the EModTrack and EModPicMcu
 * fields.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.common.util.EList;

public interface EModBlock extends EModTrack {
	boolean isRosterDisabled();
	void setRosterDisabled(boolean value);
	
	EList<Signal> getSignals();
	String getDecoderOnTrackAddress();
	void setDecoderOnTrackAddress(String value);
	
	int getMaxSpeed();
	void setMaxSpeed(int value);
	
	RouteType getDownRouteType();
	void setDownRouteType(RouteType value);

	RouteType getUpRouteType();
	void setUpRouteType(RouteType value);

	int getSignallingSpeedStep();
	void setSignallingSpeedStep(int value);

	/**
	 * RosterDecoder exposes its own list of EModBlock, so these two types reference each other.
	 */
	EList<RosterDecoder> getDecoderOnTrack();

	int getDccFlagsCode();
	void setDccFlagsCode(int value);
} // EModBlock
