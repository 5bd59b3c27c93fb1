/*
 * Adapts FolderItem objects for EMF editing by adding editable name and description properties on
 * top of the IdentifiableItemItemProvider base, and labels items by their name. The descriptor
 * list is built once and cached; subclasses such as DecoderItemProvider call this method first and
 * then append their own entries. Changes to name and description become label-only viewer updates,
 * and every other change goes up to the base provider.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.FolderItem;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a FolderItem. */
public class FolderItemItemProvider extends IdentifiableItemItemProvider {
	public FolderItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Fills the list lazily. The superclass call allocates the shared list and adds its
		// descriptors, then name and description follow. Subclasses keep appending to this same
		// list object.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addDescriptionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FolderItem_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FolderItem_name_feature", "_UI_FolderItem_type"),
				 Cube_dccPackage.Literals.FOLDER_ITEM__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FolderItem_description_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FolderItem_description_feature", "_UI_FolderItem_type"),
				 Cube_dccPackage.Literals.FOLDER_ITEM__DESCRIPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name gives the localized FolderItem type name on its own; otherwise the
		// name follows it after a single space.
		String label = ((FolderItem)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_FolderItem_type") :
			getString("_UI_FolderItem_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Updates the child bookkeeping before any notification is fired or passed up.
		updateChildren(notification);

		switch (notification.getFeatureID(FolderItem.class)) {
			case Cube_dccPackage.FOLDER_ITEM__NAME:
			case Cube_dccPackage.FOLDER_ITEM__DESCRIPTION:
				// Name and description only change the item's text, so a label update without a
				// content refresh is enough.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child templates of its own; only what the base provider offers is collected.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
