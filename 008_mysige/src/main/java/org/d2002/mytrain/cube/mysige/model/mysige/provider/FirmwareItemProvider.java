package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class FirmwareItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * @param adapterFactory The adapter factory.
	 * @generated
	 */
	public FirmwareItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLastResetDatePropertyDescriptor(object);
			addLastResetReasonPropertyDescriptor(object);
			addLastResetErrorCodePropertyDescriptor(object);
			addLastResetParamsPropertyDescriptor(object);
			addApplicationVersionPropertyDescriptor(object);
			addBootloaderVersionPropertyDescriptor(object);
			addHexSignaturePropertyDescriptor(object);
			addLastUpdateDatePropertyDescriptor(object);
			addUpdateReasonPropertyDescriptor(object);
			addEmbeddedHexSignaturePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Last Reset Error Code feature.
	 * @generated
	 */
	protected void addLastResetErrorCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_lastResetErrorCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_lastResetErrorCode_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__LAST_RESET_ERROR_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Last Reset Params feature.
	 * @generated
	 */
	protected void addLastResetParamsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_lastResetParams_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_lastResetParams_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__LAST_RESET_PARAMS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Last Reset Date feature.
	 * @generated
	 */
	protected void addLastResetDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_lastResetDate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_lastResetDate_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__LAST_RESET_DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Last Reset Reason feature.
	 * @generated
	 */
	protected void addLastResetReasonPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_lastResetReason_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_lastResetReason_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__LAST_RESET_REASON,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Application Version feature.
	 * @generated
	 */
	protected void addApplicationVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_applicationVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_applicationVersion_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__APPLICATION_VERSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Bootloader Version feature.
	 * @generated
	 */
	protected void addBootloaderVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_bootloaderVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_bootloaderVersion_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__BOOTLOADER_VERSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hex Signature feature.
	 * @generated
	 */
	protected void addHexSignaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_hexSignature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_hexSignature_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__HEX_SIGNATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Last Update Date feature.
	 * @generated
	 */
	protected void addLastUpdateDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_lastUpdateDate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_lastUpdateDate_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__LAST_UPDATE_DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Update Reason feature.
	 * @generated
	 */
	protected void addUpdateReasonPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_updateReason_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_updateReason_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__UPDATE_REASON,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Embedded Hex Signature feature.
	 * @generated
	 */
	protected void addEmbeddedHexSignaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Firmware_embeddedHexSignature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Firmware_embeddedHexSignature_feature", "_UI_Firmware_type"),
				 MySigEPackage.Literals.FIRMWARE__EMBEDDED_HEX_SIGNATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns Firmware48.PNG.
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("emod/Firmware48.PNG"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		Date labelValue = ((Firmware)object).getLastResetDate();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_Firmware_type") :
			getString("_UI_Firmware_type") + " " + ((Firmware)object).getApplicationVersion() + " (BL " + ((Firmware)object).getBootloaderVersion() + ")" ;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Firmware.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
