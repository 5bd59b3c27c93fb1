/*
 * Holds a plain list of references to arbitrary EObjects without owning them, exposed through
 * getObjects and the reflective switches for that single feature. No eInverseRemove override
 * appears because nothing here is contained.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/** An implementation of the model object 'EObject Reference List'. */
public class EObjectReferenceListImpl extends EObjectImpl implements EObjectReferenceList {
	/**
	 * Null until getObjects first runs.
	 */
	protected EList<EObject> objects;

	protected EObjectReferenceListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EOBJECT_REFERENCE_LIST;
	}

	@Override
	public EList<EObject> getObjects() {
		if (objects == null) {
			// A resolving, non-containment list: adding an object leaves its container unchanged,
			// and proxies in the list are resolved when read through get.
			objects = new EObjectResolvingEList<EObject>(EObject.class, this, MyTrainPackage.EOBJECT_REFERENCE_LIST__OBJECTS);
		}
		return objects;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EOBJECT_REFERENCE_LIST__OBJECTS:
				return getObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EOBJECT_REFERENCE_LIST__OBJECTS:
				// Replaces the contents by clear then addAll; the referenced objects themselves
				// are not touched.
				getObjects().clear();
				getObjects().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EOBJECT_REFERENCE_LIST__OBJECTS:
				getObjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EOBJECT_REFERENCE_LIST__OBJECTS:
				// Reads the field so the check never allocates; an empty list counts as unset.
				return objects != null && !objects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EObjectReferenceListImpl
