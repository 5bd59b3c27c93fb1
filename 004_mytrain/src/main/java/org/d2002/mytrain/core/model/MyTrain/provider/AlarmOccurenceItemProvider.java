/*
 * Adapts an AlarmOccurence for EMF editors as a leaf node. It exposes six editable attribute
 * properties (name, active, last, count, source and actions) and a label built from the name, with
 * no children or new-child choices. Each descriptor picks an icon matching its value kind: a
 * boolean icon for active, an integral icon for count, and the generic icon elsewhere. A change to
 * any of those six features only updates the label in viewers, since the node has no subtree to
 * refresh.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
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

/** This is the item provider adapter for a AlarmOccurence. */
public class AlarmOccurenceItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public AlarmOccurenceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The block runs once. super creates the list, and the six calls append rows in the order
		// users see them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addLastPropertyDescriptor(object);
			addCountPropertyDescriptor(object);
			addSourcePropertyDescriptor(object);
			addActionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The property is settable, single-line and unsorted, with the generic value icon. Each
	 * description below combines its feature key with the AlarmOccurence type key.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_name_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addActivePropertyDescriptor(Object object) {
		// BOOLEAN_VALUE_IMAGE gives active a true/false icon in the property sheet; the other
		// flags match the name property.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_active_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_active_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__ACTIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addLastPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_last_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_last_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__LAST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addCountPropertyDescriptor(Object object) {
		// INTEGRAL_VALUE_IMAGE gives count a whole-number icon; it is the only integral-valued row
		// here.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_count_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_count_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__COUNT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSourcePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_source_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_source_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__SOURCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addActionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmOccurence_actions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmOccurence_actions_feature", "_UI_AlarmOccurence_type"),
				 MyTrainPackage.Literals.ALARM_OCCURENCE__ACTIONS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmOccurence"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires an AlarmOccurence. A null or empty name yields the type word alone;
		// otherwise the result is the type word, a space and the name.
		String label = ((AlarmOccurence)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_AlarmOccurence_type") :
			getString("_UI_AlarmOccurence_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(AlarmOccurence.class)) {
			case MyTrainPackage.ALARM_OCCURENCE__NAME:
			case MyTrainPackage.ALARM_OCCURENCE__ACTIVE:
			case MyTrainPackage.ALARM_OCCURENCE__LAST:
			case MyTrainPackage.ALARM_OCCURENCE__COUNT:
			case MyTrainPackage.ALARM_OCCURENCE__SOURCE:
			case MyTrainPackage.ALARM_OCCURENCE__ACTIONS:
				// The notification asks for a label update only. An occurrence declares no
				// children features, so there is nothing below it to refresh.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID falls to the base class.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No new-child choices are added, which matches the absence of children features.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
