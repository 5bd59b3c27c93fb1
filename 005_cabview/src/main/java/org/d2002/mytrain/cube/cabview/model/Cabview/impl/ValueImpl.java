/*
 * Holds a double value and an integer frame index as an EMF model object. Each setter stores the
 * new value and then, only when notification is required, emits a SET notification with the old
 * and new values. The reflective eGet, eSet, eUnset and eIsSet route the two feature IDs through
 * those accessors and hand every other ID to EObjectImpl.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Value'. */
public class ValueImpl extends EObjectImpl implements Value {
	/**
	 * eIsSet compares with != 0.0, so setting -0.0 still reads as unset because -0.0 == 0.0. NaN
	 * reads as set because NaN != 0.0 is true.
	 */
	protected static final double VALUE_EDEFAULT = 0.0;

	protected double value = VALUE_EDEFAULT;

	protected static final int FRAME_EDEFAULT = 0;

	protected int frame = FRAME_EDEFAULT;

	protected ValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.VALUE;
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public void setValue(double newValue) {
		// The previous value is kept so the notification reports both; a change from 1.5 to 2.0
		// reports old 1.5 and new 2.0.
		double oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.VALUE__VALUE, oldValue, value));
	}

	@Override
	public int getFrame() {
		return frame;
	}

	@Override
	public void setFrame(int newFrame) {
		int oldFrame = frame;
		frame = newFrame;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.VALUE__FRAME, oldFrame, frame));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.VALUE__VALUE:
				return getValue();
			case CabviewPackage.VALUE__FRAME:
				return getFrame();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.VALUE__VALUE:
				// Reflective setting needs a non-null Double; an Integer such as 3 fails the cast
				// rather than widening to 3.0.
				setValue((Double)newValue);
				return;
			case CabviewPackage.VALUE__FRAME:
				setFrame((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.VALUE__VALUE:
				// Resetting calls the setters, so adapters see a plain SET back to the default,
				// not an UNSET.
				setValue(VALUE_EDEFAULT);
				return;
			case CabviewPackage.VALUE__FRAME:
				setFrame(FRAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.VALUE__VALUE:
				return value != VALUE_EDEFAULT;
			case CabviewPackage.VALUE__FRAME:
				return frame != FRAME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base text, since its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", frame: ");
		result.append(frame);
		result.append(')');
		return result.toString();
	}

} //ValueImpl
