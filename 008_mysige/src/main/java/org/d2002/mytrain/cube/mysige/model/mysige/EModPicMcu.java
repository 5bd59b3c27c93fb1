/*
 * A CAN module that is also a PicMcuDevice, adding an effective device state beside the inherited
 * one, message counts and error flags for three numbered buffers, and a heartbeat counter.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

public interface EModPicMcu extends EModCAN, PicMcuDevice {

	/**
	 * Uses the same PicMcuDeviceState enum as the inherited state.
	 */
	PicMcuDeviceState getEffectivDeviceState();
	void setEffectivDeviceState(PicMcuDeviceState value);

	int getBuffer0MsgCount();
	void setBuffer0MsgCount(int value);

	int getBuffer1MsgCount();
	void setBuffer1MsgCount(int value);

	int getBuffer2MsgCount();
	void setBuffer2MsgCount(int value);
	
	boolean isBuffer0InError();
	void setBuffer0InError(boolean value);

	boolean isBuffer1InError();
	void setBuffer1InError(boolean value);

	boolean isBuffer2InError();
	void setBuffer2InError(boolean value);
	
	int getHeartBit();
	void setHeartBit(int value);
} // EModPicMcu
