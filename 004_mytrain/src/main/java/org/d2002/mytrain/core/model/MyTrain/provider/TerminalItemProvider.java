/*
 * Adapts a Terminal for EMF.Edit viewers. It extends the identifiable item provider with a
 * settable connectionParameters property, labels each terminal by its id, and turns changes to
 * connectionParameters into label-only viewer refreshes. Other features and the child options are
 * handled by IdentifiableItemItemProvider.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Terminal. */
public class TerminalItemProvider extends IdentifiableItemItemProvider {
	public TerminalItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Built once per provider: the superclass creates and fills the list, then
	 * connectionParameters is appended last. Later calls return the cached list.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addConnectionParametersPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * A plain attribute property: settable, single-line, without sorted choices, shown with the
	 * generic value image and with no category.
	 */
	protected void addConnectionParametersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Terminal_connectionParameters_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Terminal_connectionParameters_feature", "_UI_Terminal_type"),
				 MyTrainPackage.Literals.TERMINAL__CONNECTION_PARAMETERS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Terminal"));
	}

	/**
	 * An id of "T1" gives the type label followed by " T1"; a null or empty id gives the type
	 * label alone.
	 */
	@Override
	public String getText(Object object) {
		String label = ((Terminal)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_Terminal_type") :
			getString("_UI_Terminal_type") + " " + label;
	}

	/**
	 * A connectionParameters change fires a label update without a content refresh and returns
	 * early, skipping the superclass. All other features fall through to it.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Terminal.class)) {
			case MyTrainPackage.TERMINAL__CONNECTION_PARAMETERS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
