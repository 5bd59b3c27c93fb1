/*
 * Adapts an InternalResourceDescriptor on top of the external-descriptor provider, adding editable
 * plugin id, path and type properties, its own icon and a label built from its id. A change to any
 * of the three properties requests a label update; other features, including the id, go to the
 * inherited handlers. The new descriptors are appended once to the inherited list, after the id
 * entry.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a InternalResourceDescriptor. */
public class InternalResourceDescriptorItemProvider extends ExternalResourceDescriptorItemProvider {
	public InternalResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// With the list still null, super adds the id entry first; plugin id, path and type
			// then follow in that order.
			super.getPropertyDescriptors(object);

			addPluginIdPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addPluginIdPropertyDescriptor(Object object) {
		// The three entries are configured alike: settable, single-line, no sorted choices,
		// generic value icon, no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InternalResourceDescriptor_pluginId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InternalResourceDescriptor_pluginId_feature", "_UI_InternalResourceDescriptor_type"),
				 MyTrainPackage.Literals.INTERNAL_RESOURCE_DESCRIPTOR__PLUGIN_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addPathPropertyDescriptor(Object object) {
		// This path entry belongs to InternalResourceDescriptor and is separate from the path
		// feature of ExportedResource, though both are named path.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InternalResourceDescriptor_path_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InternalResourceDescriptor_path_feature", "_UI_InternalResourceDescriptor_type"),
				 MyTrainPackage.Literals.INTERNAL_RESOURCE_DESCRIPTOR__PATH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InternalResourceDescriptor_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InternalResourceDescriptor_type_feature", "_UI_InternalResourceDescriptor_type"),
				 MyTrainPackage.Literals.INTERNAL_RESOURCE_DESCRIPTOR__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InternalResourceDescriptor"));
	}

	@Override
	public String getText(Object object) {
		// The label uses the id, not the path or plugin id: id "i7" shows as the type name, a
		// space and "i7", and an empty id shows the type name alone.
		String label = ((InternalResourceDescriptor)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_InternalResourceDescriptor_type") :
			getString("_UI_InternalResourceDescriptor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs are looked up in this class's numbering, so only its three own attributes
		// match; the early return keeps the inherited handler from acting on them.
		switch (notification.getFeatureID(InternalResourceDescriptor.class)) {
			case MyTrainPackage.INTERNAL_RESOURCE_DESCRIPTOR__PLUGIN_ID:
			case MyTrainPackage.INTERNAL_RESOURCE_DESCRIPTOR__PATH:
			case MyTrainPackage.INTERNAL_RESOURCE_DESCRIPTOR__TYPE:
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
