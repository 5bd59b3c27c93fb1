/*
 * Base model interface of every camera: an identifiable item with a name.
 */
package org.d2002.mytrain.cube.camera.model.Camera;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

/** A representation of the model object 'Camera'. */
public interface Camera extends IdentifiableItem {
	String getName();

	void setName(String value);

} // Camera
