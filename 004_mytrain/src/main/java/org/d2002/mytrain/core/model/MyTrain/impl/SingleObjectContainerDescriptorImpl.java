/*
 * Extends ObjectContainerDescriptorImpl with a list of referenced IdentifiableItems and a name,
 * both reachable reflectively by feature ID. The class also implements the ObjectReferenceList and
 * ObjectContainer interfaces. The two feature-ID translation methods therefore map this class's
 * IDs for objects and name to those interfaces' IDs and back, so code written against either
 * interface reaches the same fields. The objects list holds plain references, not containment, so
 * the items stay in their own containers.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/** An implementation of the model object 'Single Object Container Descriptor'. */
public class SingleObjectContainerDescriptorImpl extends ObjectContainerDescriptorImpl implements SingleObjectContainerDescriptor {
	protected EList<IdentifiableItem> objects;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected SingleObjectContainerDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.SINGLE_OBJECT_CONTAINER_DESCRIPTOR;
	}

	@Override
	public EList<IdentifiableItem> getObjects() {
		if (objects == null) {
			// EObjectResolvingEList holds non-containment references and resolves proxies as
			// elements are read. Adding an item here never changes its container.
			objects = new EObjectResolvingEList<IdentifiableItem>(IdentifiableItem.class, this, MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS);
		}
		return objects;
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
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				return getObjects();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				getObjects().clear();
				// Setting clears the list and then adds everything from the given value. A value
				// that is not a Collection throws ClassCastException after the clear has already
				// happened.
				getObjects().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				getObjects().clear();
				return;
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS:
				// The check reads the field, not getObjects, so asking about an untouched
				// descriptor does not create the list. An empty list counts as unset.
				return objects != null && !objects.isEmpty();
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Each interface branch returns -1 for any ID it does not translate. Only objects and name
		// are mapped, and other IDs asked about in terms of these interfaces stop here instead of
		// reaching the superclass.
		if (baseClass == ObjectReferenceList.class) {
			switch (derivedFeatureID) {
				// For example, asking about this class's objects ID in terms of
				// ObjectReferenceList yields OBJECT_REFERENCE_LIST__OBJECTS.
				case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS: return MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS;
				default: return -1;
			}
		}
		if (baseClass == ObjectContainer.class) {
			switch (derivedFeatureID) {
				case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME: return MyTrainPackage.OBJECT_CONTAINER__NAME;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID: an interface's feature ID is turned
		// back into this class's ID, which eGet and eSet then switch on. Both tables must stay in
		// step, or a feature reached through an interface would land on the wrong field.
		if (baseClass == ObjectReferenceList.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS: return MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS;
				default: return -1;
			}
		}
		if (baseClass == ObjectContainer.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.OBJECT_CONTAINER__NAME: return MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited description is printed, without the name.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //SingleObjectContainerDescriptorImpl
