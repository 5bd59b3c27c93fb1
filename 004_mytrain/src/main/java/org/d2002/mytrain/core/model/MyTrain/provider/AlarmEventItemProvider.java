/*
 * An EMF.Edit item provider that gives editors and viewers the label, icon and property-sheet
 * entries of AlarmEvent objects. getPropertyDescriptors builds the shared itemPropertyDescriptors
 * list once, on its first call. The superclass call creates the list, then each add method appends
 * one descriptor. All descriptors take their display strings from the resource locator held by the
 * adapter factory. notifyChanged turns attribute changes into label-only viewer notifications and
 * leaves other features to the superclass.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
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
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.AlarmEvent} object.
 */
public class AlarmEventItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource, IItemColorProvider, IItemFontProvider {
	public AlarmEventItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is null only before the first call; later calls return the same cached list
		// without rebuilding it.
		if (itemPropertyDescriptors == null) {
			// The inherited call creates the list, so it must run before any add method appends to
			// it.
			super.getPropertyDescriptors(object);

			// The calls run in this order, so descriptors appear in the list in this order, ten
			// after any inherited ones.
			addClassIDPropertyDescriptor(object);
			addLevelPropertyDescriptor(object);
			addAcronymPropertyDescriptor(object);
			addLabelPropertyDescriptor(object);
			addRaiseDatePropertyDescriptor(object);
			addClearDatePropertyDescriptor(object);
			addAckTimePropertyDescriptor(object);
			addProcessingTimePropertyDescriptor(object);
			addSourcePropertyDescriptor(object);
			addActionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addClassIDPropertyDescriptor(Object object) {
		// The arguments are: the root adapter factory, so nested items resolve through the
		// top-level factory; then the name and description strings; then settable true, multiLine
		// false, sortChoices false; then the generic value icon; then no category and no filter
		// flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_classID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmEvent_classID_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__CLASS_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_level_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmEvent_level_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__LEVEL, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAcronymPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_acronym_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmEvent_acronym_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__ACRONYM, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addLabelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_label_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmEvent_label_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__LABEL, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addRaiseDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_raiseDate_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmEvent_raiseDate_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__RAISE_DATE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addClearDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_clearDate_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmEvent_clearDate_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__CLEAR_DATE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAckTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_ackTime_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmEvent_ackTime_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__ACK_TIME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addProcessingTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_processingTime_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_AlarmEvent_processingTime_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__PROCESSING_TIME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addSourcePropertyDescriptor(Object object) {
		// Unlike the attribute descriptors, this one sorts the choices offered for the reference
		// and shows no static value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_source_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmEvent_source_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__SOURCE, true, false, true, null, null, null));
	}

	protected void addActionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AlarmEvent_actions_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AlarmEvent_actions_feature", "_UI_AlarmEvent_type"),
				MyTrainPackage.Literals.ALARM_EVENT__ACTIONS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage lets the superclass decorate the base icon before it is returned.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmEvent"));
	}

	@Override
	public String getText(Object object) {
		// The cast assumes the adapted object is an AlarmEvent; any other type throws
		// ClassCastException.
		String label = ((AlarmEvent) object).getClassID();
		// A null or empty classID gives the type name alone; a classID of "X12" gives the type
		// name, a space and "X12".
		return label == null || label.length() == 0 ? getString("_UI_AlarmEvent_type")
				: getString("_UI_AlarmEvent_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the switch, whichever branch then handles the
		// notification.
		updateChildren(notification);

		// attribute features refresh the label; the source reference (8) is left to the superclass
		switch (notification.getFeatureID(AlarmEvent.class)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
			// contentRefresh is false and labelUpdate is true, so viewers redraw only the label.
			// Returning here keeps the superclass from forwarding the same notification again.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Feature 8 and any ID outside 0 to 9 reach the inherited handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Only the inherited child descriptors are collected; AlarmEvent adds no child types of
		// its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public ResourceLocator getResourceLocator() {
		// The adapter factory must implement IChildCreationExtender, or this cast throws
		// ClassCastException. Every descriptor and image lookup in this class depends on it.
		return ((IChildCreationExtender) adapterFactory).getResourceLocator();
	}

}
