/*
 * Groups two owned collections, exported items and exported resources, under one object. Each list
 * is created on first access and owns its elements, so an ExportedItem or ExportedResource put
 * here is detached from any other container. The reflective switches map the two feature IDs to
 * those lists and pass the rest to EObjectImpl. eInverseRemove lets EMF pull a child out when it
 * is moved elsewhere.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Export Items'. */
public class ExportItemsImpl extends EObjectImpl implements ExportItems {
	/**
	 * Both lists stay null until their getter runs; eIsSet reads the fields, so it never creates
	 * them.
	 */
	protected EList<ExportedItem> exportedItem;

	protected EList<ExportedResource> exportedResource;

	protected ExportItemsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXPORT_ITEMS;
	}

	@Override
	public EList<ExportedItem> getExportedItem() {
		if (exportedItem == null) {
			exportedItem = new EObjectContainmentEList<ExportedItem>(ExportedItem.class, this, MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM);
		}
		return exportedItem;
	}

	@Override
	public EList<ExportedResource> getExportedResource() {
		if (exportedResource == null) {
			exportedResource = new EObjectContainmentEList<ExportedResource>(ExportedResource.class, this, MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE);
		}
		return exportedResource;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
				// The featureID names the list the departing child sits in, so the removal reaches
				// the right one.
				return ((InternalEList<?>)getExportedItem()).basicRemove(otherEnd, msgs);
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				return ((InternalEList<?>)getExportedResource()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
				return getExportedItem();
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				return getExportedResource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
				// Clear then addAll, so old entries lose this container before the new ones join;
				// the value must be a Collection of ExportedItem.
				getExportedItem().clear();
				getExportedItem().addAll((Collection<? extends ExportedItem>)newValue);
				return;
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				// Same replacement rule for resources; the value must be a Collection of
				// ExportedResource.
				getExportedResource().clear();
				getExportedResource().addAll((Collection<? extends ExportedResource>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
				// Unset empties the list rather than nulling the field, so the same list instance
				// stays in use.
				getExportedItem().clear();
				return;
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				getExportedResource().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
				return exportedItem != null && !exportedItem.isEmpty();
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				return exportedResource != null && !exportedResource.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ExportItemsImpl
