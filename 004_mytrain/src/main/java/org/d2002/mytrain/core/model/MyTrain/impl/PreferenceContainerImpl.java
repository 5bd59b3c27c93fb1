/*
 * Holds a version string and an owned list of PreferenceProperty children. Properties added
 * through getProperty become contained here, and eInverseRemove drops one from the list when it
 * moves to another container. A version change raises a SET notification with old and new values
 * when adapters listen. Generic access goes through the eGet, eSet, eUnset and eIsSet switches on
 * MyTrainPackage feature IDs, and any other ID is handed to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.PreferenceContainer;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Preference Container'. */
public class PreferenceContainerImpl extends EObjectImpl implements PreferenceContainer {
	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	/**
	 * Built lazily by getProperty; eIsSet treats null and empty alike as unset.
	 */
	protected EList<PreferenceProperty> property;

	protected PreferenceContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.PREFERENCE_CONTAINER;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		// The old value is saved before assignment so the event shows the change, e.g. old null
		// and new "a" on the first setVersion("a").
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PREFERENCE_CONTAINER__VERSION, oldVersion, version));
	}

	@Override
	public EList<PreferenceProperty> getProperty() {
		if (property == null) {
			// Containment list: each added property gets this object as its container and is
			// removed from any container it had before.
			property = new EObjectContainmentEList<PreferenceProperty>(PreferenceProperty.class, this, MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY);
		}
		return property;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				// Called when a contained property moves elsewhere; basicRemove takes it out of
				// the list and appends its events to msgs for the caller to send.
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_CONTAINER__VERSION:
				return getVersion();
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				return getProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_CONTAINER__VERSION:
				setVersion((String)newValue);
				return;
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				// newValue must be a Collection of PreferenceProperty; clear then addAll leaves
				// exactly those elements, each now contained here.
				getProperty().clear();
				getProperty().addAll((Collection<? extends PreferenceProperty>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_CONTAINER__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				getProperty().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_CONTAINER__VERSION:
				// With a null default the version reads as set whenever it is non-null.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				return property != null && !property.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Non-proxies append the version to the inherited text, e.g. " (version: null)" before any
		// version is set.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //PreferenceContainerImpl
