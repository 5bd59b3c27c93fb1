/*
 * Item provider for command stations. It builds the property-sheet descriptors for status, name
 * and decoder-on-programming-track, forms the tree label from the station name, and turns model
 * changes into viewer refreshes. The descriptors are built once per provider and reused; each is
 * bound to the root adapter factory, so its values are labelled by whichever factory in the
 * composed chain handles them. Two static helpers, which need no provider instance, build a 32x32
 * station image with an overlay chosen from the station's status.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a CommandStation. */
public class CommandStationItemProvider extends IdentifiableItemItemProvider {
	public CommandStationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built on the first call and cached for all later objects. The super call must come first
		// because it creates the list that the adds below append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addStatusPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addDecoderOnProgrammingTrackPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addStatusPropertyDescriptor(Object object) {
		// The arguments after the feature are: settable true, multi-line false, sort choices
		// false, a generic value image, and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStation_status_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStation_status_feature", "_UI_CommandStation_type"),
				 Cube_dccPackage.Literals.COMMAND_STATION__STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStation_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStation_name_feature", "_UI_CommandStation_type"),
				 Cube_dccPackage.Literals.COMMAND_STATION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDecoderOnProgrammingTrackPropertyDescriptor(Object object) {
		// Unlike the other two descriptors, this one sorts its choices and gives no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommandStation_decoderOnProgrammingTrack_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommandStation_decoderOnProgrammingTrack_feature", "_UI_CommandStation_type"),
				 Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public String getText(Object object) {
		String label = ((CommandStation)object).getName();
		// A null or empty name yields just the type label; a name such as Main yields the type
		// label, a space and Main.
		return label == null || label.length() == 0 ?
			getString("_UI_CommandStation_type") :
			getString("_UI_CommandStation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Status and name changes need only a label refresh (content refresh false, label update
		// true), and returning skips the superclass handling. Other features, including
		// decoderOnProgrammingTrack, go to the superclass.
		switch (notification.getFeatureID(CommandStation.class)) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
			case Cube_dccPackage.COMMAND_STATION__NAME:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/** The station image, scaled to 32x32, with an overlay for the station status. */
	public static Object getImageWithOverlay(Object image, CommandStation commandStation) {
		// The image is adapted and scaled to 32x32. The status overlay goes in the second of the
		// four overlay slots; the other three are null.
		return ResourceManager.overlayImage(ResourceManager.getScaledImage(ResourceManager.adaptImage(image), 32, 32),
				null, getStatusOverlay(commandStation.getStatus()), null, null);
	}

	public static ResourceManager.Overlay getStatusOverlay(CommandStationStatus status) {
		// The status must not be null, because switching on a null enum throws
		// NullPointerException. Any status other than the five below gets no overlay.
		switch (status) {
		case ACTIVATING:
			return ResourceManager.Overlay.OVL_REFRESH;
		case POWER_OFF:
			return ResourceManager.Overlay.OVL_OFF;
		case POWER_ON:
			return ResourceManager.Overlay.OVL_ON;
		case OVERLOAD:
			return ResourceManager.Overlay.OVL_NOK;
		case SERVICE:
			return ResourceManager.Overlay.OVL_CONF;
		default:
			return null;
		}
	}

}
