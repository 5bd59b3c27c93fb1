package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.provider.MyNetDeviceItemProvider;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for Sdmu2 objects. It adds the device properties, the battery voltage property and
 * the MPU data children to what SdmuItemProvider already supplies.
 */
public class Sdmu2ItemProvider extends SdmuItemProvider {

	public Sdmu2ItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and then cached, so the add methods below run only on
		// the first call. Later calls return the same list.
		if (itemPropertyDescriptors == null) {
			// The super class fills in the Sdmu descriptors first, which places the device and
			// battery entries after them in the property sheet.
			super.getPropertyDescriptors(object);
			addDeviceIDPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addDeviceStatusPropertyDescriptor(object);
			addUrl1PropertyDescriptor(object);
			addUrl2PropertyDescriptor(object);
			addUrl3PropertyDescriptor(object);
			addUrl4PropertyDescriptor(object);
			addBatteryVoltagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Device ID feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDeviceIDPropertyDescriptor(Object object) {
		// The label and description strings come from the MyNetDevice keys, not Sdmu2 keys,
		// because this feature belongs to the MyNetDevice package.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_deviceID_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceID_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_ID, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Name feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_deviceName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceName_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_NAME, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Status feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	protected void addDeviceStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_deviceStatus_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceStatus_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url1 feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUrl1PropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_url1_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url1_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__URL1, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url2 feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUrl2PropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_url2_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url2_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__URL2, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url3 feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUrl3PropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_url3_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url3_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__URL3, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Url4 feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUrl4PropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_MyNetDevice_url4_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url4_feature",
								"_UI_MyNetDevice_type"),
						MyTrainPackage.Literals.MY_NET_DEVICE__URL4, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Battery Voltage feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	protected void addBatteryVoltagePropertyDescriptor(Object object) {
		// This is the only descriptor here that uses Sdmu2 resource keys and the real-number value
		// image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_Sdmu2_batteryVoltage_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Sdmu2_batteryVoltage_feature",
								"_UI_Sdmu2_type"),
						SdmuPackage.Literals.SDMU2__BATTERY_VOLTAGE, true, false, false,
						ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an
	 * appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The children feature list is cached the same way as the descriptors, so the MPU data
		// feature is appended only once.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Adding this feature lets EMF pick it as the target of add, remove and move commands
			// for MPU data children.
			childrenFeatures.add(SdmuPackage.Literals.SDMU2__MPU_DATA);
		}
		return childrenFeatures;
	}

	/**
	 * Returns the child feature as determined by the super class.
	 * @see #getChildrenFeatures(Object)
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns misc/MySDMU32.PNG with the device status overlay. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// The cast assumes every object handled here is a MyNetDevice. Any other type fails with
		// ClassCastException.
		return MyNetDeviceItemProvider.getImageWithOverlay(getResourceLocator().getImage("misc/MySDMU32.PNG"),
				(MyNetDevice) object);
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The label text comes from MyNetDevice, not from the Sdmu name label defined in the super
		// class.
		return MyNetDeviceItemProvider.getTextStatic(object);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any
	 * cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// The feature IDs are resolved against Sdmu2, so cases 18 to 27 are the features declared
		// after the inherited Sdmu range.
		switch (notification.getFeatureID(Sdmu2.class)) {
		// label-affecting attributes
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
			// For these features only the label is refreshed (content false, label true). They do
			// not change the tree structure.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// child feature
		case 27:
			// A change to the child feature refreshes the content (content true, label false), so
			// added or removed children show up in the tree.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Every feature not listed above, including the inherited Sdmu ones, goes to
		// SdmuItemProvider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the
	 * children that can be created under this object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers a Report child under the update report feature, which comes from the MyNetDevice
		// package.
		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.MY_NET_DEVICE__UPDATE_REPORT,
				MyTrainFactory.eINSTANCE.createReport()));

		// Offers a new MPUData child. This feature matches the one registered in
		// getChildrenFeatures.
		newChildDescriptors.add(
				createChildParameter(SdmuPackage.Literals.SDMU2__MPU_DATA, SdmuFactory.eINSTANCE.createMPUData()));
	}

}
