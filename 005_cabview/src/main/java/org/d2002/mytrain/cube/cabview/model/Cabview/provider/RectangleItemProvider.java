/*
 * Adapts Rectangle objects for EMF editors. It supplies four settable integer-icon properties (x,
 * y, width, height), an icon, a label showing x, and label refreshes when any of the four changes.
 * Descriptors are built lazily in the order x, y, width, height and then cached for the life of
 * the provider. The adapter factory must be a ComposeableAdapterFactory for the descriptors and an
 * IChildCreationExtender for the resource locator behind every string and image. No child features
 * are declared, so tree content comes only from the superclass.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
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

/** This is the item provider adapter for a Rectangle. */
public class RectangleItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public RectangleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The first call lets the superclass create the list and then appends four entries. Later
	 * calls return that cached list regardless of the object passed, so every Rectangle served by
	 * this provider shares it.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addXPropertyDescriptor(object);
			addYPropertyDescriptor(object);
			addWidthPropertyDescriptor(object);
			addHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Settable, single-line and unsorted, with the integral-value icon and no category or filter
	 * flags. The description template is filled with the x feature name and the Rectangle type
	 * name. The y, width and height entries below repeat these settings for their own feature and
	 * keys.
	 */
	protected void addXPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Rectangle_x_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Rectangle_x_feature", "_UI_Rectangle_type"),
				 CabviewPackage.Literals.RECTANGLE__X,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Rectangle_y_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Rectangle_y_feature", "_UI_Rectangle_type"),
				 CabviewPackage.Literals.RECTANGLE__Y,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Rectangle_width_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Rectangle_width_feature", "_UI_Rectangle_type"),
				 CabviewPackage.Literals.RECTANGLE__WIDTH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Rectangle_height_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Rectangle_height_feature", "_UI_Rectangle_type"),
				 CabviewPackage.Literals.RECTANGLE__HEIGHT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Rectangle"));
	}

	@Override
	public String getText(Object object) {
		// The label uses x alone: a rectangle at x 10, y 20 reads as the type name and " 10", so
		// rectangles sharing x but differing in y or size get the same label.
		Rectangle rectangle = (Rectangle)object;
		return getString("_UI_Rectangle_type") + " " + rectangle.getX();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// All four features are shown only in labels, so a label update without content refresh is
		// fired and the method returns before the superclass sees the notification. Notifications
		// for other features, or with no feature at all, go to the superclass.
		switch (notification.getFeatureID(Rectangle.class)) {
			case CabviewPackage.RECTANGLE__X:
			case CabviewPackage.RECTANGLE__Y:
			case CabviewPackage.RECTANGLE__WIDTH:
			case CabviewPackage.RECTANGLE__HEIGHT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Adds nothing beyond the superclass, so no new-child entries are offered for a Rectangle.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Casts the adapter factory to IChildCreationExtender and fails with ClassCastException if
		// it is not one.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
