package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;

/**
 * Interface to the hardware with message and byte counters. The counts are ints and the byte
 * totals are longs, which gives the byte totals more room before they overflow.
 */
public interface MySIGEInterface extends EnergyCore, IdentifiableItem {
	int getTxMsg();
	void setTxMsg(int value);
	
	int getRxMsg();
	void setRxMsg(int value);
	
	int getTotalMsg();
	void setTotalMsg(int value);
	
	long getTxByte();
	void setTxByte(long value);
	
	long getRxByte();
	void setRxByte(long value);
	
	long getTotalByte();
	void setTotalByte(long value);
	
	int getStatHeartBit();
	void setStatHeartBit(int value);
	
	boolean isDccSignal();
	void setDccSignal(boolean value);
	
	boolean isEmergencyLoopClosed();
	void setEmergencyLoopClosed(boolean value);

	MyNetBasicDevice getMyNetModule();
	void setMyNetModule(MyNetBasicDevice value);

} // MySIGEInterface
