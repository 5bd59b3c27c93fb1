/*
 * Factory that declares MySIGEInterfaceMyNet as its only supported model class and builds a new
 * MySIGEInterfaceMyNetController for each model passed to createController.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.mynet;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;

public class MySIGEInterfaceMyNetFactory implements IControllerFactory<MySIGEInterfaceMyNet, MySIGEInterfaceMyNetController> {

	public List<Class<MySIGEInterfaceMyNet>> getClassSupported() {
		return Arrays.asList(MySIGEInterfaceMyNet.class);
	}

	@Override
	public MySIGEInterfaceMyNetController createController(MySIGEInterfaceMyNet model) throws Exception {
		return new MySIGEInterfaceMyNetController(model);
	}

}
