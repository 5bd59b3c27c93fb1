/*
 * Lets the controller factory build a TopologyController for a Topology model: getClassSupported
 * names the only model class handled, and createController wraps the model it is given.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;

public class TopologyFactory implements IControllerFactory<Topology, TopologyController> {

	@Override
	public List<Class<Topology>> getClassSupported() {
		return Arrays.asList(Topology.class);
	}

	@Override
	public TopologyController createController(Topology model) throws Exception {
		return new TopologyController(model);
	}


}
