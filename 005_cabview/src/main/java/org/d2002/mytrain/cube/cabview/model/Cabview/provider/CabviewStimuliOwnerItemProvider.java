/*
 * Adapts a CabviewStimuliOwner for EMF.Edit viewers and the property sheet. It supplies one
 * editable modification-date property, shows the stimuli containment as tree children, builds
 * labels from the date, and turns model notifications into viewer refreshes. The base
 * ItemProviderAdapter builds the descriptor and child-feature lists lazily and caches them in
 * inherited fields, so each list is filled once per provider instance. The casts on adapterFactory
 * require the factory that creates this provider to implement both ComposeableAdapterFactory and
 * IChildCreationExtender.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimuliOwner;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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

/** This is the item provider adapter for a CabviewStimuliOwner. */
public class CabviewStimuliOwnerItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public CabviewStimuliOwnerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the list on the first call only. super creates itemPropertyDescriptors with its own
	 * entries, and the date entry is appended after them. Later calls return the cached list
	 * unchanged, so a descriptor added to this method shows only on provider instances created
	 * afterwards.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addModificationDatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addModificationDatePropertyDescriptor(Object object) {
		// Arguments in order: the root factory so property values get their own providers, the
		// resource locator, the display name, a description built from the feature and type keys,
		// the feature, settable true, multi-line false, sort choices false, the generic value
		// icon, and no category or filter flags.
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
	 * Stimuli is the only child feature. It feeds the tree's children and lets drag-and-drop and
	 * paste find the containment for a CabviewStimulus.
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
	public String getText(Object object) {
		// Example: a null modification date gives just the CabviewStimuliOwner type string. A set
		// date gives that string, a space, and the date's Date.toString() text. The length check
		// also covers a toString result that is empty.
		Date labelValue = ((CabviewStimuliOwner)object).getModificationDate();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_CabviewStimuliOwner_type") :
			getString("_UI_CabviewStimuliOwner_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so cached child wrappers match the stimuli list before any
		// viewer reacts. A date change needs only a label update (content false, label true)
		// because getText shows the date. A stimuli change needs a content refresh with no label
		// update. Any other feature ID goes to super.
		updateChildren(notification);

		switch (notification.getFeatureID(CabviewStimuliOwner.class)) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// After the base-class options, this adds one New Child action: a fresh CabviewStimulus
		// from the factory singleton, placed in the stimuli feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__STIMULI,
				 CabviewFactory.eINSTANCE.createCabviewStimulus()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The strings and images come from the owning adapter factory. That factory must implement
		// IChildCreationExtender, or this cast throws ClassCastException.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
