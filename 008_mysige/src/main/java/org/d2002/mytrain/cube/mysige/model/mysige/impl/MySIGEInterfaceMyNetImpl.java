/*
 * Adds one non-containment reference, canMaster, under feature id 19, and routes the reflective
 * methods for that id to it, leaving other ids to MySIGEInterfaceImpl. The stored value may be an
 * unresolved proxy: getCanMaster resolves it and keeps the result, whereas basicGetCanMaster
 * returns the field as it is.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNetCANMaster;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MySIGEInterfaceMyNetImpl extends MySIGEInterfaceImpl implements MySIGEInterfaceMyNet {

	protected MySIGEInterfaceMyNetImpl() {

	}

	protected EClass eStaticClass() {
		return MySigEPackage.Literals.MY_SIGE_INTERFACE_MY_NET;
	}

	protected EModMyNetCANMaster canMaster;

	/**
	 * When eResolveProxy yields a different object, the field is replaced and a RESOLVE
	 * notification is sent. If the proxy cannot be resolved, the same proxy comes back and nothing
	 * changes.
	 */
	public EModMyNetCANMaster getCanMaster() {

		if (canMaster != null && canMaster.eIsProxy()) {
			InternalEObject oldCanMaster = (InternalEObject)canMaster;
			canMaster = (EModMyNetCANMaster)eResolveProxy(oldCanMaster);
			if (canMaster != oldCanMaster) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldCanMaster, canMaster));
			}
		}
		return canMaster;

	}

	public EModMyNetCANMaster basicGetCanMaster() {

		return canMaster;

	}

	/**
	 * No inverse add or remove calls are made, because the reference has no opposite end. It
	 * notifies even when the value is unchanged.
	 */
	public void setCanMaster(EModMyNetCANMaster newCanMaster) {

		EModMyNetCANMaster oldCanMaster = canMaster;
		canMaster = newCanMaster;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCanMaster, canMaster));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {

		switch (featureID) {
			case 19:
				// With resolve false, a caller reads the stored value, possibly a proxy, without
				// triggering resolution.
				if (resolve)
					return getCanMaster();
				return basicGetCanMaster();
		}
		return super.eGet(featureID, resolve, coreType);

	}

	public void eSet(int featureID, Object newValue) {

		switch (featureID) {
			case 19:
				setCanMaster((EModMyNetCANMaster)newValue);
				return;
		}
		super.eSet(featureID, newValue);

	}

	public void eUnset(int featureID) {

		switch (featureID) {
			case 19:
				setCanMaster((EModMyNetCANMaster)null);
				return;
		}
		super.eUnset(featureID);

	}

	public boolean eIsSet(int featureID) {

		switch (featureID) {
			case 19:
				// Tests the raw field, so an unresolved proxy still counts as set.
				return canMaster != null;
		}
		return super.eIsSet(featureID);

	}

}
