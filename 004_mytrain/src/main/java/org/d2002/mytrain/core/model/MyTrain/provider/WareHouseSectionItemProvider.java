/*
 * Adapts a WareHouseSection for EMF.Edit tree viewers. The items containment becomes its children,
 * and new ProductItem and WareHouseSection objects are offered as creatable items, so sections can
 * hold products and nested sections. Changes to the item list refresh the subtree. It adds no
 * properties of its own and labels each section by its id.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a WareHouseSection. */
public class WareHouseSectionItemProvider extends ItemContentItemProvider {
	public WareHouseSectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Built once: after the superclass creates the list, ITEM_CONTAINER__ITEMS is added, so the
	 * tree shows each contained item below the section.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.ITEM_CONTAINER__ITEMS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/WareHouseSection"));
	}

	@Override
	public String getText(Object object) {
		String label = ((WareHouseSection)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_WareHouseSection_type") :
			getString("_UI_WareHouseSection_type") + " " + label;
	}

	/**
	 * A change to WARE_HOUSE_SECTION__ITEMS fires a content refresh without a label update and
	 * returns; other features go to ItemContentItemProvider.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(WareHouseSection.class)) {
			case MyTrainPackage.WARE_HOUSE_SECTION__ITEMS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Appends two options after the superclass's, in this order: a new ProductItem, then a new
	 * WareHouseSection, both into the items feature. Each call creates fresh instances through
	 * MyTrainFactory.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ITEM_CONTAINER__ITEMS,
				 MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ITEM_CONTAINER__ITEMS,
				 MyTrainFactory.eINSTANCE.createWareHouseSection()));
	}

}
