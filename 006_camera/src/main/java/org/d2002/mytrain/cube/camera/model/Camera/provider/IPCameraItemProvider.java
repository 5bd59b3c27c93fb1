/*
 * Extends the camera provider with the property descriptors, icon, label and refresh handling for
 * an IPCamera's url and connection string. Each override either calls up to CameraItemProvider
 * first or leaves the features it does not handle to it, so the name and inherited attributes keep
 * working unchanged.
 */
package org.d2002.mytrain.cube.camera.model.Camera.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a IPCamera. */
public class IPCameraItemProvider extends CameraItemProvider {
	public IPCameraItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider: the super call adds the inherited and name descriptors first,
		// then url and connection string are appended in that order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addUrlPropertyDescriptor(object);
			addConnectionStringPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addUrlPropertyDescriptor(Object object) {
		// url is editable, single-line, with unsorted choices, the generic value icon and no
		// category or filter flags; its labels come from the "_UI_IPCamera_url_feature" key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IPCamera_url_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IPCamera_url_feature", "_UI_IPCamera_type"),
				 CameraPackage.Literals.IP_CAMERA__URL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addConnectionStringPropertyDescriptor(Object object) {
		// Connection string uses the same settings as url, with its labels under
		// "_UI_IPCamera_connectionString_feature".
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IPCamera_connectionString_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IPCamera_connectionString_feature", "_UI_IPCamera_type"),
				 CameraPackage.Literals.IP_CAMERA__CONNECTION_STRING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon at "full/obj16/IPCamera" comes from the resource locator and passes through
		// overlayImage so the base provider can decorate it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IPCamera"));
	}

	@Override
	public String getText(Object object) {
		// Replaces the camera label with the IPCamera type text: a camera named "Cam1" shows that
		// text, a space and "Cam1", and a null or empty name shows the type text alone.
		String label = ((IPCamera)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_IPCamera_type") :
			getString("_UI_IPCamera_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// A url or connection string change triggers a label update without a content refresh; the
		// name and all other features go to CameraItemProvider.
		switch (notification.getFeatureID(IPCamera.class)) {
			case CameraPackage.IP_CAMERA__URL:
			case CameraPackage.IP_CAMERA__CONNECTION_STRING:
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
