/*
 * Supplies editor labels, the icon and property sheet entries for NMRA command stations, adding
 * the delay property to those inherited from CommandStationItemProvider. Strings and images come
 * from Cube_dccEditPlugin. Changes to delay refresh the label rather than the children.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.CommandStationItemProvider;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a CommandStationNMRA. */
public class CommandStationNMRAItemProvider extends CommandStationItemProvider {
	public CommandStationNMRAItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached. The parent fills in the inherited entries first,
		// so delay appears after them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDelayPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addDelayPropertyDescriptor(Object object) {
		// These arguments make delay editable, single-line and unsorted, shown with the integer
		// icon, with no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStationNMRA_delay_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStationNMRA_delay_feature", "_UI_CommandStationNMRA_type"),
				 NmraPackage.Literals.COMMAND_STATION_NMRA__DELAY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/CommandStationNMRA"));
	}

	@Override
	public String getText(Object object) {
		String label = ((CommandStationNMRA)object).getName();
		// A null or empty name leaves only the type label. A name of Main gives the type label, a
		// space, then Main.
		return label == null || label.length() == 0 ?
			getString("_UI_CommandStationNMRA_type") :
			getString("_UI_CommandStationNMRA_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child updates are processed before the feature switch, so containment changes are
		// handled even when the switch returns early.
		updateChildren(notification);

		switch (notification.getFeatureID(CommandStationNMRA.class)) {
			case NmraPackage.COMMAND_STATION_NMRA__DELAY:
				// A delay change asks viewers to update only the label, not to refresh content.
				// Other features are passed to the parent.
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
		return Cube_dccEditPlugin.INSTANCE;
	}

}
