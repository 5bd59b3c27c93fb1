/*
 * Descriptor holding exactly one IdentifiableItem through a one-way containment reference, on top
 * of the metadata inherited from ObjectContainerDescriptorImpl. setObject releases the old item
 * and attaches the new one by passing the other end a negative id (EOPPOSITE_FEATURE_BASE minus
 * the feature id), which signals a reference with no opposite; the item then records this
 * descriptor as its container. basicSetObject only updates the field and queues the notification.
 * eInverseRemove is the path by which a held item leaving for another container clears the field
 * here.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Multiple Object Container Descriptor'. */
public class MultipleObjectContainerDescriptorImpl extends ObjectContainerDescriptorImpl implements MultipleObjectContainerDescriptor {
	/**
	 * While this is set, the held item's eContainer is this descriptor.
	 */
	protected IdentifiableItem object;

	protected MultipleObjectContainerDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR;
	}

	@Override
	public IdentifiableItem getObject() {
		return object;
	}

	/**
	 * Does not touch the item; the caller must already have done the inverse work, and the
	 * returned chain still has to be dispatched.
	 */
	public NotificationChain basicSetObject(IdentifiableItem newObject, NotificationChain msgs) {
		IdentifiableItem oldObject = object;
		object = newObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, oldObject, newObject);
			// Starts a new chain or appends to the one passed in, so one dispatch covers every
			// change.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setObject(IdentifiableItem newObject) {
		// Identity comparison: setting the same item again only sends a notification whose old and
		// new values are equal.
		if (newObject != object) {
			NotificationChain msgs = null;
			// Releases the old item so that it no longer has this descriptor as its container.
			if (object != null)
				msgs = ((InternalEObject)object).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, null, msgs);
			// Attaching an item first removes it from any previous container, so it moves here
			// instead of being shared.
			if (newObject != null)
				msgs = ((InternalEObject)newObject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, null, msgs);
			// The field is updated after both ends, and all collected notifications go out in one
			// dispatch.
			msgs = basicSetObject(newObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT, newObject, newObject));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				// Called when the held item is moved to another container; the field is cleared
				// without calling the item back.
				return basicSetObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				return getObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				setObject((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				setObject((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				// Unlike the list features, this is a plain null check, since a single reference
				// has no empty state.
				return object != null;
		}
		return super.eIsSet(featureID);
	}

} //MultipleObjectContainerDescriptorImpl
