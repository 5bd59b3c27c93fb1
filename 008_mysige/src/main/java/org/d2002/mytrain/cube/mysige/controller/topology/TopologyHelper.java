/*
 * Static helpers for TopoLink objects, which join a connector of one track module to a connector
 * of another. They check that a link is complete and remove links from the EMF model. They can
 * also replay a link's module references so listeners see them set again. They build an
 * order-independent key for a link, and list the track modules of a command station.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import java.util.List;

import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.controller.topology.json.JSLink;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TopologyHelper {
	/** max number of connector*/
	public static final int MAXCONNECTOR = 4;

	public static boolean validateLink(TopoLink link) {
		// Checks only that both connectors are non-negative and both ends are set; it does not
		// check that a connector exists on its module.
		if (link.getConnector1() < 0 || link.getConnector2() < 0 || link.getModule1() == null || link.getModule2() == null) return false;

		return true;
	}

	public static void deleteLink(TopoLink link) {
		if (link==null) return;
		// Both ends are cleared before EcoreUtil.delete removes the link from its container and
		// drops any remaining references.
		link.setModule1(null);
		link.setModule2(null);
		EcoreUtil.delete(link);
	}

	public static void notifyLinkChange(TopoLink link){
		EModTrack M1 = link.getModule1();
		EModTrack M2 = link.getModule2();
		// With delivery off, clearing the two ends sends no notifications. Restoring them with
		// delivery on then fires set events from null to each module, as if the link had just been
		// made.
		link.eSetDeliver(false);
		link.setModule1(null);
		link.setModule2(null);
		link.eSetDeliver(true);
		link.setModule1(M1);
		link.setModule2(M2);
	}

	static String getHashCode(JSLink link) {
		// Orders the two ends by module id so that a link and its reverse give the same key. For
		// example, module 102 connector 0 to module 101 connector 1 gives 101-1-102-0 either way.
		if (link.moduleID1.compareTo(link.moduleID2)>0)
			return String.format("%s-%d-%s-%d", link.moduleID2, link.connector2, link.moduleID1, link.connector1); //NOI18N
		else
			return String.format("%s-%d-%s-%d", link.moduleID1, link.connector1, link.moduleID2, link.connector2); //NOI18N
	}
	
	static String getHashCode(TopoLink link) {
		// Both modules must be set, since their ids are read directly; validateLink can be called
		// first.
		if (link.getModule1().getId().compareTo(link.getModule2().getId())>0)
			return String.format("%s-%d-%s-%d", link.getModule2().getId(), link.getConnector2(), link.getModule1().getId(), link.getConnector1()); //NOI18N
		else
			return String.format("%s-%d-%s-%d", link.getModule1().getId(), link.getConnector1(), link.getModule2().getId(), link.getConnector2()); //NOI18N
	}

	/**
	 * Get a list of track module for a command station
	 * @param cs command station
	 * @return list of track
	 */
	public static List<EModTrackController> getTopoModule(CommandStationMYSIGEController cs) {
		return EModPicMcuHelper.getModuleControllers(cs, EModTrackController.class);
	}



}
