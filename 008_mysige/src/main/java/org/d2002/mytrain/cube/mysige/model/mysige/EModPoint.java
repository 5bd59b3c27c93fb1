/*
 * Track module for two points; for each it holds a DCC direction position, servo normal and
 * reverse positions, a servo speed and a speed, plus one integer type.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

public interface EModPoint extends EModTrack{
	int getType();
	void setType(int value);

	DccDirection getPositionPoint1();
	void setPositionPoint1(DccDirection value);

	DccDirection getPositionPoint2();
	void setPositionPoint2(DccDirection value);

	/**
	 * The Point2 accessors below repeat this Point1 group field for field.
	 */
	int getPoint1ServoNormalPosition();
	void setPoint1ServoNormalPosition(int value);

	int getPoint1ServoRerversePosition();
	void setPoint1ServoRerversePosition(int value);

	int getPoint1ServoSpeed();
	void setPoint1ServoSpeed(int value);

	int getPoint1Speed();
	void setPoint1Speed(int value);

	int getPoint2ServoNormalPosition();
	void setPoint2ServoNormalPosition(int value);

	int getPoint2ServoRerversePosition();
	void setPoint2ServoRerversePosition(int value);

	int getPoint2ServoSpeed();
	void setPoint2ServoSpeed(int value);

	int getPoint2Speed();
	void setPoint2Speed(int value);
} // EModPoint
