/*
 * A warehouse section is itself an ItemContent that owns further ItemContent objects, which allows
 * sections to nest into a tree. The items list is two-way containment: adding an item sets that
 * item's SECTION feature to this section. The inverse add and remove methods keep the list in step
 * when the change starts from the item's side. Feature-ID translation also exposes the items list
 * under ItemContainer's ITEMS ID.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Ware House Section'. */
public class WareHouseSectionImpl extends ItemContentImpl implements WareHouseSection {
	protected EList<ItemContent> items;

	protected WareHouseSectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.WARE_HOUSE_SECTION;
	}

	@Override
	public EList<ItemContent> getItems() {
		if (items == null) {
			// The last argument names the opposite feature ITEM_CONTENT__SECTION, so each change
			// to the list also updates the item's back reference to its section.
			items = new EObjectContainmentWithInverseEList<ItemContent>(ItemContent.class, this, MyTrainPackage.WARE_HOUSE_SECTION__ITEMS, MyTrainPackage.ITEM_CONTENT__SECTION);
		}
		return items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				// Reached when an item's section is set to this one from the item's side. basicAdd
				// inserts without calling back into the item, which stops the two ends from
				// updating each other endlessly.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getItems()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				// Reached when an item leaves this section from its own side. basicRemove removes
				// it without another inverse call.
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				// Clearing first detaches every current item, then addAll attaches the new ones.
				// The value must be a Collection of ItemContent, or the cast fails after the
				// clear.
				getItems().clear();
				getItems().addAll((Collection<? extends ItemContent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				getItems().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				// The field is read directly so the list is not created just to be checked, and an
				// empty list counts as unset.
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only the ItemContainer view is translated. For that interface every ID other than items
		// yields -1.
		if (baseClass == ItemContainer.class) {
			switch (derivedFeatureID) {
				case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS: return MyTrainPackage.ITEM_CONTAINER__ITEMS;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ItemContainer.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.ITEM_CONTAINER__ITEMS: return MyTrainPackage.WARE_HOUSE_SECTION__ITEMS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //WareHouseSectionImpl
