/*
 * Adapts an Alarm model object for EMF editors. It exposes three editable properties (name, type
 * and group name), one containment of occurrences shown as tree children, and a label built from
 * the alarm's name. Descriptors and children features are created lazily on first request and then
 * cached. notifyChanged splits changes into two kinds: attribute edits update only the label,
 * while changes to the occurrence list refresh the subtree. New occurrences are offered as
 * create-child choices.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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

/** This is the item provider adapter for a Alarm. */
public class AlarmItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public AlarmItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The order of the add calls sets the order of rows in the property sheet. The block runs
		// once because the list is cached after the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addGroupNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		// The property is settable, single-line, unsorted and shown with the generic value icon.
		// Type and group name below follow the same pattern with their own keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Alarm_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Alarm_name_feature", "_UI_Alarm_type"),
				 MyTrainPackage.Literals.ALARM__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Alarm_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Alarm_type_feature", "_UI_Alarm_type"),
				 MyTrainPackage.Literals.ALARM__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addGroupNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Alarm_groupName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Alarm_groupName_feature", "_UI_Alarm_type"),
				 MyTrainPackage.Literals.ALARM__GROUP_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Occurrences are the only children, so an Alarm's tree node expands to its
			// AlarmOccurence objects.
			childrenFeatures.add(MyTrainPackage.Literals.ALARM__OCCURENCES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Alarm"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires an Alarm. A null or empty name falls back to the type word alone; the
		// name "Overheat" gives the type word, a space, then "Overheat".
		String label = ((Alarm)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Alarm_type") :
			getString("_UI_Alarm_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Alarm.class)) {
			case MyTrainPackage.ALARM__NAME:
			case MyTrainPackage.ALARM__TYPE:
			case MyTrainPackage.ALARM__GROUP_NAME:
				// The flags ask for a label update but no content refresh, since name, type and
				// group name change only how the node reads.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MyTrainPackage.ALARM__OCCURENCES:
				// Adding or removing an occurrence changes the subtree, so this notification asks
				// for a content refresh rather than a label update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Features not listed here, including inherited ones, go to the base class handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A fresh AlarmOccurence is created from the factory singleton each time descriptors are
		// collected, and it serves as the template for the create-child action.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM__OCCURENCES,
				 MyTrainFactory.eINSTANCE.createAlarmOccurence()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
