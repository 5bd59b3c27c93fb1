package org.d2002.mytrain.cube.mysige.model.mysige;

/**
 * Interface variant that reaches its modules through a CAN master reference.
 */
public interface MySIGEInterfaceMyNet extends MySIGEInterface{
	EModMyNetCANMaster getCanMaster();
	void setCanMaster(EModMyNetCANMaster value);
} // MySIGEInterfaceMyNet
