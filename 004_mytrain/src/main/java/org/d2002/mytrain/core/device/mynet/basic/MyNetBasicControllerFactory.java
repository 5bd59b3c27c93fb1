/*
 * Registers the controller for MyNetBasicDevice models. The supported-class list names only that
 * class, and each createController call builds a new MyNetBasicController around the given model.
 */
package org.d2002.mytrain.core.device.mynet.basic;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;

/**
 * Controllers of the plain MyNet modules (e.g. the Wi-Fi module of a MySIG-E interface).
 */
public class MyNetBasicControllerFactory implements IControllerFactory<MyNetBasicDevice, MyNetBasicController<MyNetBasicDevice>> {

	@Override
	public List<Class<MyNetBasicDevice>> getClassSupported() {
		return Arrays.asList(MyNetBasicDevice.class);
	}

	@Override
	public MyNetBasicController<MyNetBasicDevice> createController(MyNetBasicDevice model) throws Exception {
		// Each call creates a new controller, and the model is handed over unchanged.
		return new MyNetBasicController<MyNetBasicDevice>(model);
	}
}
