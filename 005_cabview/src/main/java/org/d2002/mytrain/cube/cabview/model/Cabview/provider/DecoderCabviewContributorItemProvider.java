/*
 * Adapts a DecoderCabviewContributor on top of ContributorItemItemProvider and adds the
 * stimuli-owner parts. These are a modification-date property, a cabview property, the stimuli
 * children, and a New Child option for CabviewStimulus. Each lazy override calls super first, so
 * the inherited entries come before the ones added here. The label uses the id and the icon is the
 * DecoderCabviewContributor image.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.ContributorItemItemProvider;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a DecoderCabviewContributor. */
public class DecoderCabviewContributorItemProvider extends ContributorItemItemProvider {
	public DecoderCabviewContributorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * On the first call, super builds the list with the inherited entries, then the date and
	 * cabview entries follow. The list is cached after that.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addModificationDatePropertyDescriptor(object);
			addCabviewPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This uses the same CabviewStimuliOwner string keys and feature literal as
	 * CabviewStimuliOwnerItemProvider, so the date property reads the same in both property
	 * sheets.
	 */
	protected void addModificationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimuliOwner_modificationDate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimuliOwner_modificationDate_feature", "_UI_CabviewStimuliOwner_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Cabview is the one entry here with sort choices true and no static icon, so its choice list
	 * is sorted and no fixed image is shown.
	 */
	protected void addCabviewPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DecoderCabviewContributor_cabview_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DecoderCabviewContributor_cabview_feature", "_UI_DecoderCabviewContributor_type"),
				 CabviewPackage.Literals.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Stimuli is appended after whatever child features the superclass supplies.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__STIMULI);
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
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DecoderCabviewContributor"));
	}

	@Override
	public String getText(Object object) {
		// Example: an id that is null or empty gives only the DecoderCabviewContributor type
		// string. Otherwise the label is that string, a space and the id.
		String label = ((DecoderCabviewContributor)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_DecoderCabviewContributor_type") :
			getString("_UI_DecoderCabviewContributor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// A date change needs only a label update, while a stimuli change refreshes tree content.
		// The cabview feature has no case, so its changes go to super.notifyChanged along with
		// every other feature ID.
		updateChildren(notification);

		switch (notification.getFeatureID(DecoderCabviewContributor.class)) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// After the superclass options, this offers one new CabviewStimulus for the stimuli
		// feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__STIMULI,
				 CabviewFactory.eINSTANCE.createCabviewStimulus()));
	}

}
