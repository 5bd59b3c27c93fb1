/*
 * Builds a cab view with a speedometer dial, a throttle lever with three values and a digital
 * clock, then checks how DecoderCabviewContributorController keeps the contributor's stimuli in
 * step with it. The controller exists before the cab view is set. Setting or replacing the cab
 * view alone must rebuild the stimuli and stamp a modification date. Removing a control only
 * counts after an explicit updateStimuli call.
 */
package org.d2002.mytrain.cube.cabview.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * The stimuli of a decoder's cab view follow the chosen cab view: one per control type, with the
 * range of the dial scale or of the control values; a value already set is kept.
 */
class DecoderCabviewContributorControllerTest {

	@Test
	void stimuliFollowTheControlsOfTheChosenCabview() {
		CabviewFactory f = CabviewFactory.eINSTANCE;
		Cabview cabview = f.createCabview();
		Dial speed = f.createDial();
		speed.setType(ControlType.SPEEDOMETER);
		Range scale = f.createRange();
		scale.setMax(160);
		speed.setScaleRange(scale);
		Control throttle = f.createControl();
		throttle.setType(ControlType.THROTTLE);
		for (double v : new double[] { 0, 0.5, 1 }) {
			Value value = f.createValue();
			value.setValue(v);
			throttle.getValue().add(value);
		}
		Control clock = f.createDigitalClock();
		clock.setType(ControlType.CLOCK);
		cabview.getControl().add(speed);
		cabview.getControl().add(throttle);
		cabview.getControl().add(clock);

		DecoderCabviewContributor contributor = f.createDecoderCabviewContributor();
		DecoderCabviewContributorController controller = new DecoderCabviewContributorController(contributor);
		contributor.setCabview(cabview);

		// The clock gets no stimulus. The dial takes its maximum, 160, from its scale range. The
		// throttle takes its position count, 3, from its three values, and its maximum, 1, from
		// the largest of 0, 0.5 and 1.
		assertEquals(2, contributor.getStimuli().size());
		CabviewStimulus speedStimulus = contributor.getStimuli().get(0);
		assertEquals(ControlType.SPEEDOMETER, speedStimulus.getType());
		assertEquals(160, speedStimulus.getMax());
		CabviewStimulus throttleStimulus = contributor.getStimuli().get(1);
		assertEquals(3, throttleStimulus.getPositionCount());
		assertEquals(1, throttleStimulus.getMax());
		assertNotNull(contributor.getModificationDate());

		speedStimulus.setValue(80);
		cabview.getControl().remove(throttle);
		controller.updateStimuli();
		assertEquals(1, contributor.getStimuli().size());
		// The speed stimulus outlives the update as the same object, so the 80 set on it
		// beforehand is kept.
		assertSame(speedStimulus, contributor.getStimuli().get(0));
		assertEquals(80, speedStimulus.getValue());

		// another cab view with the same controls: the renderers load it all the same
		Date date = contributor.getModificationDate();
		contributor.setCabview(EcoreUtil.copy(cabview));
		// The copy holds equal controls but is a different object, and the date must still be
		// replaced by a new instance.
		assertNotSame(date, contributor.getModificationDate());

		// Clearing the cab view empties the stimuli.
		contributor.setCabview(null);
		assertTrue(contributor.getStimuli().isEmpty());
	}
}
