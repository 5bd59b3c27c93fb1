package org.d2002.mytrain.cube.mysige.controller.modules.track;

import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.util.misc.Misc;

/**
 * Helper steps for switching the power of all EModTrack modules of a command station.
 */
public class EModTrackHelper {
	
	/**
	 * Prepare les etapes de lancement pour le controle de l'alimentation du module EModTrack.
	 * 
	 * @param cs la centrale de commande
	 * @param sequencer le sequenceur recevant l'etape
	 * @param turnOn mise sous tension ou hors tension
	 */
	public static void loadPowerSwitchSteps(final CommandStationMYSIGEController cs, final MonitoredFunctionSequencer sequencer, final boolean turnOn) {
		
		final String turnOnStr = (turnOn ? "sous tension" : "hors tension");

		sequencer.addSecondaryStep(1.0, "Mise " + turnOnStr + " modules EMOD-PIC", (res, subMonitor) -> {

			// Counts the modules found not in operation during the check pass.
			int error = 0;
			
			final TickMonitor tm = new TickMonitor(subMonitor.split(	100), 
					"Mise " + turnOnStr + " modules EMOD-PIC", 2 * 1000L, 10);

			// Select all EModTrackController of the command station
			for(EModTrackController<?> track : EModPicMcuHelper.getModuleControllers(cs, EModTrackController.class)) {

				// Modules not in operation are skipped; setting the model power flag triggers the
				// power command through the controller listener.
				if(!PicMcuDeviceState.IN_OPERATION.equals(track.getModel().getPicMcuDeviceState())) {
					continue;
				}

				// Mets le module EModTrack sous/hors tension
				track.getModel().setPowerOn(turnOn);
			}
		
			// Wait all modules have done their job...
			Misc.waitTimeout(2 * 1000L);
			
			// Montre la fin de la tache
			tm.completed();

			// Check EModTrack put on/off			
			for(EModTrackController<?> track : EModPicMcuHelper.getModuleControllers(cs, EModTrackController.class)) {

				// Modules not in operation are counted as errors and not checked for power.
				if(!PicMcuDeviceState.IN_OPERATION.equals(track.getModel().getPicMcuDeviceState())) {
					error++;
					continue;
				}

				// Power is checked against the flag reported by the module, not against the model
				// power flag.
				if(turnOn && !track.getFlagsCode().trackPowered) {
					res.add(Activator.logger.createWARNINGStatus("Impossible de mettre %s sous tension", track.toString()));
				}

				if(!turnOn && track.getFlagsCode().trackPowered) {
					res.add(Activator.logger.createWARNINGStatus("Impossible de mettre %s hors tension", track.toString()));
				}
			}

			// Si des modules ne sont pas en etat de marche
			if(turnOn && error > 0 && res.isOK()) {
				LongProcessingHelper.openWarning(subMonitor, res.getMessage(), "%d module ne sont pas op\u00e9rationnels", error);
			}

		});
		
		
	}
}
