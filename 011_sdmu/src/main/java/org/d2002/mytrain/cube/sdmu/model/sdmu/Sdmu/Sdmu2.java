/*
 * Extends Sdmu with the features of MyNetDevice, a battery voltage and one MPUData.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;

public interface Sdmu2 extends Sdmu, MyNetDevice {
	double getBatteryVoltage();
	void setBatteryVoltage(double value);

	MPUData getMpuData();
	void setMpuData(MPUData value);

}
