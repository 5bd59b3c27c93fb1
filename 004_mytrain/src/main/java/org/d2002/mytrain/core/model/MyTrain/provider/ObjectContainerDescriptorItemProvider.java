/*
 * Adapts ObjectContainerDescriptor objects for EMF editors. On top of the inherited properties it
 * adds five editable entries (creation, modification, author, deleted, version) and labels each
 * object by type name and id. Changes to any of the five become label updates. The descriptor list
 * is built once per provider, and the multiple-container descriptor provider reuses it by calling
 * this method first.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ObjectContainerDescriptor. */
public class ObjectContainerDescriptorItemProvider extends IdentifiableItemItemProvider {
	public ObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass call must come first, because it creates the list and adds the inherited
		// entries. The five entries below are then appended in this fixed order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCreationPropertyDescriptor(object);
			addModificationPropertyDescriptor(object);
			addAuthorPropertyDescriptor(object);
			addDeletedPropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addCreationPropertyDescriptor(Object object) {
		// The entry is settable, single-line, has unsorted choices and no category, and shows the
		// generic value icon. The other four entries use the same settings, except for their
		// icons.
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
		// BOOLEAN_VALUE_IMAGE gives the deleted entry a true/false icon. Otherwise it is
		// configured like its neighbours.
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
		// INTEGRAL_VALUE_IMAGE gives the version entry a whole-number icon.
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

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ObjectContainerDescriptor"));
	}

	@Override
	public String getText(Object object) {
		String label = ((ObjectContainerDescriptor)object).getId();
		// A null or empty id shows only the type name. An id of "d3" shows the type name, a space
		// and "d3".
		return label == null || label.length() == 0 ?
			getString("_UI_ObjectContainerDescriptor_type") :
			getString("_UI_ObjectContainerDescriptor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ObjectContainerDescriptor.class)) {
			// All five features share one branch, because each changes only the text tied to this
			// node. That branch sends a label update without a content refresh. Features outside
			// the switch, including inherited ones, go to the superclass.
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION:
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED:
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
