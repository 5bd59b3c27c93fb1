/*
 * Holds one stimulus as five independent attributes: a control type plus value, min, max and
 * position count, each with its own default constant. Each setter overwrites its field and, only
 * when adapters are attached, sends a SET notification with the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet switches map CabviewPackage feature IDs onto those same getters
 * and setters. Nothing here checks that value lies between min and max or relates it to
 * positionCount.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Stimulus'. */
public class CabviewStimulusImpl extends EObjectImpl implements CabviewStimulus {
	/**
	 * UNKNOWN is the type of a new stimulus, and setType also falls back to it when given null, so
	 * type is never null.
	 */
	protected static final ControlType TYPE_EDEFAULT = ControlType.UNKNOWN;

	protected ControlType type = TYPE_EDEFAULT;

	/**
	 * All numeric defaults are zero and eIsSet compares against them, so explicitly setting 0.0 or
	 * 0 looks the same as never setting the value.
	 */
	protected static final double VALUE_EDEFAULT = 0.0;

	protected double value = VALUE_EDEFAULT;

	protected static final double MIN_EDEFAULT = 0.0;

	protected double min = MIN_EDEFAULT;

	protected static final double MAX_EDEFAULT = 0.0;

	protected double max = MAX_EDEFAULT;

	protected static final int POSITION_COUNT_EDEFAULT = 0;

	protected int positionCount = POSITION_COUNT_EDEFAULT;

	/**
	 * The constructor is protected, so code outside the package and its subclasses cannot create
	 * instances with new.
	 */
	protected CabviewStimulusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.CABVIEW_STIMULUS;
	}

	@Override
	public ControlType getType() {
		return type;
	}

	@Override
	public void setType(ControlType newType) {
		ControlType oldType = type;
		// Null is replaced by UNKNOWN rather than stored, and the notification then reports
		// UNKNOWN as the new value.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULUS__TYPE, oldType, type));
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public void setValue(double newValue) {
		// The primitive old and new values go into the notification as doubles through the
		// matching ENotificationImpl constructor.
		double oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULUS__VALUE, oldValue, value));
	}

	@Override
	public double getMin() {
		return min;
	}

	@Override
	public void setMin(double newMin) {
		double oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULUS__MIN, oldMin, min));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULUS__MAX, oldMax, max));
	}

	@Override
	public int getPositionCount() {
		return positionCount;
	}

	@Override
	public void setPositionCount(int newPositionCount) {
		int oldPositionCount = positionCount;
		positionCount = newPositionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT, oldPositionCount, positionCount));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULUS__TYPE:
				return getType();
			case CabviewPackage.CABVIEW_STIMULUS__VALUE:
				// The getters return primitives, so they are autoboxed to Double or Integer here
				// because eGet returns Object.
				return getValue();
			case CabviewPackage.CABVIEW_STIMULUS__MIN:
				return getMin();
			case CabviewPackage.CABVIEW_STIMULUS__MAX:
				return getMax();
			case CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT:
				return getPositionCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULUS__TYPE:
				setType((ControlType)newValue);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__VALUE:
				// Unboxing needs a non-null Double: null throws NullPointerException and an
				// Integer throws ClassCastException instead of falling back to the default.
				setValue((Double)newValue);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__MIN:
				setMin((Double)newValue);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__MAX:
				setMax((Double)newValue);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT:
				// In the same way, positionCount must arrive as a non-null Integer.
				setPositionCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULUS__TYPE:
				// Unset goes through the setters, so listeners see a SET back to the default; for
				// example, a value of 3.5 becomes 0.0 and 3.5 is reported as the old value.
				setType(TYPE_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__MIN:
				setMin(MIN_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__MAX:
				setMax(MAX_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT:
				setPositionCount(POSITION_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULUS__TYPE:
				// Enum constants are singletons, so an identity check is enough, and type counts
				// as unset exactly while it is UNKNOWN.
				return type != TYPE_EDEFAULT;
			case CabviewPackage.CABVIEW_STIMULUS__VALUE:
				// This is an exact double comparison: -0.0 != 0.0 is false, so -0.0 also counts as
				// unset, while NaN != 0.0 is true, so NaN counts as set.
				return value != VALUE_EDEFAULT;
			case CabviewPackage.CABVIEW_STIMULUS__MIN:
				return min != MIN_EDEFAULT;
			case CabviewPackage.CABVIEW_STIMULUS__MAX:
				return max != MAX_EDEFAULT;
			case CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT:
				return positionCount != POSITION_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The attributes are appended in declaration order; a fresh instance adds " (type:
		// UNKNOWN, value: 0.0, min: 0.0, max: 0.0, positionCount: 0)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", value: ");
		result.append(value);
		result.append(", min: ");
		result.append(min);
		result.append(", max: ");
		result.append(max);
		result.append(", positionCount: ");
		result.append(positionCount);
		result.append(')');
		return result.toString();
	}

} //CabviewStimulusImpl
