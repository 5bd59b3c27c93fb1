/*
 * Checks the km/h text a decoder shows when only the speed step comes from the throttle and the
 * maximum comes from its measured item. It covers a normal step and the emergency stop.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.junit.jupiter.api.Test;

/**
 * The speed a decoder shows from its km/h table while no SDMU measures it.
 */
class DecoderMesuredItemControllerTest {

	@Test
	void emergencyStopShowsTheDecoderStopped() {
		Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
		DecoderMesuredItem item = SdmuFactory.eINSTANCE.createDecoderMesuredItem();
		item.setMaxKph(140);
		decoder.getContributor().add(item);
		// The controller is not stored anywhere; the test relies on its construction alone hooking
		// it to the item and the decoder.
		new DecoderMesuredItemController(item);

		decoder.setSpeed(14);
		// With maxKph 140, step 14 is expected to read 70.0, half of the maximum.
		assertEquals(String.format("%03.1f X", 70d), decoder.getKph());
		// STOP on the throttle: speed -1
		decoder.setSpeed(-1);
		// Speed -1 must show 0.0, not a negative speed.
		assertEquals(String.format("%03.1f X", 0d), decoder.getKph());
	}
}
