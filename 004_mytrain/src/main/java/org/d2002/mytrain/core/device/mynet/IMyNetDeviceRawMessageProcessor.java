/*
 * Receives a device's application message as an array of strings.
 */
package org.d2002.mytrain.core.device.mynet;

public interface IMyNetDeviceRawMessageProcessor {

	public boolean notifyApplicationMessage(String [] data);
	
}
