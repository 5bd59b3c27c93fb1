package org.d2002.mytrain.cube.mysige.controller.commandstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The station's status through activation and power switching, with no modules and no factories. */
public class CommandStationMYSIGEControllerTest {

	private CommandStationMYSIGE station;
	private CommandStationMYSIGEController controller;

	/** A model manager without its database (loading it needs the RAP context): labels only. */
	public static void installLabelOnlyModelManager() throws Exception {
		Constructor<ModelManager> constructor = ModelManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		Field instance = ModelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, constructor.newInstance());
	}

	/** A station with its modules manager and a URL interface, as the constructor of its controller asks. */
	public static CommandStationMYSIGE newStation() throws Exception {
		installLabelOnlyModelManager();
		CommandStationMYSIGE station = MySigEFactory.eINSTANCE.createCommandStationMYSIGE();
		station.setEModsManager(MySigEFactory.eINSTANCE.createEModsManager());
		station.getEModsManager().setInterface(MySigEFactory.eINSTANCE.createMySIGEInterfaceURL());
		return station;
	}

	@BeforeEach
	void createStation() throws Exception {
		station = newStation();
		controller = new CommandStationMYSIGEController(station);
	}

	/** A failure while the steps are loaded (here: no controller factory) ends the activation. */
	@Test
	void failedActivationDoesNotStayActivating() {
		IStatus res = controller.activate(new NullProgressMonitor());
		assertFalse(res.isOK());
		assertEquals(CommandStationStatus.DEACTIVATED, station.getStatus());
	}

	/** Power on waits for a valid topology: no power step starts before. */
	@Test
	void powerOnWithoutValidationRunsNoStep() {
		station.setStatus(CommandStationStatus.POWER_OFF);
		station.setValidationStatus(Activator.logger.createERRORStatus("Validation requise"));
		List<String> tasks = new ArrayList<>();
		IStatus res = controller.powerSwitch(new NullProgressMonitor() {
			@Override
			public void beginTask(String name, int totalWork) {
				tasks.add(name);
			}

			@Override
			public void setTaskName(String name) {
				tasks.add(name);
			}

			@Override
			public void subTask(String name) {
				tasks.add(name);
			}
		}, true);
		assertFalse(res.isOK());
		assertTrue(tasks.stream().noneMatch(task -> task.contains("modules EMOD-PIC")), tasks.toString());
		assertEquals(CommandStationStatus.POWER_OFF, station.getStatus());
	}
}
