/*
 * Adapts Value objects for EMF editors. It supplies a settable value property with the real-value
 * icon and a settable frame property with the integral-value icon. It also supplies the Value
 * icon, a label built from the value, and label-only refreshes when either property changes. The
 * adapter factory must be both a ComposeableAdapterFactory, used for the descriptors, and an
 * IChildCreationExtender, whose resource locator supplies every string and image. No child
 * features are declared.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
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

/** This is the item provider adapter for a Value. */
public class ValueItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ValueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Cached after the first call: the superclass creates the list, then value and frame are
	 * appended in that order.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
			addFramePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Settable, single-line and unsorted, with the real-value icon and no category or filter
	 * flags.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Value_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Value_value_feature", "_UI_Value_type"),
				 CabviewPackage.Literals.VALUE__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Same flags as the value entry, but shown with the integral-value icon.
	 */
	protected void addFramePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Value_frame_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Value_frame_feature", "_UI_Value_type"),
				 CabviewPackage.Literals.VALUE__FRAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Value"));
	}

	@Override
	public String getText(Object object) {
		// The label shows only value: a value of 1.5 gives the type name plus " 1.5", and frame
		// does not appear.
		Value value = (Value)object;
		return getString("_UI_Value_type") + " " + value.getValue();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Both features are reflected only in labels, so a label update without content refresh is
		// sent and the superclass is not called; other features still reach it.
		switch (notification.getFeatureID(Value.class)) {
			case CabviewPackage.VALUE__VALUE:
			case CabviewPackage.VALUE__FRAME:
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
		// Requires the adapter factory to be an IChildCreationExtender, otherwise
		// ClassCastException is thrown.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
