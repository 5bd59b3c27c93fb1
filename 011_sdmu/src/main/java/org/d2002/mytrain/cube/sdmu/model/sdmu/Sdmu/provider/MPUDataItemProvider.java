/*
 * Presents an MPUData object in EMF editors: ten property sheet rows, a label and an icon, and
 * viewer refreshes when its values change. It has no tree children and offers no new-child
 * choices, so a change only ever relabels. Descriptors are built once on first request and cached
 * in the inherited list. Strings and images come from the adapter factory's resource locator, so
 * the factory must implement both ComposeableAdapterFactory and IChildCreationExtender, since both
 * casts are made without checks.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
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

/** This is the item provider adapter for a MPUData. */
public class MPUDataItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * Keeps the factory that the descriptor methods and getResourceLocator cast later; a factory
	 * lacking either interface throws ClassCastException at first use, not at construction.
	 */
	public MPUDataItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Builds the list only while it is null: the super call creates it, and the ten additions
		// follow in a fixed order that becomes the row order handed to the property sheet.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addErrorCodePropertyDescriptor(object);
			addTemperaturePropertyDescriptor(object);
			addReadyPropertyDescriptor(object);
			addYalPropertyDescriptor(object);
			addPitchPropertyDescriptor(object);
			addRollPropertyDescriptor(object);
			addAccelXPropertyDescriptor(object);
			addAccelYPropertyDescriptor(object);
			addAccelZPropertyDescriptor(object);
			addCalibratedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Every row in this class is settable, single-line and unsorted, with no category or filter
	 * flags; the static icon follows the value kind, integral for errorCode, boolean for ready and
	 * calibrated, and real for the rest.
	 */
	protected void addErrorCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_errorCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_errorCode_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__ERROR_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTemperaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_temperature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_temperature_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__TEMPERATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addReadyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_ready_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_ready_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__READY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The feature is spelled yal in its resource keys and in the package literal, and all of these
	 * must stay in step for the row to show its label.
	 */
	protected void addYalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_yal_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_yal_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__YAL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addPitchPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_pitch_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_pitch_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__PITCH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addRollPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_roll_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_roll_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__ROLL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAccelXPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_accelX_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_accelX_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__ACCEL_X,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAccelYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_accelY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_accelY_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__ACCEL_Y,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAccelZPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_accelZ_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_accelZ_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__ACCEL_Z,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addCalibratedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MPUData_calibrated_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MPUData_calibrated_feature", "_UI_MPUData_type"),
				 SdmuPackage.Literals.MPU_DATA__CALIBRATED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MPUData"));
	}

	@Override
	public String getText(Object object) {
		MPUData mpuData = (MPUData)object;
		// The label is the type string, a space and the error code, so an object with error code 3
		// reads as the type string followed by 3, and the label changes whenever errorCode does.
		return getString("_UI_MPUData_type") + " " + mpuData.getErrorCode();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren still runs first although this class declares no children features of its
		// own.
		updateChildren(notification);

		// All ten attributes share one path: relabel without a content refresh, then return so
		// super never sees them; any other feature id falls through to super.
		switch (notification.getFeatureID(MPUData.class)) {
			case SdmuPackage.MPU_DATA__ERROR_CODE:
			case SdmuPackage.MPU_DATA__TEMPERATURE:
			case SdmuPackage.MPU_DATA__READY:
			case SdmuPackage.MPU_DATA__YAL:
			case SdmuPackage.MPU_DATA__PITCH:
			case SdmuPackage.MPU_DATA__ROLL:
			case SdmuPackage.MPU_DATA__ACCEL_X:
			case SdmuPackage.MPU_DATA__ACCEL_Y:
			case SdmuPackage.MPU_DATA__ACCEL_Z:
			case SdmuPackage.MPU_DATA__CALIBRATED:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds nothing beyond the superclass, so MPUData offers no new-child entries of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every string and icon lookup in this class goes through the factory's locator, which is
		// why the factory must implement IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
