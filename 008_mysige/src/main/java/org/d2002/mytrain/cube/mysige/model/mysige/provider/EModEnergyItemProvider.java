/*
 * Supplies the EMF edit-layer view of an EModEnergy: its property-sheet entries, its tree label
 * and icon, and how model changes turn into viewer refreshes. getPropertyDescriptors builds the
 * descriptor list once. It first lets the EModPicMcuItemProvider superclass add its entries, then
 * appends eight energy attributes in a fixed order. notifyChanged refreshes child wrappers, turns
 * changes to eight energy feature IDs into label-only updates, and passes every other change to
 * the superclass.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class EModEnergyItemProvider extends EModPicMcuItemProvider {
	public EModEnergyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list stays null until the first call, and later calls return the cached list
		// untouched, so descriptors are never added twice. The super call must run first because
		// it creates the list that the add methods below append to; the order of the calls fixes
		// the order of the rows.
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
	 * Each add method passes createItemPropertyDescriptor the root adapter factory, the display
	 * name, a description formatted from the feature and type keys, and the EnergyCore feature.
	 * The three booleans make the property settable, single-line and with unsorted choices, and
	 * the two nulls mean no category and no filter flags. The cast throws ClassCastException if
	 * the factory is not composeable.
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
	 * A boolean attribute, so it uses the boolean value image; voltageRegulated below does the
	 * same, while the other six entries use the integral image.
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

	@Override
	public Object getImage(Object object) {
		// The icon is the 48-pixel ENERGY48 picture, not the 16-pixel obj16 icon that EModMyNet uses.
		return overlayImage(object, getResourceLocator().getImage("emod/ENERGY48.PNG"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires an EModEnergy. A name of "Main" gives the type label, a space and
		// "Main"; a null or empty name gives the type label alone, so no trailing space appears.
		String label = ((EModEnergy)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EModEnergy_type") :
			getString("_UI_EModEnergy_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch, so child wrappers are refreshed even for the features handled
		// below.
		updateChildren(notification);

		// feature IDs of the energy attributes
		switch (notification.getFeatureID(EModEnergy.class)) {
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
				// The false and true flags ask viewers for a label update of the notifier without
				// a content refresh. Returning keeps the superclass from also handling the change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}

		// Feature IDs outside 14 to 21, such as inherited features, get the EModPicMcuItemProvider
		// handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Offers exactly the superclass's child-creation choices and adds none of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
