package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/*
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu} object. <!-- begin-user-doc --> <!-- end-user-doc -->
 */
public class SdmuItemProvider extends IdentifiableItemItemProvider {
	/**
	 * This constructs an instance from a factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public SdmuItemProvider( AdapterFactory adapterFactory ) {
		// Every instance is tied to the adapter factory it was built from. The descriptors use the
		// root of that factory, as shown below.
		super(adapterFactory);
	}


	@Override
	public List<IItemPropertyDescriptor > getPropertyDescriptors( Object object ) {
		// The list is built lazily on the first call and then reused for every object this
		// provider adapts. That is why the object argument does not change the result after the
		// first call.
		if (itemPropertyDescriptors == null) {
			// The super class creates the list and adds the inherited IdentifiableItem descriptors
			// before the Sdmu ones are appended.
			super.getPropertyDescriptors(object);
			// The order of these calls sets the order of properties in the property sheet.
			// Subclasses add their own entries after these.
			addNamePropertyDescriptor(object);
			addReconnectPropertyDescriptor(object);
			addAddressPropertyDescriptor(object);
			addWheelDiameterPropertyDescriptor(object);
			addScalePropertyDescriptor(object);
			addFirmwarePropertyDescriptor(object);
			addMileagePropertyDescriptor(object);
			addSpeedPropertyDescriptor(object);
			addNotZeroedSpeedPropertyDescriptor(object);
			addAccelerationPropertyDescriptor(object);
			addConnectedPropertyDescriptor(object);
			addDemoSpeedPropertyDescriptor(object);
			addDemoAccelerationPropertyDescriptor(object);
			addDemoConnectionLostPropertyDescriptor(object);
			addErrorCodePropertyDescriptor(object);
			addMesuredItemPropertyDescriptor(object);
			addSampleCountPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}


	/*
	 * This adds a property descriptor for the Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor( Object object ) {
		// The cast assumes the adapter factory is a ComposeableAdapterFactory. A factory of any
		// other type fails here with ClassCastException.
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_name_feature" ), getString( "_UI_PropertyDescriptor_description", "_UI_Sdmu_name_feature",
					"_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__NAME, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Reconnect feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addReconnectPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_reconnect_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_reconnect_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__RECONNECT, true,
			false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Address feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addAddressPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_address_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_address_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__ADDRESS, true, false,
			false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Wheel Diameter feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addWheelDiameterPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_wheelDiameter_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_wheelDiameter_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__WHEEL_DIAMETER,
			true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Scale feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addScalePropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_scale_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_scale_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__SCALE, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Firmware feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addFirmwarePropertyDescriptor( Object object ) {
		// The settable flag is false, so firmware is shown read-only.
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_firmware_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_firmware_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__FIRMWARE, false, false,
			false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Mileage feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addMileagePropertyDescriptor( Object object ) {
		// Mileage, speed, acceleration and connected are also not settable, so they are shown
		// read-only. Not zeroed speed and the demo values stay editable.
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_mileage_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_mileage_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__MILEAGE, false, false,
			false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Speed feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addSpeedPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_speed_feature" ), getString( "_UI_PropertyDescriptor_description", "_UI_Sdmu_speed_feature",
					"_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__SPEED, false, false, false,
			ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Not Zeroed Speed feature. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	protected void addNotZeroedSpeedPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_notZeroedSpeed_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_notZeroedSpeed_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__NOT_ZEROED_SPEED,
			true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Acceleration feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addAccelerationPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_acceleration_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_acceleration_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__ACCELERATION,
			false, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Connected feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addConnectedPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_connected_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_connected_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__CONNECTED, false,
			false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Demo Speed feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addDemoSpeedPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_demoSpeed_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_demoSpeed_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__DEMO_SPEED, true,
			false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Demo Acceleration feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addDemoAccelerationPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_demoAcceleration_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_demoAcceleration_feature", "_UI_Sdmu_type" ),
			SdmuPackage.Literals.SDMU__DEMO_ACCELERATION, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE,
			null, null ) );
	}


	/*
	 * This adds a property descriptor for the Demo Connection Lost feature. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	protected void addDemoConnectionLostPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_demoConnectionLost_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_demoConnectionLost_feature", "_UI_Sdmu_type" ),
			SdmuPackage.Literals.SDMU__DEMO_CONNECTION_LOST, true, false, false,
			ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Error Code feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addErrorCodePropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_errorCode_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_errorCode_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__ERROR_CODE, true,
			false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Mesured Item feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addMesuredItemPropertyDescriptor( Object object ) {
		// This is a reference property. With no value image, multiLine false and sortChoices true,
		// its choices are listed in sorted order.
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_mesuredItem_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_mesuredItem_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__MESURED_ITEM, true,
			false, true, null, null, null ) );
	}


	/*
	 * This adds a property descriptor for the Sample Count feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addSampleCountPropertyDescriptor( Object object ) {
		itemPropertyDescriptors.add( createItemPropertyDescriptor(
			( (ComposeableAdapterFactory) adapterFactory ).getRootAdapterFactory(), getResourceLocator(), getString(
				"_UI_Sdmu_sampleCount_feature" ), getString( "_UI_PropertyDescriptor_description",
					"_UI_Sdmu_sampleCount_feature", "_UI_Sdmu_type" ), SdmuPackage.Literals.SDMU__SAMPLE_COUNT, true,
			false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null ) );
	}


	/**
	 * This returns misc/SDMU32.PNG with the overlay image applied. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Object getImage( Object object ) {
		// The Sdmu icon goes through overlayImage, so any overlay the super class provides is
		// applied to it.
		return overlayImage(object, getResourceLocator().getImage("misc/SDMU32.PNG"));
	}


	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String getText( Object object ) {
		// The cast assumes the object is an Sdmu. Anything else fails with ClassCastException.
		String label = ( (Sdmu) object ).getName();
		// A null or empty name gives just the type label. Otherwise the label is the type, a
		// space, then the name.
		return label == null || label.length() == 0 ? getString( "_UI_Sdmu_type" ) : getString( "_UI_Sdmu_type" ) + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged( Notification notification ) {
		updateChildren(notification);

		// The feature IDs are taken relative to the Sdmu class. IDs outside the cases below, such
		// as 16 and 0, fall through to the super class.
		switch (notification.getFeatureID(Sdmu.class)) {
			// label-affecting attributes; feature 16 is left to the super class
			case 1:
			case 2:
			case 3:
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
			case 17:
				// Only the label is refreshed for these attributes (content false, label true).
				// They add no children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every feature not handled above is passed to IdentifiableItemItemProvider.
		super.notifyChanged(notification);
	}


	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors( Collection< Object > newChildDescriptors, Object object ) {
		// No Sdmu-specific child types are added here, so only the children offered by the super
		// class are available.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
