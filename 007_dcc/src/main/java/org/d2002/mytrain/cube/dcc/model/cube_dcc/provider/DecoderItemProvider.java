/*
 * Adapts Decoder model objects for the EMF editing framework. It supplies property-sheet
 * descriptors, tree children, the label, the icon and change notifications for viewers.
 * Descriptors and children features are built lazily, once per provider, and cached in inherited
 * fields; each build first lets the FolderItemItemProvider superclass add its own entries, then
 * appends the Decoder ones. Model changes arrive through notifyChanged, which turns each Decoder
 * feature change into a viewer notification asking for either a label update or a content refresh,
 * and hands every other feature to the superclass. New-child descriptors offer function
 * descriptions and configuration variables to create-child actions.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Decoder. */
public class DecoderItemProvider extends FolderItemItemProvider {
	/**
	 * The base item provider keeps this factory. The descriptor methods below cast it to
	 * ComposeableAdapterFactory to reach the root factory, so it must be one.
	 */
	public DecoderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the cached descriptor list and fills it on the first call only. The superclass call
	 * creates the list and adds the inherited descriptors, including FolderItem's name and
	 * description, and then the Decoder features are appended in this order. Later calls ignore
	 * the object argument and return the same list, so a change here only shows in a newly created
	 * provider.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// This must run first, because it allocates itemPropertyDescriptors, which every add
			// call below appends to.
			super.getPropertyDescriptors(object);

			addAddressPropertyDescriptor(object);
			addSpeedPropertyDescriptor(object);
			addDirectionPropertyDescriptor(object);
			addFunctionStatePropertyDescriptor(object);
			addImagePropertyDescriptor(object);
			addProgrammingCommandStationPropertyDescriptor(object);
			addUserIDPropertyDescriptor(object);
			addProgrammedAddressPropertyDescriptor(object);
			addAccelerationPropertyDescriptor(object);
			addDecelerationPropertyDescriptor(object);
			addVstartPropertyDescriptor(object);
			addVmidPropertyDescriptor(object);
			addVhighPropertyDescriptor(object);
			addManufacturerVersionPropertyDescriptor(object);
			addManufacturerIDPropertyDescriptor(object);
			addDcEnabledPropertyDescriptor(object);
			addInvertedDirectionPropertyDescriptor(object);
			addBidirEnabledPropertyDescriptor(object);
			addSpeedTableEnabledPropertyDescriptor(object);
			addKphPropertyDescriptor(object);
			addLastModifiedCVPropertyDescriptor(object);
			addTranscientPropertyDescriptor(object);
			addLastHandlerUsePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Every add method passes createItemPropertyDescriptor the same things in this order: the root
	 * adapter factory, the resource locator, a localized label, a description built from the
	 * feature and type keys, and the feature. Then come the flags settable, multi-line and
	 * sort-choices, a static image, and no category or filter flags. Here the address is settable
	 * and single-line, and shows the generic value icon.
	 */
	protected void addAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_address_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Speed uses the integral value icon but is otherwise set up like the address, so it is
	 * editable from the property sheet.
	 */
	protected void addSpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_speed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_speed_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_direction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_direction_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFunctionStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_functionState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_functionState_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__FUNCTION_STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Sort-choices is true here, so any list of candidate values the editor offers is sorted. The
	 * null static image leaves the icon to the label provider of the current value.
	 */
	protected void addImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_image_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_image_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__IMAGE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Uses the same choice settings as image: a sorted candidate list and no static icon.
	 */
	protected void addProgrammingCommandStationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_programmingCommandStation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_programmingCommandStation_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__PROGRAMMING_COMMAND_STATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addUserIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_userID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_userID_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__USER_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Settable is false, so the programmed address is read-only in the property sheet. It can
	 * still change in the model, and notifyChanged then refreshes the label.
	 */
	protected void addProgrammedAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_programmedAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_programmedAddress_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__PROGRAMMED_ADDRESS,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAccelerationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_acceleration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_acceleration_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__ACCELERATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDecelerationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_deceleration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_deceleration_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DECELERATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addVstartPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vstart_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vstart_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VSTART,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addVmidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vmid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vmid_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VMID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addVhighPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_vhigh_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_vhigh_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__VHIGH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only, like manufacturerID and lastModifiedCV below. The user can see these values but
	 * the sheet offers no editor for them.
	 */
	protected void addManufacturerVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_manufacturerVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_manufacturerVersion_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__MANUFACTURER_VERSION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addManufacturerIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_manufacturerID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_manufacturerID_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__MANUFACTURER_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This flag, the three after it and transcient use the boolean value icon and are all
	 * settable.
	 */
	protected void addDcEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_dcEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_dcEnabled_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__DC_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addInvertedDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_invertedDirection_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_invertedDirection_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__INVERTED_DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBidirEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_bidirEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_bidirEnabled_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__BIDIR_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSpeedTableEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_speedTableEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_speedTableEnabled_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__SPEED_TABLE_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addKphPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_kph_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_kph_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__KPH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The last modified CV is read-only in the sheet, and a change to it triggers only a label
	 * update.
	 */
	protected void addLastModifiedCVPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_lastModifiedCV_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_lastModifiedCV_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__LAST_MODIFIED_CV,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTranscientPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_transcient_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_transcient_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__TRANSCIENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addLastHandlerUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Decoder_lastHandlerUse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Decoder_lastHandlerUse_feature", "_UI_Decoder_type"),
				 Cube_dccPackage.Literals.DECODER__LAST_HANDLER_USE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Lists the containment features whose contents appear as tree children of a decoder, cached
	 * on the first call after the superclass has added its own. EMF's default children lookup and
	 * its add and remove commands work from this list.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// The contributor belongs to the shared ContributedItem supertype, so its feature
			// literal comes from MyTrainPackage. notifyChanged matches it as DECODER__CONTRIBUTOR.
			childrenFeatures.add(MyTrainPackage.Literals.CONTRIBUTED_ITEM__CONTRIBUTOR);
			childrenFeatures.add(Cube_dccPackage.Literals.DECODER__FUNCTION_DESCRIPTION);
			childrenFeatures.add(Cube_dccPackage.Literals.DECODER__CV);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so the inherited rule returns the first children feature whose type
	 * accepts the child. The features are tried in list order: the superclass's first, then
	 * contributor, function description and CV.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * Loads the Decoder icon through the resource locator and lets overlayImage add whatever
	 * overlay the framework applies to this object.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Decoder"));
	}

	/**
	 * Builds the tree label from the localized Decoder type name and appends the decoder's name
	 * after one space when it is set. For example, the name "BR01" gives the type label followed
	 * by " BR01". The cast is unconditional, so the object must be a Decoder.
	 */
	@Override
	public String getText(Object object) {
		String label = ((Decoder)object).getName();
		// A null name and an empty name are treated the same: only the type name is shown.
		return label == null || label.length() == 0 ?
			getString("_UI_Decoder_type") :
			getString("_UI_Decoder_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so that the provider's record of children matches the change before any
		// viewer is notified.
		updateChildren(notification);

		// getFeatureID(Decoder.class) gives the ID relative to Decoder, so inherited features that
		// Decoder has constants for land in this same switch.
		switch (notification.getFeatureID(Decoder.class)) {
			case Cube_dccPackage.DECODER__ADDRESS:
			case Cube_dccPackage.DECODER__SPEED:
			case Cube_dccPackage.DECODER__DIRECTION:
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
			case Cube_dccPackage.DECODER__USER_ID:
			case Cube_dccPackage.DECODER__PROGRAMMED_ADDRESS:
			case Cube_dccPackage.DECODER__ACCELERATION:
			case Cube_dccPackage.DECODER__DECELERATION:
			case Cube_dccPackage.DECODER__VSTART:
			case Cube_dccPackage.DECODER__VMID:
			case Cube_dccPackage.DECODER__VHIGH:
			case Cube_dccPackage.DECODER__MANUFACTURER_VERSION:
			case Cube_dccPackage.DECODER__MANUFACTURER_ID:
			case Cube_dccPackage.DECODER__DC_ENABLED:
			case Cube_dccPackage.DECODER__INVERTED_DIRECTION:
			case Cube_dccPackage.DECODER__BIDIR_ENABLED:
			case Cube_dccPackage.DECODER__SPEED_TABLE_ENABLED:
			case Cube_dccPackage.DECODER__KPH:
			case Cube_dccPackage.DECODER__LAST_MODIFIED_CV:
			case Cube_dccPackage.DECODER__TRANSCIENT:
			case Cube_dccPackage.DECODER__LAST_HANDLER_USE:
				// Attribute changes only alter text, so the notification asks for a label update
				// of the notifier without a content refresh.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case Cube_dccPackage.DECODER__CONTRIBUTOR:
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
			case Cube_dccPackage.DECODER__CV:
				// Changes to a containment feature refresh the notifier's subtree so that added or
				// removed children appear; the label is not updated.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other feature, such as name or description, goes to FolderItemItemProvider, which
		// handles its own features and passes the rest further up.
		super.notifyChanged(notification);
	}

	/**
	 * Gathers the child templates offered by create-child actions: first whatever the superclasses
	 * offer, then one template for each feature below.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor pairs a containment feature with a new instance from the model factory.
		// No template is added here for the contributor feature.
		newChildDescriptors.add
			(createChildParameter
				(Cube_dccPackage.Literals.DECODER__FUNCTION_DESCRIPTION,
				 Cube_dccFactory.eINSTANCE.createDecoderFunctionDescription()));

		newChildDescriptors.add
			(createChildParameter
				(Cube_dccPackage.Literals.DECODER__CV,
				 Cube_dccFactory.eINSTANCE.createConfigurationVariable()));
	}

}
