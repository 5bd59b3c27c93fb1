/*
 * Abstract base for module objects, adding a name to the identity inherited from
 * IdentifiableItemImpl. The setter notifies adapters of the old and new names. The reflective
 * methods handle EMOD__NAME here and delegate every other feature ID to the superclass, so
 * subclasses such as EModCANImpl chain their own features on top.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'EMod'. */
public abstract class EModImpl extends IdentifiableItemImpl implements EMod {
	protected static final String NAME_EDEFAULT = null;

	/**
	 * Null until set; a null name counts as unset.
	 */
	protected String name = NAME_EDEFAULT;

	protected EModImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// eNotificationRequired skips building the notification when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.EMOD__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MySigEPackage.EMOD__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MySigEPackage.EMOD__NAME:
				// A null value is accepted and clears the name.
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MySigEPackage.EMOD__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MySigEPackage.EMOD__NAME:
				// With a null default this reduces to name != null, so an empty string counts as
				// set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		// A null name prints as "null".
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //EModImpl
