/*
 * Presents ItemContainer objects in EMF tree and property views. Its items reference supplies the
 * tree children, and product items and warehouse sections are offered as new children. The label
 * is the fixed type name, and changes to items cause a structural refresh of the node. Strings and
 * icons are resolved through the adapter factory, which must also implement
 * IChildCreationExtender.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ItemContainer. */
public class ItemContainerItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ItemContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// No descriptors of its own are added, so the sheet shows only what the superclass
		// supplies. That list is built on the first call and cached.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Registering ITEMS here makes the framework list its contents as tree children and use
		// that feature for add, paste and drag-and-drop. The collection is built once and then
		// reused.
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
	public String getText(Object object) {
		// Every container gets the same label, because no attribute of the object is read.
		return getString("_UI_ItemContainer_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ItemContainer.class)) {
			case MyTrainPackage.ITEM_CONTAINER__ITEMS:
				// Adding or removing items changes which children are shown. The notification
				// therefore asks for a content refresh (third argument true) rather than a label
				// update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor pairs ITEMS with a new prototype from the factory. Fresh instances are
		// made on every call, and they are appended after the superclass entries in this order.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ITEM_CONTAINER__ITEMS,
				 MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ITEM_CONTAINER__ITEMS,
				 MyTrainFactory.eINSTANCE.createWareHouseSection()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// All string and image lookups made by this provider go through this locator. The cast
		// throws if the adapter factory does not implement IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
