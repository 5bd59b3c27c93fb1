/*
 * Holds one point's name, integer address and DCC position as an EMF model object. Each setter
 * stores the new value and, when adapters are listening, sends a SET notification that carries the
 * old and new values. The reflective eGet, eSet, eUnset and eIsSet methods pick a feature by its
 * ID and call the typed accessors, so reflective writes send the same notifications. The
 * *_EDEFAULT constants are the starting values, the values that unset restores, and the values
 * that eIsSet compares against.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccPointPosition;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Point SPROG'. */
public class PointSPROGImpl extends EObjectImpl implements PointSPROG {
	/**
	 * A null name means the name has not been set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final int ADDRESS_EDEFAULT = 0;

	protected int address = ADDRESS_EDEFAULT;

	/**
	 * UNKNOWN is the starting position, and setPosition stores it in place of null.
	 */
	protected static final DccPointPosition POSITION_EDEFAULT = DccPointPosition.UNKNOWN;

	protected DccPointPosition position = POSITION_EDEFAULT;

	/**
	 * Protected, so instances are meant to come from SprogFactoryImpl.createPointSPROG.
	 */
	protected PointSPROGImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SprogPackage.Literals.POINT_SPROG;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can report both the
		// old and the new name.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.POINT_SPROG__NAME, oldName, name));
	}

	@Override
	public int getAddress() {
		return address;
	}

	@Override
	public void setAddress(int newAddress) {
		int oldAddress = address;
		address = newAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.POINT_SPROG__ADDRESS, oldAddress, address));
	}

	@Override
	public DccPointPosition getPosition() {
		return position;
	}

	@Override
	public void setPosition(DccPointPosition newPosition) {
		DccPointPosition oldPosition = position;
		// A null argument is stored as UNKNOWN, so setPosition never stores null.
		position = newPosition == null ? POSITION_EDEFAULT : newPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.POINT_SPROG__POSITION, oldPosition, position));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SprogPackage.POINT_SPROG__NAME:
				return getName();
			case SprogPackage.POINT_SPROG__ADDRESS:
				return getAddress();
			case SprogPackage.POINT_SPROG__POSITION:
				return getPosition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SprogPackage.POINT_SPROG__NAME:
				setName((String)newValue);
				return;
			case SprogPackage.POINT_SPROG__ADDRESS:
				// The value is cast to Integer and then unboxed, so newValue must be a non-null
				// Integer.
				setAddress((Integer)newValue);
				return;
			case SprogPackage.POINT_SPROG__POSITION:
				setPosition((DccPointPosition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SprogPackage.POINT_SPROG__NAME:
				// Unsetting goes through the setters, so listeners are told about the reset as
				// well.
				setName(NAME_EDEFAULT);
				return;
			case SprogPackage.POINT_SPROG__ADDRESS:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case SprogPackage.POINT_SPROG__POSITION:
				setPosition(POSITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SprogPackage.POINT_SPROG__NAME:
				// Since the default is null, the name counts as set whenever it is non-null,
				// including the empty string.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SprogPackage.POINT_SPROG__ADDRESS:
				// Address 0 cannot be told apart from unset: after setAddress(0), eIsSet returns
				// false.
				return address != ADDRESS_EDEFAULT;
			case SprogPackage.POINT_SPROG__POSITION:
				// The enum is compared by identity, so an explicitly stored UNKNOWN also reports
				// as not set.
				return position != POSITION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute values are not
		// meaningful.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", address: ");
		result.append(address);
		result.append(", position: ");
		result.append(position);
		result.append(')');
		return result.toString();
	}

} //PointSPROGImpl
