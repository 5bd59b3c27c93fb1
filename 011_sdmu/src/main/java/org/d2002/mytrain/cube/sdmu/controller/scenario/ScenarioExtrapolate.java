/*
 * Scenario that needs no SDMU reading. The speed table is built in one go from the model's maximum
 * km/h and stored, then one unit of progress is reported and EXTRAPOLATION is returned as the
 * mode.
 */
package org.d2002.mytrain.cube.sdmu.controller.scenario;

import org.d2002.mytrain.cube.sdmu.controller.DecoderMesuredItemController;
import org.d2002.mytrain.cube.sdmu.controller.SdmuScenarioController;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;

/**
 * Table des vitesses linéaire jusqu'à la vitesse maximum definie par l'utilisateur (sans SDMU).
 */
public class ScenarioExtrapolate extends SdmuScenarioController {

	public ScenarioExtrapolate(DecoderMesuredItemController decoder) {
		super(decoder, "Extrapolation", "Table des vitesses linéaire jusqu'à la vitesse maximum definie par l'utilisateur", 1, false);
	}

	@Override
	protected KphMode execute() throws InterruptedException {
		double maxSpeed = getDecoderMesuredItemModel().getMaxKph();
		startTask("Extrapolation", "<i>MyCube</i> calcule la vitesse de chaque cran jusqu'à " + maxSpeed + " km/h");
		// Both buildKphTable, which makes the table, and setKphTable, which stores it, are called
		// on the controller returned by getDecoderMesuredItemControler.
		getDecoderMesuredItemControler().setKphTable(getDecoderMesuredItemControler().buildKphTable(maxSpeed));
		worked(1);
		return KphMode.EXTRAPOLATION;
	}
}
