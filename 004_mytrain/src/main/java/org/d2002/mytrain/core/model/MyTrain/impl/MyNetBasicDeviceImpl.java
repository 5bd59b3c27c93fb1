/*
 * Concrete device class that adds no features to MyNetDeviceImpl; it only names its own EClass, so
 * reflection and serialization treat instances as basic devices while all state comes from the
 * parent.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EClass;

/** An implementation of the model object 'My Net Basic Device'. */
public class MyNetBasicDeviceImpl extends MyNetDeviceImpl implements MyNetBasicDevice {
	protected MyNetBasicDeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.MY_NET_BASIC_DEVICE;
	}

} //MyNetBasicDeviceImpl
