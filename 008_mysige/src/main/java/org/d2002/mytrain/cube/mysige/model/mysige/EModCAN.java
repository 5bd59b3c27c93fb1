/*
 * Module that adds an integer address and a new flag to EMod.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

public interface EModCAN extends EMod{
	
	int getAddress();
	void setAddress(int value);
	
	boolean isNew();
	void setNew(boolean value);
} // EModCAN
