/*
 * Describes one preference entry: a name, a PreferencePropertyType tag, an array flag, and three
 * content lists, owned child objects in part, non-owned references in reference, and strings in
 * value. Each list is built on first access by its getter, and the reflective switches map
 * MyTrainPackage feature IDs to those getters and setters. Only part is a containment list, so
 * eInverseRemove handles only that feature when a child moves elsewhere. Each scalar has a
 * declared default that eUnset restores and eIsSet compares against, so a property with type
 * UNDEFINED and array false reports both features as unset.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.PreferencePropertyType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Preference Property'. */
public class PreferencePropertyImpl extends EObjectImpl implements PreferenceProperty {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Owned children of any EObject class; created by getPart.
	 */
	protected EList<EObject> part;

	/**
	 * Non-owned references to any EObject; proxies resolve as elements are read. Created by
	 * getReference.
	 */
	protected EList<EObject> reference;

	/**
	 * Strings kept unique by the list itself; created by getValue.
	 */
	protected EList<String> value;

	protected static final PreferencePropertyType TYPE_EDEFAULT = PreferencePropertyType.UNDEFINED;

	protected PreferencePropertyType type = TYPE_EDEFAULT;

	protected static final boolean ARRAY_EDEFAULT = false;

	protected boolean array = ARRAY_EDEFAULT;

	protected PreferencePropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.PREFERENCE_PROPERTY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PREFERENCE_PROPERTY__NAME, oldName, name));
	}

	@Override
	public EList<EObject> getPart() {
		if (part == null) {
			part = new EObjectContainmentEList<EObject>(EObject.class, this, MyTrainPackage.PREFERENCE_PROPERTY__PART);
		}
		return part;
	}

	@Override
	public EList<EObject> getReference() {
		if (reference == null) {
			reference = new EObjectResolvingEList<EObject>(EObject.class, this, MyTrainPackage.PREFERENCE_PROPERTY__REFERENCE);
		}
		return reference;
	}

	@Override
	public EList<String> getValue() {
		if (value == null) {
			// The unique list skips a string already present, so adding "a" twice leaves one
			// entry, and eSet with a collection holding duplicates keeps only the first of each.
			value = new EDataTypeUniqueEList<String>(String.class, this, MyTrainPackage.PREFERENCE_PROPERTY__VALUE);
		}
		return value;
	}

	@Override
	public PreferencePropertyType getType() {
		return type;
	}

	@Override
	public void setType(PreferencePropertyType newType) {
		PreferencePropertyType oldType = type;
		// A null type is stored as UNDEFINED, so the field is never null; e.g. setType(null) after
		// a real type reports a change to UNDEFINED.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PREFERENCE_PROPERTY__TYPE, oldType, type));
	}

	@Override
	public boolean isArray() {
		return array;
	}

	@Override
	public void setArray(boolean newArray) {
		boolean oldArray = array;
		// The boolean old and new values go into the event unboxed, e.g. false then true on the
		// first setArray(true).
		array = newArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PREFERENCE_PROPERTY__ARRAY, oldArray, array));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_PROPERTY__PART:
				// Only part owns its elements, so only that feature removes a departing child; the
				// events are appended to msgs for the caller to deliver.
				return ((InternalEList<?>)getPart()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_PROPERTY__NAME:
				return getName();
			case MyTrainPackage.PREFERENCE_PROPERTY__PART:
				return getPart();
			case MyTrainPackage.PREFERENCE_PROPERTY__REFERENCE:
				return getReference();
			case MyTrainPackage.PREFERENCE_PROPERTY__VALUE:
				return getValue();
			case MyTrainPackage.PREFERENCE_PROPERTY__TYPE:
				return getType();
			case MyTrainPackage.PREFERENCE_PROPERTY__ARRAY:
				// The flag is autoboxed to Boolean for the Object result.
				return isArray();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_PROPERTY__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__PART:
				getPart().clear();
				getPart().addAll((Collection<? extends EObject>)newValue);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__REFERENCE:
				getReference().clear();
				getReference().addAll((Collection<? extends EObject>)newValue);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__VALUE:
				getValue().clear();
				getValue().addAll((Collection<? extends String>)newValue);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__TYPE:
				setType((PreferencePropertyType)newValue);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__ARRAY:
				// Unboxing means newValue must be a non-null Boolean.
				setArray((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__PART:
				getPart().clear();
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__REFERENCE:
				getReference().clear();
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__VALUE:
				getValue().clear();
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__TYPE:
				// Resetting to UNDEFINED makes eIsSet report the type as unset, while listeners
				// still receive a SET event.
				setType(TYPE_EDEFAULT);
				return;
			case MyTrainPackage.PREFERENCE_PROPERTY__ARRAY:
				setArray(ARRAY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PREFERENCE_PROPERTY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.PREFERENCE_PROPERTY__PART:
				return part != null && !part.isEmpty();
			case MyTrainPackage.PREFERENCE_PROPERTY__REFERENCE:
				return reference != null && !reference.isEmpty();
			case MyTrainPackage.PREFERENCE_PROPERTY__VALUE:
				return value != null && !value.isEmpty();
			case MyTrainPackage.PREFERENCE_PROPERTY__TYPE:
				// Enum literals are single instances, so identity comparison matches equality; an
				// explicit UNDEFINED still reads as unset.
				return type != TYPE_EDEFAULT;
			case MyTrainPackage.PREFERENCE_PROPERTY__ARRAY:
				return array != ARRAY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", value: ");
		// The value list prints through its own toString, e.g. [a, b], and a list never fetched
		// prints null; part and reference are not shown.
		result.append(value);
		result.append(", type: ");
		result.append(type);
		result.append(", array: ");
		result.append(array);
		result.append(')');
		return result.toString();
	}

} //PreferencePropertyImpl
