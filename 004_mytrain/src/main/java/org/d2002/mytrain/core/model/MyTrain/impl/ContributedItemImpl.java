/*
 * Abstract base for model objects that own a list of ContributorItem children. Subclasses inherit
 * the lazily created contributor list and the reflective switches. Those switches handle only this
 * one feature and pass every other feature ID up the hierarchy.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Contributed Item'. */
public abstract class ContributedItemImpl extends EObjectImpl implements ContributedItem {
	/**
	 * Null until getContributor first runs; eIsSet checks the field directly, so asking never
	 * creates it.
	 */
	protected EList<ContributorItem> contributor;

	protected ContributedItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.CONTRIBUTED_ITEM;
	}

	@Override
	public EList<ContributorItem> getContributor() {
		if (contributor == null) {
			// Containment list: each ContributorItem added here takes this object as its container
			// and is detached from any earlier one.
			contributor = new EObjectContainmentEList<ContributorItem>(ContributorItem.class, this, MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR);
		}
		return contributor;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR:
				// Called when a contributor is moved to another container; removes it here without
				// a second inverse call.
				return ((InternalEList<?>)getContributor()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR:
				return getContributor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR:
				// Every old contributor is removed and loses its container before the new ones are
				// added. A value that is not a Collection of ContributorItem fails the cast only
				// after the clear, leaving the list empty.
				getContributor().clear();
				getContributor().addAll((Collection<? extends ContributorItem>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR:
				getContributor().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTED_ITEM__CONTRIBUTOR:
				// An empty list counts as unset, the same as a list never created.
				return contributor != null && !contributor.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ContributedItemImpl
