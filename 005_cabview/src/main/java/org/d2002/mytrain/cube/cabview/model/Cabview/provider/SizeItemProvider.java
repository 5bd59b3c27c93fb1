/*
 * Adapts Size objects for EMF editors. It supplies settable width and height properties with the
 * integral-value icon, the Size icon, a label built from width, and label-only viewer refreshes
 * when either dimension changes. The adapter factory must be both a ComposeableAdapterFactory,
 * whose root factory backs the descriptors, and an IChildCreationExtender, whose resource locator
 * supplies all strings and images. No child features are declared.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Size;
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

/** This is the item provider adapter for a Size. */
public class SizeItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public SizeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Descriptors are built on the first call and cached; width is appended before height.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addWidthPropertyDescriptor(object);
			addHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Settable, single-line and unsorted, with the integral-value icon and no category or filter
	 * flags; the height entry below uses the same settings.
	 */
	protected void addWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Size_width_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Size_width_feature", "_UI_Size_type"),
				 CabviewPackage.Literals.SIZE__WIDTH,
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
				 getString("_UI_Size_height_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Size_height_feature", "_UI_Size_type"),
				 CabviewPackage.Literals.SIZE__HEIGHT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Size"));
	}

	@Override
	public String getText(Object object) {
		// Width alone forms the label: width 64, height 32 gives the type name plus " 64".
		Size size = (Size)object;
		return getString("_UI_Size_type") + " " + size.getWidth();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Dimension changes need only a label update, so no content refresh is requested and the
		// superclass is bypassed; other notifications go to the superclass.
		switch (notification.getFeatureID(Size.class)) {
			case CabviewPackage.SIZE__WIDTH:
			case CabviewPackage.SIZE__HEIGHT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Offers no new-child entries beyond those of the superclass.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// ClassCastException results if the adapter factory is not an IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
