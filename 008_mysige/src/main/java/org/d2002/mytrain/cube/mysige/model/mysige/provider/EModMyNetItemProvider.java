/*
 * Supplies the EMF edit-layer view of an EModMyNet: property-sheet entries for seven
 * network-device features, a tree label and icon, viewer refreshes on model changes, and the child
 * objects an editor may create. getPropertyDescriptors builds the list lazily, once, with the
 * EModItemProvider entries first and the seven MyNetDevice features after them. notifyChanged
 * refreshes children, maps eight feature IDs to label updates and hands other changes to the
 * superclass. collectNewChildDescriptors adds a new Report as a possible update-report child.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class EModMyNetItemProvider extends EModItemProvider {
	public EModMyNetItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built only on the first call. The super call creates the list and adds the inherited
		// entries, which the seven add calls then extend in the order shown.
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
	 * Follows the same pattern as the other add methods: a MyNetDevice feature from
	 * MyTrainPackage, a settable single-line property with unsorted choices, and no category or
	 * filter flags. All seven entries here use the generic value image.
	 */
	protected void addDeviceIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_deviceID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceID_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_deviceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceName_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDeviceStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_deviceStatus_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_deviceStatus_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addUrl1PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_url1_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url1_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__URL1,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addUrl2PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_url2_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url2_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__URL2,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addUrl3PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_url3_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url3_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__URL3,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addUrl4PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetDevice_url4_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetDevice_url4_feature", "_UI_MyNetDevice_type"),
				 MyTrainPackage.Literals.MY_NET_DEVICE__URL4,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon path has the obj16 folder and no file extension, unlike the energy provider;
		// overlayImage may add decorations to the base image.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EModMyNet"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires an EModMyNet. A name of "Hub" gives the type label plus " Hub", while
		// a null or empty name gives just the type label.
		String label = ((EModMyNet)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EModMyNet_type") :
			getString("_UI_EModMyNet_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child wrappers are updated before the switch, so this also happens for the features
		// handled below.
		updateChildren(notification);

		// feature IDs of the network device features
		switch (notification.getFeatureID(EModMyNet.class)) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// For IDs 2 to 9, viewers only update the notifier's label, with no content
				// refresh, and the superclass never sees the change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID, including features inherited from the EModItemProvider model, goes
		// to the superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Appended after the inherited choices, so an editor's create-child menu can offer a fresh
		// Report from MyTrainFactory for the update-report feature.
		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.MY_NET_DEVICE__UPDATE_REPORT,
			MyTrainFactory.eINSTANCE.createReport()));
	}
}
