/*
 * Adapts a CabviewStimulus for EMF.Edit viewers and the property sheet. It has five editable
 * single-line properties (type, value, min, max and position count) and no children. The label
 * comes from the type value and the icon from the full/obj16/CabviewStimulus image. Every listed
 * property change becomes a label-only viewer update. Descriptors are created on the first
 * getPropertyDescriptors call and cached in the inherited field. As with the other providers here,
 * the adapter factory must be both a ComposeableAdapterFactory and an IChildCreationExtender.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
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

/** This is the item provider adapter for a CabviewStimulus. */
public class CabviewStimulusItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public CabviewStimulusItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * On the first call, super creates the list and the five entries are appended in the order
	 * type, value, min, max, position count. Later calls skip the block and return the cached
	 * list.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTypePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
			addMinPropertyDescriptor(object);
			addMaxPropertyDescriptor(object);
			addPositionCountPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * All five entries are settable, single line and unsorted, with no category or filter flags.
	 * They differ only in feature, keys and icon: type uses the generic value icon.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimulus_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimulus_type_feature", "_UI_CabviewStimulus_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULUS__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This matches the type entry except for the feature, its key pair and the real-number icon,
	 * which min and max below also use.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimulus_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimulus_value_feature", "_UI_CabviewStimulus_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULUS__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addMinPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimulus_min_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimulus_min_feature", "_UI_CabviewStimulus_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULUS__MIN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addMaxPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimulus_max_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimulus_max_feature", "_UI_CabviewStimulus_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULUS__MAX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Position count is the one entry with the integer icon.
	 */
	protected void addPositionCountPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CabviewStimulus_positionCount_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CabviewStimulus_positionCount_feature", "_UI_CabviewStimulus_type"),
				 CabviewPackage.Literals.CABVIEW_STIMULUS__POSITION_COUNT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage passes the CabviewStimulus icon through the base class, which can decorate
		// it before viewers receive it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/CabviewStimulus"));
	}

	@Override
	public String getText(Object object) {
		// Example: with type null, the label is just the CabviewStimulus type string. With a type
		// set, it is that string, a space, and the type's toString() text.
		ControlType labelValue = ((CabviewStimulus)object).getType();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_CabviewStimulus_type") :
			getString("_UI_CabviewStimulus_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Each of the five listed features is shown as a property, and type also appears in the
		// label. A change to any of them fires a label update without a content refresh. A
		// stimulus has no child features, so there is no refresh case. Other feature IDs go to
		// super.
		updateChildren(notification);

		switch (notification.getFeatureID(CabviewStimulus.class)) {
			case CabviewPackage.CABVIEW_STIMULUS__TYPE:
			case CabviewPackage.CABVIEW_STIMULUS__VALUE:
			case CabviewPackage.CABVIEW_STIMULUS__MIN:
			case CabviewPackage.CABVIEW_STIMULUS__MAX:
			case CabviewPackage.CABVIEW_STIMULUS__POSITION_COUNT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// This adds no creation options of its own, so the New Child menu for a stimulus holds
		// only what the base class offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The resource locator is taken from the adapter factory, so that factory must implement
		// IChildCreationExtender for this cast to succeed.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
