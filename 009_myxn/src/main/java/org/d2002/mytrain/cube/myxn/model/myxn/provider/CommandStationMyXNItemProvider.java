package org.d2002.mytrain.cube.myxn.model.myxn.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.provider.MyNetDeviceItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.CommandStationItemProvider;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class CommandStationMyXNItemProvider 
	extends CommandStationItemProvider 
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommandStationMyXNItemProvider(AdapterFactory adapterFactory) 
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) 
	{
		if (itemPropertyDescriptors == null) 
		{
			super.getPropertyDescriptors(object);

			addDeviceIDPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addDeviceStatusPropertyDescriptor(object);
			addUrl1PropertyDescriptor(object);
			addUrl2PropertyDescriptor(object);
			addUrl3PropertyDescriptor(object);
			addUrl4PropertyDescriptor(object);
			addXnAddressPropertyDescriptor(object);
			addXnConnectedPropertyDescriptor(object);
			addXnDescriptionPropertyDescriptor(object);
			addXnStatusPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Device ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceIDPropertyDescriptor(Object object) 
	{		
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

	/**
	 * This adds a property descriptor for the Device Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Device Status feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceStatusPropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Url1 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUrl1PropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Url2 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUrl2PropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Url3 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUrl3PropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Url4 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUrl4PropertyDescriptor(Object object) 
	{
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

	/**
	 * This adds a property descriptor for the Xn Address feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addXnAddressPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStationMyXN_xnAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStationMyXN_xnAddress_feature", "_UI_CommandStationMyXN_type"),
				 MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Xn Connected feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addXnConnectedPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStationMyXN_xnConnected_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStationMyXN_xnConnected_feature", "_UI_CommandStationMyXN_type"),
				 MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_CONNECTED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Xn Description feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addXnDescriptionPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStationMyXN_xnDescription_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStationMyXN_xnDescription_feature", "_UI_CommandStationMyXN_type"),
				 MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_DESCRIPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Xn Status feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addXnStatusPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStationMyXN_xnStatus_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStationMyXN_xnStatus_feature", "_UI_CommandStationMyXN_type"),
				 MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the XpressNet image with an overlay for the current status.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) 
	{
		switch(((CommandStation) object).getStatus())
		{
			case DEACTIVATED:
			case ACTIVATING:
				return MyNetDeviceItemProvider.getImageWithOverlay(getResourceLocator().getImage("mytrain/XpressNet.PNG"), (MyNetDevice) object);
			default:
				return CommandStationItemProvider.getImageWithOverlay(getResourceLocator().getImage("mytrain/XpressNet.PNG"), (CommandStation) object);
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) 
	{
		String label = ((CommandStationMyXN)object).getName();
		if(label == null)
		{
			label = ((CommandStationMyXN)object).getXnDescription();
			if(label == null || label.length() == 0)
				return MyNetDeviceItemProvider.getTextStatic(object);
		}
		return label == null || label.length() == 0 ?
			getString("_UI_CommandStationMyXN_type") :
			getString("_UI_CommandStationMyXN_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) 
	{
		updateChildren(notification);

		switch (notification.getFeatureID(CommandStationMyXN.class)) 
		{
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) 
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(
			createChildParameter(
				MyTrainPackage.Literals.MY_NET_DEVICE__UPDATE_REPORT,
				MyTrainFactory.eINSTANCE.createReport()));
	}

}
