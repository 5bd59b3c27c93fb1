/*
 * Adapts a FileResourceDescriptor on top of the external-descriptor provider, adding editable file
 * name, signature and type properties plus its own icon and label type name. A change to any of
 * the three properties triggers a label update rather than a child refresh. Descriptors are
 * appended once to the inherited list that already holds the id entry.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a FileResourceDescriptor. */
public class FileResourceDescriptorItemProvider extends ExternalResourceDescriptorItemProvider {
	public FileResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// super first builds the list with the inherited id entry; the three entries below
			// then follow in this fixed order.
			super.getPropertyDescriptors(object);

			addFileNamePropertyDescriptor(object);
			addSignaturePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addFileNamePropertyDescriptor(Object object) {
		// All three file descriptors share the same settings: settable, single-line, no sorted
		// choices, generic value icon, no category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FileResourceDescriptor_fileName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FileResourceDescriptor_fileName_feature", "_UI_FileResourceDescriptor_type"),
				 MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__FILE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSignaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FileResourceDescriptor_signature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FileResourceDescriptor_signature_feature", "_UI_FileResourceDescriptor_type"),
				 MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__SIGNATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTypePropertyDescriptor(Object object) {
		// The display name key for this attribute ends in _type_feature, while
		// _UI_FileResourceDescriptor_type is the class's own type name used in the description.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FileResourceDescriptor_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FileResourceDescriptor_type_feature", "_UI_FileResourceDescriptor_type"),
				 MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// Replaces the inherited identifiable-item icon with the file descriptor icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/FileResourceDescriptor"));
	}

	@Override
	public String getText(Object object) {
		// The label uses the inherited id, not the file name, so the text does not depend on the
		// file name.
		String label = ((FileResourceDescriptor)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_FileResourceDescriptor_type") :
			getString("_UI_FileResourceDescriptor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Changes to any of the three file features become label updates; everything else,
		// including the id, is passed to the inherited handlers.
		switch (notification.getFeatureID(FileResourceDescriptor.class)) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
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
