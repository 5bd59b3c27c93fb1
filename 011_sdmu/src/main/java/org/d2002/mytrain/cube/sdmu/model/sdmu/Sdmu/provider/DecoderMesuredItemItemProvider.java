/*
 * Supplies the editor-facing behaviour for a decoder's measured item: property sheet rows, tree
 * children, labels, icons, change forwarding and new-child choices. Property descriptors and
 * children features are built once per provider on first request and cached in inherited fields,
 * so later calls return the same lists. Model changes arrive through notifyChanged, which
 * refreshes the child cache and then tells viewers either to relabel or to rebuild content,
 * depending on the feature. The label comes from the enclosing Decoder when it has a name, and
 * otherwise falls back to the type string and the item's id.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.ContributorItemItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a DecoderMesuredItem. */
public class DecoderMesuredItemItemProvider extends ContributorItemItemProvider {
	/**
	 * Every descriptor method casts the factory passed in here to ComposeableAdapterFactory, so it
	 * must implement that interface; a factory that does not fails at the first descriptor
	 * request, not here.
	 */
	public DecoderMesuredItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check makes the list a one-time build: the super call supplies the inherited
		// descriptors first, then this type's eight are appended in this fixed order, which is the
		// row order the property sheet receives.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSdmuPropertyDescriptor(object);
			addModePropertyDescriptor(object);
			addFallbackModePropertyDescriptor(object);
			addKphTableMainPropertyDescriptor(object);
			addKphTableShuntingPropertyDescriptor(object);
			addMaxKphPropertyDescriptor(object);
			addStatePropertyDescriptor(object);
			addLastTableUpdatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Adds the same sdmu reference row that MesuredItemItemProvider builds, because this class
	 * inherits from ContributorItemItemProvider instead; the row is settable and single-line,
	 * sorts its choices, and has no icon, category or filter flags.
	 */
	protected void addSdmuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesuredItem_sdmu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesuredItem_sdmu_feature", "_UI_MesuredItem_type"),
				 SdmuPackage.Literals.MESURED_ITEM__SDMU,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Each attribute row from here down is settable, single-line, unsorted and uncategorised; only
	 * the static icon differs, with maxKph using the real-number icon and the rest the generic
	 * one.
	 */
	protected void addModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_mode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_mode_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFallbackModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_fallbackMode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_fallbackMode_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__FALLBACK_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addKphTableMainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_kphTableMain_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_kphTableMain_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__KPH_TABLE_MAIN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addKphTableShuntingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_kphTableShunting_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_kphTableShunting_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addMaxKphPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_maxKph_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_maxKph_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__MAX_KPH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_state_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_state_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The resource keys here spell the feature LastTableUpdate with a capital L, so the matching
	 * properties entries must use that exact spelling for the row to get its label.
	 */
	protected void addLastTableUpdatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderMesuredItem_LastTableUpdate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderMesuredItem_LastTableUpdate_feature", "_UI_DecoderMesuredItem_type"),
				 SdmuPackage.Literals.DECODER_MESURED_ITEM__LAST_TABLE_UPDATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Only the report feature is a tree child, added after the inherited children features;
		// the list is cached like the descriptors, so the first call fixes its contents for the
		// life of the provider.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(SdmuPackage.Literals.DECODER_MESURED_ITEM__REPORT);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage lets the platform decorate the DecoderMesuredItem icon, which is looked up
		// through this provider's resource locator.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DecoderMesuredItem"));
	}

	@Override
	public String getText(Object object) {
		// Names the decoder that holds the item, so that the SDMU's machine list tells decoders apart.
		EObject decoder = ((DecoderMesuredItem)object).eContainer();
		// Any container that is not a Decoder, including no container at all, yields null and
		// takes the fallback; a decoder named Loco1 shows Loco1, while an unnamed decoder or an
		// empty name shows the type string, a space and the item's id.
		String label = decoder instanceof Decoder ? ((Decoder)decoder).getName() : null;
		return label == null || label.length() == 0 ?
			getString("_UI_DecoderMesuredItem_type") + " " + ((DecoderMesuredItem)object).getId() :
			label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Refreshing the cached children first keeps the tree content current before any viewer
		// notification below is fired.
		updateChildren(notification);

		// getFeatureID with this class maps the notification onto this type's feature ids, so
		// changes to inherited features match no case and fall through to super.
		switch (notification.getFeatureID(DecoderMesuredItem.class)) {
			case SdmuPackage.DECODER_MESURED_ITEM__MODE:
			case SdmuPackage.DECODER_MESURED_ITEM__FALLBACK_MODE:
			case SdmuPackage.DECODER_MESURED_ITEM__KPH_TABLE_MAIN:
			case SdmuPackage.DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING:
			case SdmuPackage.DECODER_MESURED_ITEM__MAX_KPH:
			case SdmuPackage.DECODER_MESURED_ITEM__STATE:
			case SdmuPackage.DECODER_MESURED_ITEM__LAST_TABLE_UPDATE:
				// Attribute changes only relabel the notifier, with content refresh false and
				// label update true, and return without reaching super.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case SdmuPackage.DECODER_MESURED_ITEM__REPORT:
				// A report change alters the children, so viewers rebuild the content under the
				// notifier but keep its label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers one new-child choice, a fresh DMIReporting placed in the report feature, after
		// whatever the superclass offers.
		newChildDescriptors.add
			(createChildParameter
				(SdmuPackage.Literals.DECODER_MESURED_ITEM__REPORT,
				 SdmuFactory.eINSTANCE.createDMIReporting()));
	}

}
