/*
 * Measurement scenario. It first turns shunting off and brings the locomotive to a stop, then has
 * the superclass measure the listed speed steps and build the speed table from them. It returns
 * EVALUATION as the resulting mode.
 */
package org.d2002.mytrain.cube.sdmu.controller.scenario;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderActionType;
import org.d2002.mytrain.cube.sdmu.controller.DecoderMesuredItemController;
import org.d2002.mytrain.cube.sdmu.controller.SdmuScenarioController;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;

/**
 * Mesure la vitesse de la machine sur les crans 4, 8 ... 28 et en déduit la table des vitesses,
 * sans modifier les CVs du décodeur.
 */
public class ScenarioEvaluate extends SdmuScenarioController {

	public ScenarioEvaluate(DecoderMesuredItemController decoder) {
		super(decoder, "Evaluation", "Mesure de la vitesse de la machine pour chaque cran de traction", 8, true);
	}

	@Override
	protected KphMode execute() throws InterruptedException {
		getDecoderController().turnOffAction(DecoderActionType.SHUNTING);
		startTask("Arret du train", "<i>MyCube</i> attend que la machine s'arrete.");
		// Step 0 with an undefined direction stops the train before any measuring; the wait that
		// follows uses the superclass field standstillSampleCount.
		setSpeedStep(DccDirection.UNDEFINED, 0);
		waitForTrainAtStandstill(standstillSampleCount);
		worked(1);
		startTask("Evaluation table des vitesse", "<i>MyCube</i> va evaluer la vitesse de la machine pour les crans de tractions 4,8,12,16,20,24,28");
		// The arguments are 1, the model's maximum km/h, then the seven steps from 4 to 28 at
		// intervals of 4.
		evaluateKphTable(1, getDecoderMesuredItemModel().getMaxKph(), 4, 8, 12, 16, 20, 24, 28);
		return KphMode.EVALUATION;
	}
}
