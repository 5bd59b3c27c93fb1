/*
 * Holds one decoder function's number, name, behavior and activated flag as an EMF object, and
 * each setter reports the old and new value to attached adapters. The reflective eGet, eSet,
 * eUnset and eIsSet methods map Cube_dccPackage feature IDs onto those same accessors. Changes
 * made by generic EMF tools therefore notify listeners the same way as direct calls.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Decoder Function Description'. */
public class DecoderFunctionDescriptionImpl extends EObjectImpl implements DecoderFunctionDescription {
	/**
	 * The *_EDEFAULT constants are both the starting field values and the reference that eIsSet
	 * compares against, so changing one also changes what counts as unset.
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final DccFunctionBehavior BEHAVIOR_EDEFAULT = DccFunctionBehavior.TOGGLE;

	protected DccFunctionBehavior behavior = BEHAVIOR_EDEFAULT;

	protected static final boolean ACTIVATED_EDEFAULT = false;

	protected boolean activated = ACTIVATED_EDEFAULT;

	protected DecoderFunctionDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		// A notification object is built only when some adapter is listening. Otherwise only the
		// assignment happens, and setting an equal value still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER, oldNumber, number));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME, oldName, name));
	}

	@Override
	public DccFunctionBehavior getBehavior() {
		return behavior;
	}

	@Override
	public void setBehavior(DccFunctionBehavior newBehavior) {
		DccFunctionBehavior oldBehavior = behavior;
		// Null is never stored: a null argument becomes TOGGLE, so getBehavior never returns null
		// and the notification reports TOGGLE as the new value.
		behavior = newBehavior == null ? BEHAVIOR_EDEFAULT : newBehavior;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR, oldBehavior, behavior));
	}

	@Override
	public boolean isActivated() {
		return activated;
	}

	@Override
	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED, oldActivated, activated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				return getNumber();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				return getName();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				return getBehavior();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				return isActivated();
		}
		// Feature IDs not listed here belong to the EObjectImpl base and are passed up to it.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				// The casts unbox the reflective value, so number and activated need a non-null
				// Integer or Boolean. A null there throws NullPointerException before the setter
				// runs.
				setNumber((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				setBehavior((DccFunctionBehavior)newValue);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				setActivated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				// Unsetting just writes the default through the normal setter, so listeners
				// receive an ordinary SET notification rather than an UNSET one.
				setNumber(NUMBER_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				setBehavior(BEHAVIOR_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				setActivated(ACTIVATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
				// A field counts as set only when it differs from its default, so number 0,
				// activated false or behavior TOGGLE all report false even when assigned
				// explicitly.
				return number != NUMBER_EDEFAULT;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
				// Because the name default is null, any non-null name, including an empty string,
				// reports as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
				return behavior != BEHAVIOR_EDEFAULT;
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
				return activated != ACTIVATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attributes are not loaded yet, so only the base description is printed for it.
		if (eIsProxy()) return super.toString();

		// The attribute values go after the base text. For number 3, name Horn and activated true,
		// the tail reads (number: 3, name: Horn, behavior: followed by the behavior's text, then
		// activated: true).
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", name: ");
		result.append(name);
		result.append(", behavior: ");
		result.append(behavior);
		result.append(", activated: ");
		result.append(activated);
		result.append(')');
		return result.toString();
	}

} //DecoderFunctionDescriptionImpl
