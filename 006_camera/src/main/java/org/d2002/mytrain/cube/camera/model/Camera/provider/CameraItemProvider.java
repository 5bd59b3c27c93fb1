/*
 * Supplies the property descriptor, label and change handling shared by all Camera objects in
 * editors, building on IdentifiableItemItemProvider. The IP and SCC camera providers extend each
 * step and call up to it first, or fall back to it for features they do not handle.
 */
package org.d2002.mytrain.cube.camera.model.Camera.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Camera. */
public class CameraItemProvider extends IdentifiableItemItemProvider {
	public CameraItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and then cached; the super call runs first so
		// inherited descriptors precede the name descriptor.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		// Name is editable, single-line, with unsorted choices, the generic value icon and no
		// category or filter flags; its labels come from the "_UI_Camera_name_feature" key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Camera_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Camera_name_feature", "_UI_Camera_type"),
				 CameraPackage.Literals.CAMERA__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public String getText(Object object) {
		// object must be a Camera or the cast throws. A camera named "Front" gets the
		// "_UI_Camera_type" text, a space and "Front"; a null or empty name gives the type text
		// alone.
		String label = ((Camera)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Camera_type") :
			getString("_UI_Camera_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// A name change asks viewers for a label update only, without a content refresh; every
		// other feature is left to the superclass.
		switch (notification.getFeatureID(Camera.class)) {
			case CameraPackage.CAMERA__NAME:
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
