/*
 * Adapts Frame model objects for EMF editors. It supplies two settable property sheet entries (row
 * and column) shown with the integral-value icon, a tree icon and label, and viewer refreshes when
 * either value changes. The adapter factory must be both a ComposeableAdapterFactory and an
 * IChildCreationExtender. Descriptors are built against the root of the composed factory, and
 * every string and image comes from the extender's resource locator. No child features are
 * declared here, so tree content is whatever the superclass provides.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Frame;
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

/** This is the item provider adapter for a Frame. */
public class FrameItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public FrameItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the descriptor list once per provider. The superclass call creates the cached
	 * itemPropertyDescriptors list, then row and column are appended. Later calls return that same
	 * list whatever object is passed, so the append order fixes the list order.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addRowPropertyDescriptor(object);
			addColumnPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Row is settable, single-line and without sorted choices, shown with the integral-value icon
	 * and with no category or filter flags. Its description fills the generic description template
	 * with the row feature name and the Frame type name.
	 */
	protected void addRowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Frame_row_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Frame_row_feature", "_UI_Frame_type"),
				 CabviewPackage.Literals.FRAME__ROW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Same settings as the row entry, bound to the column feature instead.
	 */
	protected void addColumnPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Frame_column_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Frame_column_feature", "_UI_Frame_type"),
				 CabviewPackage.Literals.FRAME__COLUMN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Frame"));
	}

	@Override
	public String getText(Object object) {
		// The label is the Frame type name, a space and the row only; for row 3 it reads as that
		// type name followed by " 3", so frames differing only in column get the same label.
		Frame frame = (Frame)object;
		return getString("_UI_Frame_type") + " " + frame.getRow();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Row or column changes only alter labels, so the viewer notification asks for a label
		// update without a content refresh. Returning right after keeps the superclass from also
		// handling it; any other feature goes to the superclass.
		switch (notification.getFeatureID(Frame.class)) {
			case CabviewPackage.FRAME__ROW:
			case CabviewPackage.FRAME__COLUMN:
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
		// Fails with ClassCastException when the adapter factory is not an IChildCreationExtender;
		// every getString and getImage call in this class goes through here.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
