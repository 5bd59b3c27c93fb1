/*
 * Adapts RosterDecoder objects for EMF.Edit viewers and property sheets. getPropertyDescriptors
 * builds its descriptor list once: the parent provider's call creates the list, then six add
 * methods append one descriptor each. getText labels a decoder with the type string and its slot.
 * notifyChanged turns changes of four attributes into label-only refreshes and passes every other
 * change to the parent provider. No child types are offered beyond the parent's.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.ContributedItemItemProvider;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a RosterDecoder. */
public class RosterDecoderItemProvider extends ContributedItemItemProvider {
	public RosterDecoderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built on the first call and reused after that, so the object argument only
		// matters on that first call.
		if (itemPropertyDescriptors == null) {
			// This must come first: it creates itemPropertyDescriptors (plus any parent-type
			// descriptors), and each add method below appends to that list without checking it for
			// null.
			super.getPropertyDescriptors(object);

			addSlotPropertyDescriptor(object);
			addAddressPropertyDescriptor(object);
			addSpeedAndDirectionPropertyDescriptor(object);
			addFunctionsPropertyDescriptor(object);
			addBlockPropertyDescriptor(object);
			addDecoderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addSlotPropertyDescriptor(Object object) {
		// The arguments after the feature are isSettable true, multiLine false and sortChoices
		// false, with an integral-value icon and no category or filter flags. The root adapter
		// factory is passed so that value labels come from the whole composed factory, and the
		// cast fails if the factory is not composeable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_slot_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_slot_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__SLOT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAddressPropertyDescriptor(Object object) {
		// Same as the slot descriptor except for the generic-value icon in place of the integral
		// one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_address_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSpeedAndDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_speedAndDirection_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_speedAndDirection_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__SPEED_AND_DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFunctionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_functions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_functions_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__FUNCTIONS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBlockPropertyDescriptor(Object object) {
		// sortChoices is true here and no static icon is given, unlike the four attribute
		// descriptors above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_block_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_block_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__BLOCK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addDecoderPropertyDescriptor(Object object) {
		// Built like the block descriptor: settable, sorted choices, no static icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RosterDecoder_decoder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RosterDecoder_decoder_feature", "_UI_RosterDecoder_type"),
				 MySigEPackage.Literals.ROSTER_DECODER__DECODER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage lets the base class decorate the icon before it is returned.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RosterDecoder"));
	}

	@Override
	public String getText(Object object) {
		RosterDecoder rosterDecoder = (RosterDecoder)object;
		// The cast throws ClassCastException for any other object. With slot 3 the label is the
		// type string, a space, and 3.
		return getString("_UI_RosterDecoder_type") + " " + rosterDecoder.getSlot();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so the cached children are updated before any viewer refresh is fired.
		updateChildren(notification);

		// The four attribute IDs fire a ViewerNotification with contentRefresh false and
		// labelUpdate true, because they can change the label. The early return keeps the parent
		// from firing a second event. Block and decoder are not listed, so their changes go to the
		// parent provider.
		switch (notification.getFeatureID(RosterDecoder.class)) {
			case MySigEPackage.ROSTER_DECODER__SLOT:
			case MySigEPackage.ROSTER_DECODER__ADDRESS:
			case MySigEPackage.ROSTER_DECODER__SPEED_AND_DIRECTION:
			case MySigEPackage.ROSTER_DECODER__FUNCTIONS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Only the parent's child descriptors are collected.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
