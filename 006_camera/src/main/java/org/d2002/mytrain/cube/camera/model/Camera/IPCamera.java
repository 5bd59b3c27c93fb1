/*
 * Camera model that adds a url and a free-form connection string to the name every camera has.
 */
package org.d2002.mytrain.cube.camera.model.Camera;

/** A representation of the model object 'IP Camera'. */
public interface IPCamera extends Camera {
	String getUrl();

	void setUrl(String value);

	String getConnectionString();

	void setConnectionString(String value);

} // IPCamera
