/*
 * Adapts an ExportedResource for EMF editors. Its path is shown as an editable property and
 * appended to the label, while the resource containment holds one of four resource descriptor
 * kinds, offered as new-child choices. notifyChanged splits the two features: a path change only
 * relabels the element, a resource change refreshes its children. Descriptors and children
 * features are both computed lazily and cached in inherited fields.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ExportedResource. */
public class ExportedResourceItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ExportedResourceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// super runs first and creates the empty list, so the path entry lands after whatever
			// the base adds.
			addPathPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addPathPropertyDescriptor(Object object) {
		// Settable, single-line, no sorted choices, shown with the generic value icon and with no
		// category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ExportedResource_path_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ExportedResource_path_feature", "_UI_ExportedResource_type"),
				 MyTrainPackage.Literals.EXPORTED_RESOURCE__PATH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// With a single children feature, the inherited getChildFeature has only this one to
			// test.
			childrenFeatures.add(MyTrainPackage.Literals.EXPORTED_RESOURCE__RESOURCE);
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
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ExportedResource"));
	}

	@Override
	public String getText(Object object) {
		// Example: path "out/a.txt" gives the type name, a space, then "out/a.txt"; a null or
		// empty path gives the type name alone.
		String label = ((ExportedResource)object).getPath();
		return label == null || label.length() == 0 ?
			getString("_UI_ExportedResource_type") :
			getString("_UI_ExportedResource_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ExportedResource.class)) {
			case MyTrainPackage.EXPORTED_RESOURCE__PATH:
				// The label embeds the path, so only a label update is requested; the return skips
				// the inherited handler.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MyTrainPackage.EXPORTED_RESOURCE__RESOURCE:
				// Replacing the contained descriptor changes the tree below this element, so its
				// children are refreshed instead.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// All four entries target the same resource feature, so the menu offers each descriptor
		// kind as an alternative for it, in this order.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_RESOURCE__RESOURCE,
				 MyTrainFactory.eINSTANCE.createInternetResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_RESOURCE__RESOURCE,
				 MyTrainFactory.eINSTANCE.createFileResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_RESOURCE__RESOURCE,
				 MyTrainFactory.eINSTANCE.createInternalResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_RESOURCE__RESOURCE,
				 MyTrainFactory.eINSTANCE.createSymbolicLinkResourceDescriptor()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
