/*
 * Adds to an activation sequencer one step that connects every MyNet module controller of the
 * command station, collecting each connection result; deactivation adds nothing.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.mynet;

import java.util.List;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;

/**
 * Cette classe génère les différentes étapes d'initialisation du module
 * 
 */

public class EModMyNetHelper extends EModHelper {

	public static void loadActivationSteps(CommandStationMYSIGEController cs,
			MonitoredFunctionSequencer sequencer) {
		List<EModMyNetController> controllers = getModuleControllers(cs, EModMyNetController.class);
		// With no MyNet modules, no step is added at all.
		if (controllers.size() > 0) {
			sequencer.addSecondaryStep(1.0, "Initialisation modules MyNET", (res, subMonitor) -> {
				subMonitor.worked(10);
				for (EModMyNetController<?> controller : controllers) {
					subMonitor.subTask(EMFHelper.getText(controller.getModel()));
					// Progress is 10 units up front, then 90 shared by integer division: three
					// controllers get 30 each, seven get 12 each, leaving 6 unused.
					res.add(controller.getMyNetDeviceHandlerDelegate().establishConnection(subMonitor.split(90 / controllers.size())));
				}
			});		
		}
	}

	public static void loadDesactivationSteps(CommandStationMYSIGEController cs,
			MonitoredFunctionSequencer sequencer) {
	}

}
