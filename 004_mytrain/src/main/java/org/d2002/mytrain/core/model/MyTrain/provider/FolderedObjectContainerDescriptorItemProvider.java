/*
 * Adapts a FolderedObjectContainerDescriptor by extending the object-folder provider with six
 * editable properties: creation, modification, author, deleted flag, version and controller. The
 * first five use the ObjectContainerDescriptor keys and features, while the controller uses this
 * class's own, so the same strings appear wherever those features are shown. notifyChanged turns a
 * change to any of the six into a label update; the label and icon themselves are inherited.
 * Descriptors are built once and appended after the folder's inherited entries.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a FolderedObjectContainerDescriptor. */
public class FolderedObjectContainerDescriptorItemProvider extends ObjectFolderItemProvider {
	public FolderedObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// super runs while the list is still null, so the folder provider fills it first; the
			// six entries below follow in this order and are never added twice.
			super.getPropertyDescriptors(object);

			addCreationPropertyDescriptor(object);
			addModificationPropertyDescriptor(object);
			addAuthorPropertyDescriptor(object);
			addDeletedPropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addControllerPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addCreationPropertyDescriptor(Object object) {
		// Uses the OBJECT_CONTAINER_DESCRIPTOR feature literal, so the descriptor edits the
		// inherited feature directly; settable, single-line, no sorted choices, generic value
		// icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainerDescriptor_creation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainerDescriptor_creation_feature", "_UI_ObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__CREATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addModificationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainerDescriptor_modification_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainerDescriptor_modification_feature", "_UI_ObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAuthorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainerDescriptor_author_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainerDescriptor_author_feature", "_UI_ObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDeletedPropertyDescriptor(Object object) {
		// The deleted flag gets the boolean value icon; the other entries use the generic or
		// integral icons.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainerDescriptor_deleted_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainerDescriptor_deleted_feature", "_UI_ObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__DELETED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addVersionPropertyDescriptor(Object object) {
		// The feature comes from ObjectContainerDescriptor like the four entries above, and it is
		// shown with the integral value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainerDescriptor_version_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainerDescriptor_version_feature", "_UI_ObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR__VERSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addControllerPropertyDescriptor(Object object) {
		// Only this entry uses FolderedObjectContainerDescriptor keys and feature literal.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FolderedObjectContainerDescriptor_controller_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FolderedObjectContainerDescriptor_controller_feature", "_UI_FolderedObjectContainerDescriptor_type"),
				 MyTrainPackage.Literals.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// getFeatureID translates each notification into this class's feature numbering, which is
		// why the inherited ObjectContainerDescriptor features are matched here under
		// FOLDERED_OBJECT_CONTAINER_DESCRIPTOR constants.
		switch (notification.getFeatureID(FolderedObjectContainerDescriptor.class)) {
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CREATION:
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__DELETED:
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__VERSION:
			case MyTrainPackage.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER:
				// None of the six is a containment change, so the viewer only refreshes this
				// element's label; returning skips the folder provider's handler, which still gets
				// every other feature.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no new-child options beyond those the folder provider offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
