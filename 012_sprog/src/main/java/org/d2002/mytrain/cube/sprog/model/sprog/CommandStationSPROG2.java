/*
 * Model interface of a SPROG2 command station: its host, port and version strings, the points it
 * contains, and a separately referenced current point.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.eclipse.emf.common.util.EList;

/** A representation of the model object 'Command Station SPROG2'. */
public interface CommandStationSPROG2 extends CommandStation {
	String getHost();

	void setHost(String value);

	int getPort();

	void setPort(int value);

	String getHardwareVersion();

	void setHardwareVersion(String value);

	String getFirmwareVersion();

	void setFirmwareVersion(String value);

	EList<PointSPROG> getPoint();

	/**
	 * The current point is a plain reference, not a containment like the point list.
	 */
	PointSPROG getCurrentPoint();

	void setCurrentPoint(PointSPROG value);

} // CommandStationSPROG2
