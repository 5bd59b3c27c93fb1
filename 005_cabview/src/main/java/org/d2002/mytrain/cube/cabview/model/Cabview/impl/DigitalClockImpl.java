/*
 * A Digital Clock control that adds no fields of its own; it only reports its EClass, and all
 * state and behaviour come from ControlImpl.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.eclipse.emf.ecore.EClass;

/** An implementation of the model object 'Digital Clock'. */
public class DigitalClockImpl extends ControlImpl implements DigitalClock {
	protected DigitalClockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.DIGITAL_CLOCK;
	}

} //DigitalClockImpl
