/*
 * Adapts a SingleObjectContainerDescriptor for EMF.Edit viewers. On top of the descriptors
 * inherited from ObjectContainerDescriptorItemProvider, it adds a property for the objects
 * reference list and one for the container name. It labels the node with its name and refreshes
 * that label when the name changes. The descriptor list is built once per provider instance and
 * then cached. The objects and name properties take their display text from the
 * ObjectReferenceList and ObjectContainer keys rather than from this type's keys.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a SingleObjectContainerDescriptor. */
public class SingleObjectContainerDescriptorItemProvider extends ObjectContainerDescriptorItemProvider {
	public SingleObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The superclass call creates and fills the list first, so objects and name follow the
	 * inherited entries; later calls return the cached list unchanged.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addObjectsPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * A reference property that is settable and single-line, with sorted candidate choices and no
	 * static image, unlike the attribute properties, which use the generic value image.
	 */
	protected void addObjectsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectReferenceList_objects_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectReferenceList_objects_feature", "_UI_ObjectReferenceList_type"),
				 MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectContainer_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectContainer_name_feature", "_UI_ObjectContainer_type"),
				 MyTrainPackage.Literals.OBJECT_CONTAINER__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/SingleObjectContainerDescriptor"));
	}

	/**
	 * A null or empty name falls back to the bare type label; a name of "Main" yields the type
	 * label, a space and "Main".
	 */
	@Override
	public String getText(Object object) {
		String label = ((SingleObjectContainerDescriptor)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SingleObjectContainerDescriptor_type") :
			getString("_UI_SingleObjectContainerDescriptor_type") + " " + label;
	}

	/**
	 * Only this type's name feature triggers a label-only refresh here. Every other feature,
	 * including the objects list, is left to ObjectContainerDescriptorItemProvider.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(SingleObjectContainerDescriptor.class)) {
			case MyTrainPackage.SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME:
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
