package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.mysige.model.mysige.EModTrack} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class EModTrackItemProvider
	extends EModPicMcuItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EModTrackItemProvider(
		AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(
		Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPowerOnPropertyDescriptor(object);
			addModePropertyDescriptor(object);
			addTrackVacancyPropertyDescriptor(object);
			addAlarmsCodePropertyDescriptor(object);
			addFlagsCodePropertyDescriptor(object);
			addMagicWireControlPropertyDescriptor(object);
			addMagicWireLockPropertyDescriptor(object);
			addCurrentPropertyDescriptor(object);
			addVoltagePropertyDescriptor(object);
			addPowerVoltagePropertyDescriptor(object);
			addContactQualityPropertyDescriptor(object);
			addSentDccPacketPropertyDescriptor(object);
			addSentDccPacketRosterPropertyDescriptor(object);
			addLinkPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Mode feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModePropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_mode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_mode_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__MODE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Track Vacancy feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTrackVacancyPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_trackVacancy_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_trackVacancy_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__TRACK_VACANCY, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Alarms Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAlarmsCodePropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_alarmsCode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_alarmsCode_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__ALARMS_CODE, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Flags Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFlagsCodePropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_flagsCode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_flagsCode_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Magic Wire Control feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMagicWireControlPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_magicWireControl_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_magicWireControl_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Magic Wire Lock feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMagicWireLockPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_magicWireLock_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_magicWireLock_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_LOCK, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Current feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCurrentPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_current_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_current_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__CURRENT, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_MeasurePropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Voltage feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVoltagePropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_voltage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_voltage_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__VOLTAGE, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_MeasurePropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Power Voltage feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPowerVoltagePropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_powerVoltage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_powerVoltage_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__POWER_VOLTAGE, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_MeasurePropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Contact Quality feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContactQualityPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_contactQuality_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_contactQuality_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__CONTACT_QUALITY, true, false, false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				getString("_UI_MeasurePropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Sent Dcc Packet feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSentDccPacketPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_sentDccPacket_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_sentDccPacket_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_StatisticsPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Sent Dcc Packet Roster feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSentDccPacketRosterPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_sentDccPacketRoster_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_sentDccPacketRoster_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET_ROSTER, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				getString("_UI_StatisticsPropertyCategory"),
				null));
	}

	/**
	 * This adds a property descriptor for the Link feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLinkPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_link_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_link_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__LINK, true, false, true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Power On feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPowerOnPropertyDescriptor(
		Object object) {
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_EModTrack_powerOn_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_EModTrack_powerOn_feature", "_UI_EModTrack_type"),
				MySigEPackage.Literals.EMOD_TRACK__POWER_ON, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				getString("_UI_ControlCommandPropertyCategory"),
				null));
	}

	/**
	 * This returns EModTrack.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(
		Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EModTrack"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(
		Object object) {
		String label = ((EModTrack) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_EModTrack_type") : //$NON-NLS-1$
			getString("_UI_EModTrack_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(
		Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(EModTrack.class)) {
			// Feature IDs of the track's own attributes.
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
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
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(
		Collection<Object> newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
