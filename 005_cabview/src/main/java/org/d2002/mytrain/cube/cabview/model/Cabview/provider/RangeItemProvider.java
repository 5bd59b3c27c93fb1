/*
 * Adapts Range objects for EMF editors. It supplies settable min and max entries shown with the
 * real-value icon, a label built from min, the Range icon, and label-only viewer refreshes when
 * either bound changes. Strings and images come from the adapter factory's resource locator, and
 * descriptors are created against the root of the composed factory. The factory must therefore
 * implement both ComposeableAdapterFactory and IChildCreationExtender. No child features are
 * declared.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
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

/** This is the item provider adapter for a Range. */
public class RangeItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public RangeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Built once and cached in itemPropertyDescriptors: after the superclass creates the list, min
	 * is appended before max.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMinPropertyDescriptor(object);
			addMaxPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Settable, single-line and unsorted, with the real-value icon and no category or filter
	 * flags. The description combines the min feature name with the Range type name.
	 */
	protected void addMinPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Range_min_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Range_min_feature", "_UI_Range_type"),
				 CabviewPackage.Literals.RANGE__MIN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Mirrors the min entry for the max feature.
	 */
	protected void addMaxPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Range_max_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Range_max_feature", "_UI_Range_type"),
				 CabviewPackage.Literals.RANGE__MAX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Range"));
	}

	@Override
	public String getText(Object object) {
		Range range = (Range)object;
		// Only min appears: a range with min 0.5 is labelled with the type name and " 0.5", and
		// max does not show.
		return getString("_UI_Range_type") + " " + range.getMin();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// A change to either bound affects only the label, so a label update without content
		// refresh is fired and the superclass is skipped; other features fall through to it.
		switch (notification.getFeatureID(Range.class)) {
			case CabviewPackage.RANGE__MIN:
			case CabviewPackage.RANGE__MAX:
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
		// Throws ClassCastException when the adapter factory is not an IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
