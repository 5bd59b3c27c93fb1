/*
 * Supplies editor behavior for AlarmClass objects. It provides a label, an icon, five editable
 * property descriptors, the alarmInstance list as tree children, and an AlarmInstance template for
 * new-child menus. An adapter factory creates it as an adapter. Descriptors and children features
 * are computed on first request and then cached. notifyChanged maps each changed feature to either
 * a label-only refresh or a subtree refresh, so property edits and structural edits reach viewers
 * differently.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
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

/** This is the item provider adapter for a AlarmClass. */
public class AlarmClassItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public AlarmClassItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is created by the super call and filled once. Later calls return the
		// cached list even if a different object is passed in.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order in which properties are listed: name,
			// description, clearable, id, autoDeleted.
			addNamePropertyDescriptor(object);
			addDescriptionPropertyDescriptor(object);
			addClearablePropertyDescriptor(object);
			addIdPropertyDescriptor(object);
			addAutoDeletedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		// The arguments are, in order: the root adapter factory, the resource locator, display
		// name, description built from the feature and type keys, the feature, settable true,
		// multi-line false, sort choices false, a value image, and null category and filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmClass_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmClass_name_feature", "_UI_AlarmClass_type"),
				 MyTrainPackage.Literals.ALARM_CLASS__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmClass_description_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmClass_description_feature", "_UI_AlarmClass_type"),
				 MyTrainPackage.Literals.ALARM_CLASS__DESCRIPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addClearablePropertyDescriptor(Object object) {
		// Clearable is a flag, so it uses BOOLEAN_VALUE_IMAGE instead of the generic image used
		// for name, description and id.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmClass_clearable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmClass_clearable_feature", "_UI_AlarmClass_type"),
				 MyTrainPackage.Literals.ALARM_CLASS__CLEARABLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmClass_id_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmClass_id_feature", "_UI_AlarmClass_type"),
				 MyTrainPackage.Literals.ALARM_CLASS__ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAutoDeletedPropertyDescriptor(Object object) {
		// autoDeleted is the second boolean property and likewise uses BOOLEAN_VALUE_IMAGE.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmClass_autoDeleted_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmClass_autoDeleted_feature", "_UI_AlarmClass_type"),
				 MyTrainPackage.Literals.ALARM_CLASS__AUTO_DELETED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The children features are cached after first use, so a feature added here appears in the
		// tree for every AlarmClass handled by this provider.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_CLASS__ALARM_INSTANCE);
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
		// The base AlarmClass icon is passed through overlayImage, which may decorate it depending
		// on the object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmClass"));
	}

	@Override
	public String getText(Object object) {
		String label = ((AlarmClass)object).getName();
		// A class named Door shows as the type label, a space and Door. A null or empty name shows
		// the type label alone.
		return label == null || label.length() == 0 ?
			getString("_UI_AlarmClass_type") :
			getString("_UI_AlarmClass_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs before the switch so child state is current when viewers are
		// notified.
		updateChildren(notification);

		switch (notification.getFeatureID(AlarmClass.class)) {
			case MyTrainPackage.ALARM_CLASS__NAME:
			case MyTrainPackage.ALARM_CLASS__DESCRIPTION:
			case MyTrainPackage.ALARM_CLASS__CLEARABLE:
			case MyTrainPackage.ALARM_CLASS__ID:
			case MyTrainPackage.ALARM_CLASS__AUTO_DELETED:
				// Any of the five attribute changes only relabels the node: content refresh false,
				// label update true.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
				// Adding or removing an alarm instance refreshes the subtree without relabeling
				// the node.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Features not listed here, including those reported for other classes, are left to the
		// inherited handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers one template: a new AlarmInstance from the factory singleton, placed in the
		// alarmInstance feature. Each call creates a fresh instance.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_CLASS__ALARM_INSTANCE,
				 MyTrainFactory.eINSTANCE.createAlarmInstance()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The adapter factory must implement IChildCreationExtender, or this cast throws
		// ClassCastException.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
