/*
 * Keeps a decoder contributor's stimuli in step with the controls of its chosen cab view, one
 * stimulus per control type. The constructor builds them at once and then rebuilds on each
 * notification of the contributor's cabview feature. A rebuild bumps the modification date
 * whenever the list or any range changes, and the form page listens to that date rather than to
 * the list.
 */
package org.d2002.mytrain.cube.cabview.controller;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.manager.model.contributor.AbstractContributorController;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.ECollections;

/**
 * Controller of the cab view of a decoder: it keeps one stimulus per control type of the chosen
 * cab view, whose value drives the controls of that type in the CabviewRenderer.
 */
public class DecoderCabviewContributorController extends AbstractContributorController<Decoder, DecoderController, DecoderCabviewContributor> {

	/** Knob positions of a dial or gauge stimulus */
	static final int CONTINUOUS_POSITION_COUNT = 21;

	public DecoderCabviewContributorController(DecoderCabviewContributor model) {
		super(model);
		// Runs before the adapter is added, so this first build never counts as a new cab view;
		// the date moves only if the stimuli differ.
		updateStimuli();
		model.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				// A touch (the same value set again) still rebuilds, but without forcing a date
				// change.
				if (CabviewPackage.Literals.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW.equals(notification.getFeature()))
					updateStimuli(!notification.isTouch());
			}
		});
	}

	/**
	 * Builds the stimuli from the controls of the cab view (digital clocks have none): a stimulus
	 * already there for a type keeps its value, the others are removed. The range is the scale of
	 * a dial or gauge, or the values of a control with one position per value. The modification
	 * date changes when the stimuli or the cab view do, so the renderers load the cab view again.
	 */
	public void updateStimuli() {
		updateStimuli(false);
	}

	/** changed: another cab view was chosen (not a proxy resolved) */
	private void updateStimuli(boolean changed) {
		DecoderCabviewContributor model = getModel();
		Map<ControlType, CabviewStimulus> existing = new HashMap<ControlType, CabviewStimulus>();
		// Indexing the current stimuli by type lets a rebuild keep the same objects, and so their
		// values, for types still present.
		for (CabviewStimulus stimulus : model.getStimuli())
			existing.put(stimulus.getType(), stimulus);

		List<CabviewStimulus> stimuli = new ArrayList<CabviewStimulus>();
		Map<ControlType, CabviewStimulus> built = new HashMap<ControlType, CabviewStimulus>();
		if (model.getCabview() != null) {
			for (Control control : model.getCabview().getControl()) {
				// Only the first control of a type sets the range; later controls of that type are
				// skipped.
				if (control instanceof DigitalClock || built.containsKey(control.getType()))
					continue;
				CabviewStimulus stimulus = existing.get(control.getType());
				if (stimulus == null) {
					stimulus = CabviewFactory.eINSTANCE.createCabviewStimulus();
					stimulus.setType(control.getType());
				}
				double min, max;
				int positionCount;
				Range scale = control instanceof Dial ? ((Dial) control).getScaleRange()
						: control instanceof Gauge ? ((Gauge) control).getScaleRange() : null;
				if (scale != null) {
					min = scale.getMin();
					max = scale.getMax();
					positionCount = CONTINUOUS_POSITION_COUNT;
				} else {
					// Starting from the extremes lets the first value set both ends: values 0, 5
					// and 10 give min 0, max 10 and 3 positions.
					min = Double.MAX_VALUE;
					max = -Double.MAX_VALUE;
					for (Value value : control.getValue()) {
						min = Math.min(min, value.getValue());
						max = Math.max(max, value.getValue());
					}
					if (control.getValue().isEmpty()) {
						min = 0;
						max = 1;
					}
					// At least 2, so a control with zero or one value still has two positions.
					positionCount = Math.max(2, control.getValue().size());
				}
				if (stimulus.getMin() != min || stimulus.getMax() != max || stimulus.getPositionCount() != positionCount) {
					stimulus.setMin(min);
					stimulus.setMax(max);
					stimulus.setPositionCount(positionCount);
					// Keeps the old value inside the new range: 12 with a range of 0 to 10 becomes
					// 10.
					stimulus.setValue(Math.max(min, Math.min(max, stimulus.getValue())));
					changed = true;
				}
				built.put(control.getType(), stimulus);
				stimuli.add(stimulus);
			}
		}
		// EObject elements compare by identity and order, so a reordered, shrunk or replaced list
		// also counts as a change.
		if (changed || !stimuli.equals(model.getStimuli())) {
			// setEList updates the model's list in place, so kept stimuli stay the same objects.
			ECollections.setEList(model.getStimuli(), stimuli);
			model.setModificationDate(new Date());
		}
	}
}
