/*
 * Declares an EMF model object pairing one URL string with a MyNetDeviceStatus, both through
 * get/set pairs.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'My Net URL Device'. */
public interface MyNetURLDevice extends EObject {
	String getUrl();

	void setUrl(String value);

	MyNetDeviceStatus getDeviceStatus();

	void setDeviceStatus(MyNetDeviceStatus value);

} // MyNetURLDevice
