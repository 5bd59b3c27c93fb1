package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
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

public class EnergyCoreItemProvider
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
	public EnergyCoreItemProvider(AdapterFactory adapterFactory) {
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

			addCurrentINPropertyDescriptor(object);
			addCurrentOUTPropertyDescriptor(object);
			addVoltageINPropertyDescriptor(object);
			addVoltageOUTPropertyDescriptor(object);
			addVoltageStabilizedPropertyDescriptor(object);
			addMeasureHeartBitPropertyDescriptor(object);
			addTargetVoltagePropertyDescriptor(object);
			addVoltageRegulatedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Current IN feature.
	 * @generated
	 */
	protected void addCurrentINPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_currentIN_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_currentIN_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__CURRENT_IN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Current OUT feature.
	 * @generated
	 */
	protected void addCurrentOUTPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_currentOUT_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_currentOUT_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__CURRENT_OUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Voltage IN feature.
	 * @generated
	 */
	protected void addVoltageINPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_voltageIN_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_voltageIN_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_IN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Voltage OUT feature.
	 * @generated
	 */
	protected void addVoltageOUTPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_voltageOUT_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_voltageOUT_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_OUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Voltage Stabilized feature.
	 * @generated
	 */
	protected void addVoltageStabilizedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_voltageStabilized_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_voltageStabilized_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_STABILIZED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Measure Heart Bit feature.
	 * @generated
	 */
	protected void addMeasureHeartBitPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_measureHeartBit_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_measureHeartBit_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__MEASURE_HEART_BIT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Target Voltage feature.
	 * @generated
	 */
	protected void addTargetVoltagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_targetVoltage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_targetVoltage_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__TARGET_VOLTAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Voltage Regulated feature.
	 * @generated
	 */
	protected void addVoltageRegulatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnergyCore_voltageRegulated_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnergyCore_voltageRegulated_feature", "_UI_EnergyCore_type"),
				 MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_REGULATED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns EnergyCore.gif.
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EnergyCore"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		EnergyCore energyCore = (EnergyCore)object;
		return getString("_UI_EnergyCore_type") + " " + energyCore.getCurrentIN();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(EnergyCore.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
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
