/*
 * Presents PointSPROG objects in EMF.Edit viewers and property sheets. It supplies a label made
 * from the type name and the point name, an icon, and three editable property descriptors for
 * name, address and position. The adapter factory hands one provider to all points, so the
 * descriptor list is built on the first request and then reused. Changes to the three features are
 * forwarded to viewers as label updates only.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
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

/** This is the item provider adapter for a PointSPROG. */
public class PointSPROGItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public PointSPROGItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The cached list is shared by every point this provider adapts, which works because the
		// descriptors do not depend on the object.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds any inherited descriptors; without it
			// the add calls below would find no list.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addAddressPropertyDescriptor(object);
			addPositionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		// The flags make the property settable, single-line and unsorted, and the two trailing
		// nulls mean no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PointSPROG_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PointSPROG_name_feature", "_UI_PointSPROG_type"),
				 SprogPackage.Literals.POINT_SPROG__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PointSPROG_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PointSPROG_address_feature", "_UI_PointSPROG_type"),
				 SprogPackage.Literals.POINT_SPROG__ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PointSPROG_position_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PointSPROG_position_feature", "_UI_PointSPROG_type"),
				 SprogPackage.Literals.POINT_SPROG__POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The overlay lets decorations be added on top of the base icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PointSPROG"));
	}

	@Override
	public String getText(Object object) {
		// A point named "P1" gives the type label followed by " P1"; a null or empty name gives
		// the type label alone.
		String label = ((PointSPROG)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PointSPROG_type") :
			getString("_UI_PointSPROG_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Lets the superclass bring cached child items up to date before viewers are notified.
		updateChildren(notification);

		switch (notification.getFeatureID(PointSPROG.class)) {
			case SprogPackage.POINT_SPROG__NAME:
			case SprogPackage.POINT_SPROG__ADDRESS:
			case SprogPackage.POINT_SPROG__POSITION:
				// The flags mean no content refresh but a label update, because these attributes
				// change only how the point is displayed.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Notifications for any other feature are handled by the superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds nothing beyond what the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Requires that the factory passed to the constructor implements IChildCreationExtender,
		// as SprogItemProviderAdapterFactory does.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
