package org.d2002.mytrain.cube.mysige.controller.interfaze.url;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEControllerTest;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.junit.jupiter.api.Test;

/**
 * The statistics timer holds the interface controller (updateStatsModel) while it notifies the
 * model's listeners; a device state change notified on another thread (the firmware update) enables
 * the controller's actions and must not wait for that controller.
 */
class MySIGEInterfaceURLControllerTest {

	@Test
	void stateChangeDoesNotWaitForTheLockedController() throws Exception {
		CommandStationMYSIGEControllerTest.installLabelOnlyModelManager();

		MySIGEInterfaceURL model = MySigEFactory.eINSTANCE.createMySIGEInterfaceURL();
		MySIGEInterfaceURLController controller = new MySIGEInterfaceURLController(model);
		Thread update = new Thread(() -> model.setPicMcuDeviceState(PicMcuDeviceState.PROGRAMMING));
		update.setDaemon(true);
		synchronized (controller) {
			update.start();
			update.join(20000);
		}
		assertFalse(update.isAlive(), "the state listener waits for the controller's lock");
	}
}
