package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.swt.graphics.Image;

/**
 * This is the item provider adapter for a
 * {@link org.d2002.mytrain.core.model.MyTrain.MyNetDevice} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated NOT
 */
public class MyNetDeviceItemProvider extends IdentifiableItemItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public MyNetDeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDeviceIDPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addDeviceStatusPropertyDescriptor(object);
			addUrl1PropertyDescriptor(object);
			addUrl2PropertyDescriptor(object);
			addUrl3PropertyDescriptor(object);
			addUrl4PropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Device ID feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_deviceID_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceID_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_deviceName_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceName_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Status feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_deviceStatus_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceStatus_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url1 feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addUrl1PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_url1_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url1_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__URL1, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url2 feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addUrl2PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_url2_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url2_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__URL2, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url3 feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addUrl3PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_url3_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url3_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__URL3, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url4 feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addUrl4PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MyNetDevice_url4_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url4_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_MyNetDevice_type"), //$NON-NLS-1$
				MyTrainPackage.Literals.MY_NET_DEVICE__URL4, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the overlay image for the device status. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return ResourceManager.Overlay.getImage(getStatusOverlay(((MyNetDevice) object).getDeviceStatus()));
	}

	public static ResourceManager.Overlay getStatusOverlay(MyNetDeviceStatus deviceStatus) {
		switch (deviceStatus) {
		case UNPAIRED:
			return null;
		case PAIRED:
			return null;
		case PAIRING:
			return ResourceManager.Overlay.OVL_WIFIBLUE;
		case BLACK_LIST:
			return ResourceManager.Overlay.OVL_FORBIDDEN;
		case UPDATING:
			return ResourceManager.Overlay.OVL_REFRESH;
		case ATTACHED:
			return ResourceManager.Overlay.OVL_WIFIBLUE;
		case CONNECTED:
			return ResourceManager.Overlay.OVL_WIFIGREEN;
		case CONNECTION_LOST:
			return ResourceManager.Overlay.OVL_WIFIORANGE;
		case CONNECTION_FAILED:
			return ResourceManager.Overlay.OVL_WIFIRED;
		case REJECTED:
			return ResourceManager.Overlay.OVL_FORBIDDEN;

		}
		return null;
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		MyNetDevice myNetDevice = (MyNetDevice) object;
		return myNetDevice.getDeviceName();
	}

	public static String getTextStatic(Object object) {
		if (object instanceof MyNetDevice) {
			return ((MyNetDevice) object).getDeviceName();
		}
		return "";
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MyNetDevice.class)) {
		case 1:
		case 2:
		case 3:
		case 4:
			// label update only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.MY_NET_DEVICE__UPDATE_REPORT,
				MyTrainFactory.eINSTANCE.createReport()));
	}

	public static Image getImageWithOverlay(Object object, MyNetDevice myNetDevice) {
		return ResourceManager.overlayImage(
				ResourceManager.getScaledImage(ResourceManager.adaptImage(object), 32, 32),
				null, getStatusOverlay(myNetDevice.getDeviceStatus()), null, null);
	}

}
