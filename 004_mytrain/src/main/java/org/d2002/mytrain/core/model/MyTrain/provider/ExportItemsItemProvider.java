/*
 * Adapts an ExportItems container for EMF tree editors. Its exported items and exported resources
 * are shown as tree children, offered as new-child choices, and refreshed when either containment
 * list changes. It adds no property sheet entries of its own. Labels and the icon come from the
 * factory's resource locator, which the other members reach through getResourceLocator.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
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

/** This is the item provider adapter for a ExportItems. */
public class ExportItemsItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ExportItemsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The inherited implementation only creates an empty list when the field is missing, so
		// this provider exposes no properties.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Both features are appended once, after super creates the empty list; their order is the
		// order children are gathered and the order in which getChildFeature tries them.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.EXPORT_ITEMS__EXPORTED_ITEM);
			childrenFeatures.add(MyTrainPackage.Literals.EXPORT_ITEMS__EXPORTED_RESOURCE);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates to the inherited lookup, which tests the features from getChildrenFeatures in
	 * order and returns the first one that accepts the child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ExportItems"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_ExportItems_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so any stored child wrappers are in step with the model before
		// viewers react.
		updateChildren(notification);

		switch (notification.getFeatureID(ExportItems.class)) {
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_ITEM:
			case MyTrainPackage.EXPORT_ITEMS__EXPORTED_RESOURCE:
				// A change to either list refreshes this element's children without relabelling
				// it, and the early return keeps the inherited handler from also seeing it.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs a containment feature with a fresh prototype; new instances are created
		// on every call, so no prototype is shared between requests.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORT_ITEMS__EXPORTED_ITEM,
				 MyTrainFactory.eINSTANCE.createExportedItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORT_ITEMS__EXPORTED_RESOURCE,
				 MyTrainFactory.eINSTANCE.createExportedResource()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
