/*
 * Model object for a CAN module, adding an int address and a boolean new flag to the name
 * inherited from EModImpl. The typed setters store the value and emit a SET notification only when
 * adapters are listening. The reflective eGet, eSet, eUnset and eIsSet dispatch on the EMOD_CAN
 * feature IDs and pass every other ID up to EModImpl.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'EMod CAN'. */
public class EModCANImpl extends EModImpl implements EModCAN {
	protected static final int ADDRESS_EDEFAULT = 0;

	/**
	 * Starts at 0, which eIsSet treats as unset.
	 */
	protected int address = ADDRESS_EDEFAULT;

	protected static final boolean NEW_EDEFAULT = false;

	protected boolean new_ = NEW_EDEFAULT;

	protected EModCANImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_CAN;
	}

	@Override
	public int getAddress() {
		return address;
	}

	@Override
	public void setAddress(int newAddress) {
		int oldAddress = address;
		address = newAddress;
		// The notification carries the old and new values even when they are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.EMOD_CAN__ADDRESS, oldAddress, address));
	}

	@Override
	public boolean isNew() {
		return new_;
	}

	@Override
	public void setNew(boolean newNew) {
		boolean oldNew = new_;
		new_ = newNew;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.EMOD_CAN__NEW, oldNew, new_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MySigEPackage.EMOD_CAN__ADDRESS:
				return getAddress();
			case MySigEPackage.EMOD_CAN__NEW:
				return isNew();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MySigEPackage.EMOD_CAN__ADDRESS:
				// newValue must be a non-null Integer, because it is unboxed before the setter
				// runs.
				setAddress((Integer)newValue);
				return;
			case MySigEPackage.EMOD_CAN__NEW:
				setNew((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MySigEPackage.EMOD_CAN__ADDRESS:
				// Unset writes the default through the setter, so listeners see the change.
				setAddress(ADDRESS_EDEFAULT);
				return;
			case MySigEPackage.EMOD_CAN__NEW:
				setNew(NEW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MySigEPackage.EMOD_CAN__ADDRESS:
				// An address explicitly set to 0 reports unset, the same as one never set;
				// likewise new_ set to false.
				return address != ADDRESS_EDEFAULT;
			case MySigEPackage.EMOD_CAN__NEW:
				return new_ != NEW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, without feature values.
		if (eIsProxy()) return super.toString();

		// Example: the EModImpl text followed by " (address: 5, new: true)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (address: ");
		result.append(address);
		result.append(", new: ");
		result.append(new_);
		result.append(')');
		return result.toString();
	}

} //EModCANImpl
