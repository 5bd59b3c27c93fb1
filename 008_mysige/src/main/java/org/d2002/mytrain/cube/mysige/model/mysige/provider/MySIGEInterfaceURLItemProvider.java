package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.urlprotocols.URLProtocolManager;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class MySIGEInterfaceURLItemProvider
	extends MySIGEInterfaceItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MySIGEInterfaceURLItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPicMcuDeviceStatePropertyDescriptor(object);
			addUrlPropertyDescriptor(object);
			addDeviceStatusPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pic Mcu Device State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPicMcuDeviceStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PicMcuDevice_picMcuDeviceState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PicMcuDevice_picMcuDeviceState_feature", "_UI_PicMcuDevice_type"),
				 MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_SupervisionPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Url feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUrlPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetURLDevice_url_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetURLDevice_url_feature", "_UI_MyNetURLDevice_type"),
				 MyTrainPackage.Literals.MY_NET_URL_DEVICE__URL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Device Status feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetURLDevice_deviceStatus_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetURLDevice_deviceStatus_feature", "_UI_MyNetURLDevice_type"),
				 MyTrainPackage.Literals.MY_NET_URL_DEVICE__DEVICE_STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_SupervisionPropertyCategory"),
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns an image chosen by the scheme of the interface URL.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		if (((MySIGEInterfaceURL)object).getUrl().startsWith("mysige://")) {
			return overlayImage(object, getResourceLocator().getImage("emod/MySIGEITFWIFI48.PNG"));
		}
		else if (((MySIGEInterfaceURL)object).getUrl().startsWith("mynet://")) {
			return overlayImage(object, getResourceLocator().getImage("emod/MySIGEITFWIFI48.PNG"));
		}
		else if (((MySIGEInterfaceURL)object).getUrl().startsWith("irp://")) {
			return overlayImage(object, getResourceLocator().getImage("emod/MySIGEITFUSB48.PNG"));
		}
		else {
			return overlayImage(object, getResourceLocator().getImage("emod/MySIGEITF48.PNG"));
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_MySIGEInterfaceIPRelay_type") + " " + URLProtocolManager.getInstance().getProtocolDisplayName(((MySIGEInterfaceURL)object).getUrl());
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MySIGEInterfaceURL.class)) {
			// containment feature: refresh children
			case 19:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// attribute features: refresh labels only
			case 20:
			case 21:
			case 22:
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
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE,
				 MySigEFactory.eINSTANCE.createFirmware()));
	}

}
