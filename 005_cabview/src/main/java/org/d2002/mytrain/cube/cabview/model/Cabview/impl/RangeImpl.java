/*
 * Stores a pair of double bounds, min and max, each with a setter that sends an EMF SET
 * notification carrying the old and new value. The reflective methods route the two feature IDs to
 * those same accessors. Nothing here makes min stay below max.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Range'. */
public class RangeImpl extends EObjectImpl implements Range {
	/**
	 * Both bounds default to 0.0, so a new Range is the single point 0.0 to 0.0.
	 */
	protected static final double MIN_EDEFAULT = 0.0;

	protected double min = MIN_EDEFAULT;

	protected static final double MAX_EDEFAULT = 0.0;

	protected double max = MAX_EDEFAULT;

	protected RangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.RANGE;
	}

	@Override
	public double getMin() {
		return min;
	}

	@Override
	public void setMin(double newMin) {
		double oldMin = min;
		// Any double is accepted, including NaN and values above max.
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RANGE__MIN, oldMin, min));
	}

	@Override
	public double getMax() {
		return max;
	}

	@Override
	public void setMax(double newMax) {
		double oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RANGE__MAX, oldMax, max));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.RANGE__MIN:
				return getMin();
			case CabviewPackage.RANGE__MAX:
				return getMax();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.RANGE__MIN:
				// The value must be a Double. A null value fails unboxing with
				// NullPointerException.
				setMin((Double)newValue);
				return;
			case CabviewPackage.RANGE__MAX:
				setMax((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.RANGE__MIN:
				setMin(MIN_EDEFAULT);
				return;
			case CabviewPackage.RANGE__MAX:
				setMax(MAX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.RANGE__MIN:
				// Uses the primitive != test. For example, -0.0 != 0.0 is false, so min set to
				// -0.0 counts as unset, while NaN != 0.0 is true and counts as set.
				return min != MIN_EDEFAULT;
			case CabviewPackage.RANGE__MAX:
				return max != MAX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (min: ");
		result.append(min);
		result.append(", max: ");
		result.append(max);
		result.append(')');
		return result.toString();
	}

} //RangeImpl
