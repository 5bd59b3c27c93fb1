/*
 * Supplies controllers for Signal models only; createController returns a fresh SignalController
 * for each call, bound to the given model.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;

public class SignalFactory implements IControllerFactory<Signal, SignalController> {
	@Override
	public List<Class<Signal>> getClassSupported() {
		return Arrays.asList(Signal.class);
	}

	@Override
	public SignalController createController(Signal model) throws Exception {
		return new SignalController(model);
	}

}
