package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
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

public class SignalItemProvider
	extends ItemProviderAdapter
	implements
	IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
	
	
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SignalItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	
	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// All nine descriptors are created once and cached on first use. The order of the calls
		// below is the order in which the properties are listed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			
			addNumberPropertyDescriptor(object);
			addUpPropertyDescriptor(object);
			addDetectedPropertyDescriptor(object);
			addStatePropertyDescriptor(object);
			addModePropertyDescriptor(object);
			addFirmwareVersionPropertyDescriptor(object);
			addLightsPropertyDescriptor(object);
			addSerialPropertyDescriptor(object);
			addMtypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	
	
	/**
	 * This adds a property descriptor for the Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNumberPropertyDescriptor(Object object) {
		// Every Signal descriptor is settable, single-line, not sortable and has no category
		// (null). Only the value image differs between them.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_number_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_number_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__NUMBER, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Up feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUpPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_up_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_up_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__UP, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
			null));
	}
	
	
	/**
	 * This adds a property descriptor for the Detected feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDetectedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_detected_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_detected_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__DETECTED, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_state_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_state_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__STATE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Mode feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_mode_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_mode_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__MODE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Firmware Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addFirmwareVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_firmwareVersion_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_firmwareVersion_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__FIRMWARE_VERSION, true, false, false,
			ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Lights feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addLightsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_lights_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_lights_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__LIGHTS, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Serial feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSerialPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_serial_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_serial_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__SERIAL, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This adds a property descriptor for the Mtype feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMtypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_Signal_mtype_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_Signal_mtype_feature", "_UI_Signal_type"),
			MySigEPackage.Literals.SIGNAL__MTYPE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null, null));
	}
	
	
	/**
	 * This returns Signal.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is looked up by name through the resource locator, and overlayImage may
		// decorate it for the given object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Signal"));
	}
	
	
	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		
		// The cast throws ClassCastException for anything that is not a Signal, unlike the device
		// provider, which falls back to a class name.
		return getTextStatic((Signal) object);
	}
	
	
	/**
	 * @param signal
	 * @return the label of the signal, prefixed with its block when it has one
	 */
	public String getTextStatic(Signal signal) {
		// With a block, for example, a block labelled B1, up = true and number 3 give "<Signal
		// type> B1.UP3". Without a block the result is "<Signal type> UP3". A down signal uses
		// "DN" in place of "UP".
		if (signal.getBlock() != null) {
			// String.valueOf keeps a null localised type label from failing here. It is written as
			// "null" instead.
			return new StringBuilder(String.valueOf(getString("_UI_Signal_type")))
				.append(" ").append(EMFHelper.getText(signal.getBlock()))
				.append(".").append(signal.isUp() ? "UP" : "DN")
				.append(signal.getNumber())
				.toString();
		} else {
			return new StringBuilder(String.valueOf(getString("_UI_Signal_type")))
				.append(" ").append(signal.isUp() ? "UP" : "DN")
				.append(signal.getNumber())
				.toString();
		}
	}
	
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		
		// attribute features, from number to mtype
		switch (notification.getFeatureID(Signal.class)) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No children can be created under a Signal beyond those that the superclass supplies.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
	
	
	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Requires the adapter factory to implement IChildCreationExtender. Otherwise this cast
		// fails with a ClassCastException.
		return ((IChildCreationExtender) adapterFactory).getResourceLocator();
	}
	
}
