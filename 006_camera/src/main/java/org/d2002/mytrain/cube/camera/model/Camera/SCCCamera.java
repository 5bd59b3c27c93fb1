/*
 * Camera model that adds a host, an integer timeout, a lastIP string and an on-screen-display flag
 * to the camera name.
 */
package org.d2002.mytrain.cube.camera.model.Camera;

/** A representation of the model object 'SCC Camera'. */
public interface SCCCamera extends Camera {
	String getHost();

	void setHost(String value);

	int getTimeout();

	void setTimeout(int value);

	String getLastIP();

	void setLastIP(String value);

	boolean isOnScreenDisplay();

	void setOnScreenDisplay(boolean value);

} // SCCCamera
