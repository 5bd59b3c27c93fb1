/*
 * Pairs a path string with an owned ExternalResourceDescriptor. The descriptor is a single
 * containment reference. setResource releases the old descriptor, claims the new one, updates the
 * field through basicSetResource and dispatches the queued notifications once. A descriptor has
 * only one container, so claiming one here takes it out of any earlier owner, such as a category's
 * descriptors list. eInverseRemove clears the field when the descriptor is moved away.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Exported Resource'. */
public class ExportedResourceImpl extends EObjectImpl implements ExportedResource {
	/**
	 * Null default for path; eUnset restores it, and eIsSet counts only a non-null path.
	 */
	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	/**
	 * Owned descriptor; update it through setResource so its container link matches this field.
	 */
	protected ExternalResourceDescriptor resource;

	protected ExportedResourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXPORTED_RESOURCE;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_RESOURCE__PATH, oldPath, path));
	}

	@Override
	public ExternalResourceDescriptor getResource() {
		return resource;
	}

	/**
	 * Writes the field and queues the SET notification onto msgs, or starts a chain when msgs is
	 * null; no inverse calls happen here, and the caller dispatches.
	 */
	public NotificationChain basicSetResource(ExternalResourceDescriptor newResource, NotificationChain msgs) {
		ExternalResourceDescriptor oldResource = resource;
		resource = newResource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_RESOURCE__RESOURCE, oldResource, newResource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setResource(ExternalResourceDescriptor newResource) {
		// Same descriptor again: no container change, only a touch notification with equal old and
		// new values when adapters are listening.
		if (newResource != resource) {
			NotificationChain msgs = null;
			// Release the old descriptor, then claim the new one; the offset from
			// EOPPOSITE_FEATURE_BASE marks this as containment through this feature rather than a
			// named opposite.
			if (resource != null)
				msgs = ((InternalEObject)resource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.EXPORTED_RESOURCE__RESOURCE, null, msgs);
			if (newResource != null)
				msgs = ((InternalEObject)newResource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.EXPORTED_RESOURCE__RESOURCE, null, msgs);
			msgs = basicSetResource(newResource, msgs);
			// Sends, in one pass, all notifications gathered by the inverse calls and by
			// basicSetResource.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_RESOURCE__RESOURCE, newResource, newResource));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				// Called when the descriptor is moved to another container; clears only this side.
				return basicSetResource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_RESOURCE__PATH:
				return getPath();
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				return getResource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_RESOURCE__PATH:
				setPath((String)newValue);
				return;
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				setResource((ExternalResourceDescriptor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_RESOURCE__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				// Routed through setResource so the descriptor is released from this container as
				// well as dropped from the field.
				setResource((ExternalResourceDescriptor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_RESOURCE__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				return resource != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only path is printed; the descriptor is left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(')');
		return result.toString();
	}

} //ExportedResourceImpl
