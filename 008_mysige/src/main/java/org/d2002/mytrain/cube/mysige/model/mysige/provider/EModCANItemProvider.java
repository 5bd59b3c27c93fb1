/*
 * Edit-side adapter that presents a CAN module in viewers and property sheets. It extends the EMod
 * provider and appends address and new descriptors after the inherited ones. It builds labels from
 * the type string and the name, turns address or flag notifications into label refreshes, and
 * passes other features up the chain. getTextStatic gives a label variant that also shows the
 * address.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a EModCAN. */
public class EModCANItemProvider extends EModItemProvider {
	public EModCANItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider on the first call; the superclass call creates
		// the list and adds its own entries first, so this class's entries come after the name.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addAddressPropertyDescriptor(object);
			addNewPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addAddressPropertyDescriptor(Object object) {
		// The three booleans make the address settable, single-line and without sorted choices;
		// the integral image marks it as a number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModCAN_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModCAN_address_feature", "_UI_EModCAN_type"),
				 MySigEPackage.Literals.EMOD_CAN__ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addNewPropertyDescriptor(Object object) {
		// Same flags as the address, with the boolean image for a yes/no property.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModCAN_new_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModCAN_new_feature", "_UI_EModCAN_type"),
				 MySigEPackage.Literals.EMOD_CAN__NEW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EModCAN"));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name gives the type label alone; otherwise the label is the type, a
		// space and the name.
		String label = ((EModCAN)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EModCAN_type") :
			getString("_UI_EModCAN_type") + " " + label;
	}

	/** The CAN module text: the type, the name when set, then the CAN address. */
	public static String getTextStatic(String type, Object object) {
		// The object must be an EModCAN, or this cast throws.
		EModCAN mod = (EModCAN) object;
		String name = mod.getName();
		// Example: type "CAN", name "A" and address 5 give "CAN A @5"; an empty name gives "CAN
		// @5".
		return (name == null || name.isEmpty() ? type : type + " " + name) + " @" + mod.getAddress();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Updates cached children before deciding which refresh to fire.
		updateChildren(notification);

		switch (notification.getFeatureID(EModCAN.class)) {
			case MySigEPackage.EMOD_CAN__ADDRESS:
			case MySigEPackage.EMOD_CAN__NEW:
				// A label-only refresh: content refresh is false and label update is true.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Other features, including the name, are handled by the parent providers.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
