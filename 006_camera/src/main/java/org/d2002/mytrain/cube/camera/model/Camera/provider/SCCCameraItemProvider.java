/*
 * Extends the camera provider with the property descriptors, icon, label and refresh handling for
 * an SCCCamera's host, timeout, last IP and on-screen display. Each override either calls up to
 * CameraItemProvider first or leaves the features it does not handle to it, so the name and
 * inherited attributes behave as for any camera.
 */
package org.d2002.mytrain.cube.camera.model.Camera.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.SCCCamera;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a SCCCamera. */
public class SCCCameraItemProvider extends CameraItemProvider {
	public SCCCameraItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider: the super call adds the inherited and name descriptors first,
		// then host, timeout, last IP and on-screen display are appended in that order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addHostPropertyDescriptor(object);
			addTimeoutPropertyDescriptor(object);
			addLastIPPropertyDescriptor(object);
			addOnScreenDisplayPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addHostPropertyDescriptor(Object object) {
		// Host is editable, single-line, with unsorted choices, the generic value icon and no
		// category or filter flags; its labels come from the "_UI_SCCCamera_host_feature" key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SCCCamera_host_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SCCCamera_host_feature", "_UI_SCCCamera_type"),
				 CameraPackage.Literals.SCC_CAMERA__HOST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTimeoutPropertyDescriptor(Object object) {
		// Same settings as host except the integral value icon, which matches the int timeout.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SCCCamera_timeout_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SCCCamera_timeout_feature", "_UI_SCCCamera_type"),
				 CameraPackage.Literals.SCC_CAMERA__TIMEOUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addLastIPPropertyDescriptor(Object object) {
		// Last IP is a string and so uses the generic value icon like host.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SCCCamera_lastIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SCCCamera_lastIP_feature", "_UI_SCCCamera_type"),
				 CameraPackage.Literals.SCC_CAMERA__LAST_IP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addOnScreenDisplayPropertyDescriptor(Object object) {
		// The boolean value icon matches the boolean attribute; the other settings are those of
		// host.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SCCCamera_onScreenDisplay_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SCCCamera_onScreenDisplay_feature", "_UI_SCCCamera_type"),
				 CameraPackage.Literals.SCC_CAMERA__ON_SCREEN_DISPLAY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon at "full/obj16/SCCCamera" comes from the resource locator and passes through
		// overlayImage so the base provider can decorate it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/SCCCamera"));
	}

	@Override
	public String getText(Object object) {
		// Uses the SCCCamera type text: a camera named "Dock" shows that text, a space and "Dock",
		// and a null or empty name shows the type text alone; object must be an SCCCamera or the
		// cast throws.
		String label = ((SCCCamera)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SCCCamera_type") :
			getString("_UI_SCCCamera_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Any of the four SCC attributes triggers a label update without a content refresh; the
		// name and all other features go to CameraItemProvider.
		switch (notification.getFeatureID(SCCCamera.class)) {
			case CameraPackage.SCC_CAMERA__HOST:
			case CameraPackage.SCC_CAMERA__TIMEOUT:
			case CameraPackage.SCC_CAMERA__LAST_IP:
			case CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY:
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
