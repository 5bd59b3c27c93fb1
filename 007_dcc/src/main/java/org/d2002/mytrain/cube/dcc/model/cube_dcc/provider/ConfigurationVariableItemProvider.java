/*
 * Item provider for configuration variables, giving each one a property sheet, an icon, a label
 * and viewer refreshes. Six property descriptors are created on first use and kept for all
 * variables: number, value, decoder value, read, status and read/write exception. The label shows
 * the variable's number, and a change to any of those six features triggers a label-only refresh.
 * Strings and images come from the owning adapter factory's resource locator, so that factory must
 * implement IChildCreationExtender.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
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

/** This is the item provider adapter for a ConfigurationVariable. */
public class ConfigurationVariableItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ConfigurationVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Filled once, lazily. The super call creates the list, and the six descriptors are then
		// appended in the order listed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNumberPropertyDescriptor(object);
			addValuePropertyDescriptor(object);
			addDecoderValuePropertyDescriptor(object);
			addReadPropertyDescriptor(object);
			addStatusPropertyDescriptor(object);
			addRWExceptionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNumberPropertyDescriptor(Object object) {
		// The root adapter factory is passed so the descriptor resolves labels through the whole
		// composed chain. Settings: settable, not multi-line, unsorted, integral-value icon, no
		// category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_number_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_number_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addValuePropertyDescriptor(Object object) {
		// Same settings as number, again with the integral-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_value_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDecoderValuePropertyDescriptor(Object object) {
		// Set up like value, also with the integral-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_decoderValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_decoderValue_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addReadPropertyDescriptor(Object object) {
		// Uses the boolean-value icon, the only descriptor in this provider that does.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_read_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_read_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__READ,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addStatusPropertyDescriptor(Object object) {
		// Status, like the read/write exception descriptor below, uses the generic-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_status_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_status_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addRWExceptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationVariable_RWException_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationVariable_RWException_feature", "_UI_ConfigurationVariable_type"),
				 Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__RW_EXCEPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The base icon is looked up at this path in the factory's resource locator and passed
		// through the superclass overlayImage.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConfigurationVariable"));
	}

	@Override
	public String getText(Object object) {
		ConfigurationVariable configurationVariable = (ConfigurationVariable)object;
		// The number is always appended, with no empty check: for number 29 the label is the type
		// label, a space and 29.
		return getString("_UI_ConfigurationVariable_type") + " " + configurationVariable.getNumber();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Each of the six property-sheet features triggers a label update without a content
		// refresh; any other notification falls through to the superclass.
		switch (notification.getFeatureID(ConfigurationVariable.class)) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
			case Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS:
			case Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The adapter factory must implement IChildCreationExtender, otherwise this cast throws
		// ClassCastException. Cube_dccItemProviderAdapterFactory implements it and returns its
		// child-creation extender manager.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
