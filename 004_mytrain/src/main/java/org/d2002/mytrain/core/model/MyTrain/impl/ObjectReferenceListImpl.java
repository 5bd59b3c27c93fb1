/*
 * Implements a list that refers to IdentifiableItem objects without owning them, reachable through
 * getObjects or the reflective feature-ID switches. The list is built on first access and resolves
 * proxies as elements are read; eSet and eUnset only refill or clear it, and other feature IDs go
 * to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/** An implementation of the model object 'Object Reference List'. */
public class ObjectReferenceListImpl extends EObjectImpl implements ObjectReferenceList {
	/**
	 * Null until getObjects runs; eIsSet reads it directly, so a never-fetched list and an emptied
	 * one both count as unset.
	 */
	protected EList<IdentifiableItem> objects;

	protected ObjectReferenceListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.OBJECT_REFERENCE_LIST;
	}

	@Override
	public EList<IdentifiableItem> getObjects() {
		if (objects == null) {
			objects = new EObjectResolvingEList<IdentifiableItem>(IdentifiableItem.class, this, MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS);
		}
		return objects;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS:
				return getObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS:
				// Clearing first leaves exactly newValue's elements; newValue must be a Collection
				// of IdentifiableItem.
				getObjects().clear();
				getObjects().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS:
				getObjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_REFERENCE_LIST__OBJECTS:
				return objects != null && !objects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ObjectReferenceListImpl
