/*
 * Exercises the first generation SDMU controller two ways: by feeding it raw wagon lines and by
 * running the demo connector until a simulated connection loss. Both tests check only the model
 * fields that the controller fills in.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/**
 * First generation SDMU: the Bluetooth wagon lines and the demo connector reach the model through
 * the controller.
 */
class Sdmu1ControllerTest {

	@Test
	void wagonLineGivesSpeedAndDistanceFromTheWheel() {
		Sdmu sdmu = SdmuFactory.eINSTANCE.createSdmu();
		sdmu.setWheelDiameter(1000);
		Sdmu1Controller controller = new Sdmu1Controller(sdmu);

		// Each key=value field lands in its own model field (ticks, frequency, error code,
		// firmware), and the trailing carriage return must not disturb the parsing.
		controller.processMessage("TCK=1000;FRQ=4;ERR=2;FW=1.3\r");
		// 4 turns/s of a 1000 mm wheel: 12.566 m/s, 45.24 km/h; 1000 turns: 3.1416 km
		assertEquals(45.239, sdmu.getSpeed(), 0.001);
		assertEquals(3.1416, sdmu.getMileage(), 0.0001);
		assertEquals(2, sdmu.getErrorCode());
		assertEquals("1.3", sdmu.getFirmware());
		assertEquals(1, sdmu.getSampleCount());

		// a standstill keeps the last speed not zeroed; a line without counters is no reading
		controller.processMessage("TCK=1000;FRQ=0;ERR=0");
		assertEquals(0, sdmu.getSpeed());
		assertEquals(45.239, sdmu.getNotZeroedSpeed(), 0.001);
		// A line with no TCK/FRQ fields does not count as a sample, so the count stays at 2 after
		// the two earlier readings.
		controller.processMessage("SDMU v1.3 ready");
		assertEquals(2, sdmu.getSampleCount());
	}

	@Test
	void demoConnectorRampsToTheDemoSpeedUntilTheConnectionIsLost() throws Exception {
		Sdmu sdmu = SdmuFactory.eINSTANCE.createSdmu();
		sdmu.setAddress("demo://test");
		Sdmu1Controller controller = new Sdmu1Controller(sdmu);

		controller.connect(new NullProgressMonitor());
		assertTrue(sdmu.isConnected());
		sdmu.setDemoSpeed(36);
		sdmu.setDemoAcceleration(20);
		// one reading about every second; the first may still be at standstill
		waitUntil(() -> sdmu.getSampleCount() >= 2 && Math.abs(sdmu.getSpeed() - 36) <= 36 * 0.051);
		assertTrue(sdmu.getMileage() > 0);

		sdmu.setDemoConnectionLost(true);
		waitUntil(() -> !sdmu.isConnected());
		// Disconnect is still called after the loss so that the controller releases its connector.
		controller.disconnect(new NullProgressMonitor());
	}

	/**
	 * Polls every 20 ms and fails the test with a message once 30 s have passed without the
	 * condition becoming true.
	 */
	private static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "condition not reached within 30 s");
			Misc.waitTimeout(20);
		}
	}
}
