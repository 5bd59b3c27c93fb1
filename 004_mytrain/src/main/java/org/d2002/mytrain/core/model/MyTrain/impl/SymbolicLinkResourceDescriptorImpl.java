/*
 * Stores a non-containment reference from a symbolic link descriptor to another
 * ExternalResourceDescriptor. getReferred resolves a proxy on demand and caches the resolved
 * object in the field. basicGetReferred returns the stored value unchanged, and eGet picks between
 * the two according to its resolve flag.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Symbolic Link Resource Descriptor'. */
public class SymbolicLinkResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements SymbolicLinkResourceDescriptor {
	protected ExternalResourceDescriptor referred;

	protected SymbolicLinkResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR;
	}

	@Override
	public ExternalResourceDescriptor getReferred() {
		// Resolution is attempted only when the stored value is a proxy. If eResolveProxy hands
		// back the same object, the field keeps the proxy and no event is sent.
		if (referred != null && referred.eIsProxy()) {
			InternalEObject oldReferred = (InternalEObject)referred;
			referred = (ExternalResourceDescriptor)eResolveProxy(oldReferred);
			// A RESOLVE event, not SET, tells listeners the value was swapped for its resolved
			// form rather than changed to a different target.
			if (referred != oldReferred) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED, oldReferred, referred));
			}
		}
		return referred;
	}

	public ExternalResourceDescriptor basicGetReferred() {
		return referred;
	}

	@Override
	public void setReferred(ExternalResourceDescriptor newReferred) {
		ExternalResourceDescriptor oldReferred = referred;
		referred = newReferred;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED, oldReferred, referred));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				// With resolve false the caller may receive an unresolved proxy, and no attempt is
				// made to load the target.
				if (resolve) return getReferred();
				return basicGetReferred();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				setReferred((ExternalResourceDescriptor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				// Unsetting stores null, which is also the only state eIsSet treats as unset.
				setReferred((ExternalResourceDescriptor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED:
				return referred != null;
		}
		return super.eIsSet(featureID);
	}

} //SymbolicLinkResourceDescriptorImpl
