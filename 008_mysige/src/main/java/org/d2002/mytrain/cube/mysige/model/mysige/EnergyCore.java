package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.ecore.EObject;

/**
 * Power readings shared by the energy module and the interface: input and output current and
 * voltage, a target voltage, stabilized and regulated flags, and a measurement heartbeat counter.
 */
public interface EnergyCore extends EObject{
	int getCurrentIN();
	void setCurrentIN(int value);

	int getCurrentOUT();
	void setCurrentOUT(int value);
	
	int getVoltageIN();
	void setVoltageIN(int value);
	
	int getVoltageOUT();
	void setVoltageOUT(int value);

	boolean isVoltageStabilized();
	void setVoltageStabilized(boolean value);

	int getMeasureHeartBit();
	void setMeasureHeartBit(int value);

	int getTargetVoltage();
	void setTargetVoltage(int value);
	
	boolean isVoltageRegulated();
	void setVoltageRegulated(boolean value);
} // EnergyCore
