/*
 * Adapts Roster objects for EMF.Edit trees and property sheets. Two attribute descriptors are
 * built lazily into a cached list. The decoder feature is the one children feature, so a roster's
 * decoders appear under it in trees and are the targets of child-creation commands. Load and
 * transmission-count changes refresh only the label. Decoder changes refresh the children. Strings
 * and images come from the adapter factory's resource locator.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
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

/** This is the item provider adapter for a Roster. */
public class RosterItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public RosterItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once on the first call. The parent call creates it, and both add
		// methods then append to it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLoadPropertyDescriptor(object);
			addNumberOfTransmissionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addLoadPropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, with an integral-value icon. The root adapter
		// factory supplies labels for the values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Roster_load_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Roster_load_feature", "_UI_Roster_type"),
				 MySigEPackage.Literals.ROSTER__LOAD,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addNumberOfTransmissionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Roster_numberOfTransmission_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Roster_numberOfTransmission_feature", "_UI_Roster_type"),
				 MySigEPackage.Literals.ROSTER__NUMBER_OF_TRANSMISSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The children feature list is cached in the same lazy way as the descriptors.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// This makes the decoder feature's values the tree children of a Roster and the
			// feature that child commands use.
			childrenFeatures.add(MySigEPackage.Literals.ROSTER__DECODER);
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
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Roster"));
	}

	@Override
	public String getText(Object object) {
		Roster roster = (Roster)object;
		// The cast fails for a non-Roster object. With load 5 the label is the type string, a
		// space, and 5.
		return getString("_UI_Roster_type") + " " + roster.getLoad();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Roster.class)) {
			case MySigEPackage.ROSTER__LOAD:
			case MySigEPackage.ROSTER__NUMBER_OF_TRANSMISSION:
				// Label-only refresh (contentRefresh false, labelUpdate true), since these values
				// change the label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MySigEPackage.ROSTER__DECODER:
				// Content refresh without a label update (contentRefresh true, labelUpdate false),
				// so viewers re-read the children when decoders are added or removed.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A new RosterDecoder template is created on every call and offered under the decoder
		// feature.
		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.ROSTER__DECODER,
				 MySigEFactory.eINSTANCE.createRosterDecoder()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// adapterFactory must implement IChildCreationExtender, or this cast throws
		// ClassCastException.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
