/*
 * Item provider for decoder function descriptions, exposing number, name, behavior and activated
 * as editable properties and labelling each item by its name. The four descriptors are built once
 * on first request and reused for every object. Each is bound to the root adapter factory, so
 * values are shown through the whole composed chain. A change to any of the four features triggers
 * a label-only viewer refresh, and all strings and images are fetched through the owning factory's
 * resource locator.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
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

/** This is the item provider adapter for a DecoderFunctionDescription. */
public class DecoderFunctionDescriptionItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public DecoderFunctionDescriptionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The super call creates the descriptor list, so it must come before the adds; after that,
		// the cached list is returned without being rebuilt.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNumberPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addBehaviorPropertyDescriptor(object);
			addActivatedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNumberPropertyDescriptor(Object object) {
		// Settable, single-line, unsorted, integral-value icon, no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderFunctionDescription_number_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderFunctionDescription_number_feature", "_UI_DecoderFunctionDescription_type"),
				 Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION__NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addNamePropertyDescriptor(Object object) {
		// Name, like behavior below, uses the generic-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderFunctionDescription_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderFunctionDescription_name_feature", "_UI_DecoderFunctionDescription_type"),
				 Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBehaviorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderFunctionDescription_behavior_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderFunctionDescription_behavior_feature", "_UI_DecoderFunctionDescription_type"),
				 Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addActivatedPropertyDescriptor(Object object) {
		// Activated is the only boolean-valued descriptor here and uses the boolean-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderFunctionDescription_activated_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderFunctionDescription_activated_feature", "_UI_DecoderFunctionDescription_type"),
				 Cube_dccPackage.Literals.DECODER_FUNCTION_DESCRIPTION__ACTIVATED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The base icon comes from the factory's locator at this path and is passed through the
		// superclass overlayImage.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DecoderFunctionDescription"));
	}

	@Override
	public String getText(Object object) {
		String label = ((DecoderFunctionDescription)object).getName();
		// A null or empty name gives only the type label; a name such as Light gives the type
		// label, a space and Light.
		return label == null || label.length() == 0 ?
			getString("_UI_DecoderFunctionDescription_type") :
			getString("_UI_DecoderFunctionDescription_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// All four property features refresh only the label; returning here keeps the superclass
		// from handling the same notification again.
		switch (notification.getFeatureID(DecoderFunctionDescription.class)) {
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NUMBER:
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__NAME:
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__BEHAVIOR:
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION__ACTIVATED:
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
		// Requires an adapter factory that implements IChildCreationExtender, such as
		// Cube_dccItemProviderAdapterFactory, or the cast throws ClassCastException.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
