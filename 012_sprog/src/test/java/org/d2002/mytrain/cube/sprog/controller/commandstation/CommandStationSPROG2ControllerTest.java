/*
 * Runs a real CommandStationSPROG2Controller over TCP against a SprogStandIn on the loopback
 * address. A one-time setup plants a FactoryManager with no factories, so the controller can look
 * up the manager without a platform. Before each test, a new SprogStandIn, station and controller
 * are built, and the controller must activate successfully. After each test, the controller is
 * deactivated and the SprogStandIn is stopped. The tests cover power and version after activation,
 * CV writes and reads on the programming track with their two failure cases, the SPROG mode word
 * after a speed command, and the function group frame that SprogStandIn prints to System.out.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerGetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageGetMode;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.stubs.sprog.SprogStandIn;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sun.reflect.ReflectionFactory;

/**
 * The SPROG station driven over TCP against the SPROG stand-in on 127.0.0.1: activation, power,
 * CVs on the programming track, address mode of the speed commands.
 */
@Timeout(60)
class CommandStationSPROG2ControllerTest {
	/**
	 * One monitor, shared by every controller call, that never reports progress and is never
	 * canceled.
	 */
	private final NullProgressMonitor monitor = new NullProgressMonitor();
	private SprogStandIn sprog;
	private CommandStationSPROG2Controller controller;
	private CommandStationSPROG2 station;

	/** A factory manager without factories (the registry needs OSGi): no hardware platform. */
	@BeforeAll
	static void noPlatform() throws Exception {
		// newConstructorForSerialization builds the object without running FactoryManager's own
		// constructor; only Object's no-argument constructor runs, so every field starts at null
		// or zero until set below.
		Object manager = ReflectionFactory.getReflectionFactory().newConstructorForSerialization(FactoryManager.class, Object.class.getDeclaredConstructor()).newInstance();
		for (String name : new String[] { "factoryList", "instance" }) {
			Field field = FactoryManager.class.getDeclaredField(name);
			field.setAccessible(true);
			// The field named instance is pointed at the object itself, and factoryList gets an
			// empty list, so nothing iterates a null list.
			field.set(manager, name.equals("instance") ? manager : new ArrayList<>());
		}
	}

	/**
	 * The order matters: the port comes from SprogStandIn.start before the controller is built,
	 * and a failed activation fails the test before its body runs.
	 */
	@BeforeEach
	void activate() throws Exception {
		sprog = new SprogStandIn();
		station = SprogFactory.eINSTANCE.createCommandStationSPROG2();
		// any name but "localhost"/"127.0.0.1" (the IP relay of a USB SPROG) opens a plain socket
		station.setHost("LOCALHOST");
		// start is given port 0, and the port it returns is the one the station connects to.
		station.setPort(sprog.start("127.0.0.1", 0));
		controller = new CommandStationSPROG2Controller(station);
		assertTrue(controller.activate(monitor).isOK());
	}

	/**
	 * Teardown runs in the reverse order of setup: the controller closes its side before
	 * SprogStandIn stops.
	 */
	@AfterEach
	void deactivate() throws Exception {
		controller.deactivate(monitor);
		sprog.stop();
	}

	@Test
	void activatesReadsTheVersionAndSwitchesPower() {
		// Right after activation, the track is unpowered, and both version strings are the ones
		// SprogStandIn answered with.
		assertEquals(CommandStationStatus.POWER_OFF, station.getStatus());
		assertEquals("StandIn", station.getHardwareVersion());
		assertEquals("1.0", station.getFirmwareVersion());
		// (the status returned reports the result to the alarm manager, which needs the platform)
		controller.powerSwitch(monitor, true);
		assertEquals(CommandStationStatus.POWER_ON, station.getStatus());
	}

	@Test
	void programmingTrackCVs() throws Exception {
		// writeCV returns the value written, here 10 for CV 3; no decoder is passed, and the
		// station status moves to SERVICE.
		assertEquals(10, controller.writeCV(null, 3, 10, true, monitor));
		assertEquals(CommandStationStatus.SERVICE, station.getStatus());
		// Reading CV 3 back gives the 10 just written.
		assertEquals(10, controller.readCV(null, 3, monitor));
		// not acknowledged: no decoder when reading, CV not supported when CV1 still reads
		assertThrows(NoDecoderOnProgrammingTrackDCCException.class, () -> controller.readCV(null, 300, monitor));
		assertThrows(CVNotSupportedDCCException.class, () -> controller.writeCV(null, 300, 1, false, monitor));
	}

	@Test
	void speedUsesTheAddressTypeOfTheDecoder() throws Exception {
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		DecoderController decoderController = new DecoderController(decoder);
		// a short address after activation (long address mode) switches the SPROG to short addresses
		controller.setSpeedAndDirection(decoderController, 5, DccDirection.NORMAL);
		// The mode query goes straight through the controller's message process, and its answer is
		// read back from the same message object.
		MessageGetMode getMode = new MessageGetMode(5000);
		controller.getMessageProcess().sendMessage(getMode);
		// The test expects bit 0x1000 of the mode word to be clear after the speed command.
		assertFalse((((AnswerGetMode) getMode.getAnswer()).getMode() & 0x1000) != 0);
	}

	@Test
	void aFunctionKeyKeepsTheOtherFunctionsOfItsGroup() throws Exception {
		// the station is the active one: the factory manager gives its controller
		Field controllers = FactoryManager.class.getDeclaredField("mvcMap");
		controllers.setAccessible(true);
		controllers.set(FactoryManager.getInstance(), Map.of(station, controller));
		CommandStationManager.getInstance().setActiveCommandStation(station);
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		decoder.setAddress("3");
		DecoderController decoderController = new DecoderController(decoder);

		// System.out is swapped for an auto-flushing buffer to catch what SprogStandIn prints. It
		// is restored in finally, even if a call throws, so later tests print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true));
		try {
			// The two calls change bit 0 and then bit 2. The frame of the second call must still
			// carry the first function.
			decoderController.setFunctionState(1, 1); // F0
			decoderController.setFunctionState(1 << 2, 1 << 2); // F2
		} finally {
			System.setOut(out);
		}
		// group one with F0 and F2 on, as the stand-in received it
		assertTrue(seen.toString().contains("[O 03 92]"), seen.toString());
	}
}
