/*
 * Checks the directions of travel that a block's topology reports for the track beyond one of its
 * connectors. Two blocks of one station are joined by a link from connector 1 of west to connector
 * 0 of east. A FactoryManager is made without running its constructor, given a plain map as mvcMap
 * and swapped in as the singleton. The station's and both blocks' controllers are then put into
 * that map, keyed by their models. The previous singleton is put back at the end.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEControllerTest;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor.DirectionOfTravel;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyNextTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.junit.jupiter.api.Test;

import sun.reflect.ReflectionFactory;

/** Two blocks of a station joined by a link, their controllers known to the factory manager (its registry needs OSGi). */
class EModBlockTopologyTest {

	@Test
	void nextTrackGivesEachConnectorsOwnDirection() throws Exception {
		EModBlock west = MySigEFactory.eINSTANCE.createEModBlock();
		EModBlock east = MySigEFactory.eINSTANCE.createEModBlock();
		TopoLink link = MySigEFactory.eINSTANCE.createTopoLink();
		link.setModule1(west);
		link.setConnector1(1);
		link.setModule2(east);
		link.setConnector2(0);
		CommandStationMYSIGE station = CommandStationMYSIGEControllerTest.newStation();
		station.getEModsManager().getModule().add(west);
		station.getEModsManager().getModule().add(east);

		// newConstructorForSerialization builds the instance by running only Object's constructor.
		// None of FactoryManager's own constructor or field initialisers run, so mvcMap has to be
		// set by hand.
		FactoryManager manager = (FactoryManager) ReflectionFactory.getReflectionFactory().newConstructorForSerialization(FactoryManager.class, Object.class.getDeclaredConstructor()).newInstance();
		Map<Object, Object> controllers = new HashMap<>();
		Field mvcMap = FactoryManager.class.getDeclaredField("mvcMap");
		mvcMap.setAccessible(true);
		mvcMap.set(manager, controllers);
		Field instance = FactoryManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The singleton found here is kept so the finally block can restore it, even when it is
		// null.
		Object previous = instance.get(null);
		instance.set(null, manager);
		try {
			controllers.put(station, new CommandStationMYSIGEController(station));
			EModBlockController westController = new EModBlockController(west);
			controllers.put(west, westController);
			controllers.put(east, new EModBlockController(east));
			// leaving the west block by its connector 1, entering the east block by its connector 0
			TopologyNextTrack<?> next = westController.getTopology().getNextTrack(1);
			// Leaving west through connector 1 gives REVERSE, and leaving east through connector 0
			// gives NORMAL. Each end of the link gets the direction of its own connector, not one
			// shared value.
			assertEquals(DirectionOfTravel.REVERSE, next.getFromConnectorExitingDirectionOfTravel());
			assertEquals(DirectionOfTravel.NORMAL, next.getToConnectorExitingDirectionOfTravel());
		} finally {
			instance.set(null, previous);
		}
	}
}
