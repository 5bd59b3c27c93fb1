/*
 * Adapts an AlarmSupervisor for EMF editors. It exposes one settable site property with sorted
 * choices, a containment of alarm classes shown as tree children, and a fixed type label. Its one
 * create-child choice makes a new AlarmClass. Descriptors and children features are built lazily
 * and cached in inherited fields. Changes to the alarm class containment refresh the node's
 * content in viewers. The adapter factory must be both a ComposeableAdapterFactory and an
 * IChildCreationExtender for the casts used here to succeed.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a AlarmSupervisor. */
public class AlarmSupervisorItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public AlarmSupervisorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached after the first call. super must run first because it creates the
		// list that addSitePropertyDescriptor appends to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSitePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addSitePropertyDescriptor(Object object) {
		// The property is settable and single-line with sorted choices, and has no icon, category
		// or filter flags. The display name and description come from the site feature key and the
		// supervisor type key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmSupervisor_site_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmSupervisor_site_feature", "_UI_AlarmSupervisor_type"),
				 MyTrainPackage.Literals.ALARM_SUPERVISOR__SITE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Alarm classes are the node's only children. The same feature drives updateChildren,
			// the notification switch and the create-child choice below.
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_SUPERVISOR__ALARM_CLASS);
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
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmSupervisor"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_AlarmSupervisor_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(AlarmSupervisor.class)) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// The notification asks for a content refresh without a label update, because the
				// label is the fixed type string and does not depend on the alarm classes.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each collection creates a new AlarmClass from the factory singleton as the template for
		// the create-child action.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_SUPERVISOR__ALARM_CLASS,
				 MyTrainFactory.eINSTANCE.createAlarmClass()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
