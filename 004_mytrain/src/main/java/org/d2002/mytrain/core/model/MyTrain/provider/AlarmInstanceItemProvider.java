/*
 * An EMF.Edit item provider that gives viewers the label, icon and property-sheet entries of
 * AlarmInstance objects. It follows the same lazy pattern as the other item providers. The first
 * getPropertyDescriptors call has the superclass create the shared list, then appends six
 * descriptors. Later calls return that cached list. Labels use the raisedAt date, and
 * notifyChanged turns changes to features 1 through 5 into label-only viewer updates.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.AlarmInstance;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.AlarmInstance} object.
 */
public class AlarmInstanceItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource, IItemColorProvider, IItemFontProvider {
	public AlarmInstanceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while it is null; the inherited call must come first because it
		// creates the list the add methods write to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The descriptors are appended in this fixed order after any inherited ones.
			addRaisedAtPropertyDescriptor(object);
			addAckAtPropertyDescriptor(object);
			addClearedAtPropertyDescriptor(object);
			addOccurenceCountPropertyDescriptor(object);
			addStatePropertyDescriptor(object);
			addFaultyItemPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addRaisedAtPropertyDescriptor(Object object) {
		// The flags are: settable true, multiLine false, sortChoices false, with the generic value
		// icon, no category and no filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_raisedAt_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmInstance_raisedAt_feature", "_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__RAISED_AT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAckAtPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_ackAt_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmInstance_ackAt_feature", "_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__ACK_AT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addClearedAtPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_clearedAt_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmInstance_clearedAt_feature", "_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__CLEARED_AT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addOccurenceCountPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_occurenceCount_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmInstance_occurenceCount_feature", "_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__OCCURENCE_COUNT, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_state_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmInstance_state_feature",
						"_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__STATE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addFaultyItemPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmInstance_faultyItem_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmInstance_faultyItem_feature", "_UI_AlarmInstance_type"),
				MyTrainPackage.Literals.ALARM_INSTANCE__FAULTY_ITEM, true, false, true, null, null, null));
	}

	@Override
	public Object getImage(Object object) {
		// The base icon passes through overlayImage so the superclass can decorate it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmInstance"));
	}

	@Override
	public String getText(Object object) {
		// The cast assumes the adapted object is an AlarmInstance; any other type throws
		// ClassCastException.
		Date labelValue = ((AlarmInstance) object).getRaisedAt();
		// A null raisedAt gives a null label, which the next step turns into the type name alone.
		// Otherwise the label uses Date.toString, whose form depends on the default time zone.
		String label = labelValue == null ? null : labelValue.toString();
		// If raisedAt is set, the text is the type name, a space and the date string; the
		// empty-string check guards only the general case.
		return label == null || label.length() == 0 ? getString("_UI_AlarmInstance_type")
				: getString("_UI_AlarmInstance_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed first, for every feature ID.
		updateChildren(notification);

		// attribute features (raisedAt through state) refresh the label
		switch (notification.getFeatureID(AlarmInstance.class)) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			// Only the label is refreshed, not the viewer content. The return keeps the
			// notification from being forwarded again by the superclass.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// IDs outside 1 to 5 fall through to the inherited handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Nothing is added beyond the inherited child descriptors.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public ResourceLocator getResourceLocator() {
		// The adapter factory must implement IChildCreationExtender, or this cast throws
		// ClassCastException. All string and image lookups in this provider depend on it.
		return ((IChildCreationExtender) adapterFactory).getResourceLocator();
	}

}
