/*
 * Keeps one reference from a measured item to its owning Sdmu, and keeps it in step with the Sdmu
 * mesuredItem feature at the other end. The public writes (setSdmu, eSet and eUnset) go through
 * the inverse-remove and inverse-add handshake. basicSetSdmu only swaps the field and queues a SET
 * notification on the caller's chain. getSdmu resolves a proxy on read and caches the result,
 * while basicGetSdmu returns the raw field.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Mesured Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MesuredItemImpl#getSdmu <em>Sdmu</em>}</li>
 * </ul>
 */
public class MesuredItemImpl extends MinimalEObjectImpl.Container implements MesuredItem {

	/**
	 * The cached value of the '{@link #getSdmu() <em>Sdmu</em>}' reference.
	 * @see #getSdmu()
	 */
	protected Sdmu sdmu;

	/**
	 * Protected, so code outside this package gets instances from
	 * SdmuFactoryImpl.createMesuredItem; the owner reference starts null.
	 */
	protected MesuredItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SdmuPackage.Literals.MESURED_ITEM;
	}

	@Override
	public Sdmu getSdmu() {
		// Only a non-null proxy is resolved. The resolved object replaces the field, so later
		// reads skip resolution, and RESOLVE is sent only when resolution gives back a different
		// object.
		if (sdmu != null && sdmu.eIsProxy()) {
			InternalEObject oldSdmu = (InternalEObject)sdmu;
			sdmu = (Sdmu)eResolveProxy(oldSdmu);
			if (sdmu != oldSdmu) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SdmuPackage.MESURED_ITEM__SDMU, oldSdmu, sdmu));
			}
		}
		return sdmu;
	}

	/**
	 * Returns the field as stored, which may be an unresolved proxy; eGet uses this when resolve
	 * is false.
	 */
	public Sdmu basicGetSdmu() {
		return sdmu;
	}

	/**
	 * Does no inverse bookkeeping, so the caller must update the Sdmu side. When msgs is null the
	 * new notification becomes the chain, and the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetSdmu(Sdmu newSdmu, NotificationChain msgs) {
		Sdmu oldSdmu = sdmu;
		sdmu = newSdmu;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SdmuPackage.MESURED_ITEM__SDMU, oldSdmu, newSdmu);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSdmu(Sdmu newSdmu) {
		// The reference is bidirectional with the Sdmu mesuredItem feature: the old owner drops
		// this item and the new one adds it, and all notifications are batched and dispatched once
		// at the end.
		if (newSdmu != sdmu) {
			// When the same owner is assigned again, neither owner is touched and only a SET with
			// equal old and new values is sent.
			NotificationChain msgs = null;
			if (sdmu != null)
				msgs = ((InternalEObject)sdmu).eInverseRemove(this, SdmuPackage.SDMU__MESURED_ITEM, Sdmu.class, msgs);
			if (newSdmu != null)
				msgs = ((InternalEObject)newSdmu).eInverseAdd(this, SdmuPackage.SDMU__MESURED_ITEM, Sdmu.class, msgs);
			msgs = basicSetSdmu(newSdmu, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.MESURED_ITEM__SDMU, newSdmu, newSdmu));
	}

	/**
	 * Called from the Sdmu side when it adds this item. The current owner is told to drop the item
	 * first, so two owners never both list it.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				if (sdmu != null)
					msgs = ((InternalEObject)sdmu).eInverseRemove(this, SdmuPackage.SDMU__MESURED_ITEM, Sdmu.class, msgs);
				return basicSetSdmu((Sdmu)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the owner drops this item; the field is cleared without calling back to that
	 * owner.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				return basicSetSdmu(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				if (resolve) return getSdmu();
				return basicGetSdmu();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				setSdmu((Sdmu)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Goes through setSdmu, so unsetting also removes the item from its owner's list.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				setSdmu((Sdmu)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SdmuPackage.MESURED_ITEM__SDMU:
				// Any non-null owner counts as set, an unresolved proxy included.
				return sdmu != null;
		}
		return super.eIsSet(featureID);
	}

} //MesuredItemImpl
