/*
 * Adapts an AlarmCollector model object for EMF editors and viewers. It supplies one property
 * sheet entry for occurences, a fixed text label and an icon. It also declares four containment
 * features (categories, alarm events, raised alarm list and active alarm list), which appear as
 * tree children and as create-child menu choices. Property descriptors and children features are
 * built once, on first request, and cached in inherited fields. Model changes flow through
 * notifyChanged, which refreshes the cached children and then forwards a viewer notification; for
 * the four child features that notification asks for a content refresh.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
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

/** This is the item provider adapter for a AlarmCollector. */
public class AlarmCollectorItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public AlarmCollectorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// This block runs only once because the list is cached. super.getPropertyDescriptors must
		// run first because it creates the empty list that the add call below appends to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addOccurencesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addOccurencesPropertyDescriptor(Object object) {
		// The three flags make occurences settable, single-line and shown with sorted choices; no
		// static image, category or filter flags are given. The description combines the feature
		// key and the AlarmCollector type key. The cast requires the adapter factory to be a
		// ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AlarmCollector_occurences_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AlarmCollector_occurences_feature", "_UI_AlarmCollector_type"),
				 MyTrainPackage.Literals.ALARM_COLLECTOR__OCCURENCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// super creates the list. The four features added here become the tree children in this
		// order, and updateChildren watches these same features.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_COLLECTOR__CATEGORIES);
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_COLLECTOR__ALARM_EVENTS);
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_COLLECTOR__RAISED_ALARM_LIST);
			childrenFeatures.add(MyTrainPackage.Literals.ALARM_COLLECTOR__ACTIVE_ALARM_LIST);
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
		return overlayImage(object, getResourceLocator().getImage("full/obj16/AlarmCollector"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_AlarmCollector_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// getFeatureID maps the notification's feature into AlarmCollector's own feature
		// numbering, so inherited feature IDs compare correctly against these constants.
		switch (notification.getFeatureID(AlarmCollector.class)) {
			case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
			case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
			case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
			case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
				// The flags ask for a content refresh but no label update. A change to a child
				// list redraws the subtree, and the collector's label is fixed text that cannot
				// change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// One new-child choice is offered per containment feature. Raised and active lists each
		// get a fresh AlarmList, so getCreateChildText must tell those two apart.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_COLLECTOR__CATEGORIES,
				 MyTrainFactory.eINSTANCE.createAlarmCategory()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_COLLECTOR__ALARM_EVENTS,
				 MyTrainFactory.eINSTANCE.createAlarmEvent()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_COLLECTOR__RAISED_ALARM_LIST,
				 MyTrainFactory.eINSTANCE.createAlarmList()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.ALARM_COLLECTOR__ACTIVE_ALARM_LIST,
				 MyTrainFactory.eINSTANCE.createAlarmList()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Raised and active lists share the child type AlarmList, so their create-child labels
		// would otherwise read the same. Qualifying adds the feature name, passing child type,
		// feature and owner type in that order.
		boolean qualify =
			childFeature == MyTrainPackage.Literals.ALARM_COLLECTOR__RAISED_ALARM_LIST ||
			childFeature == MyTrainPackage.Literals.ALARM_COLLECTOR__ACTIVE_ALARM_LIST;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The adapter factory must implement IChildCreationExtender, or this cast throws
		// ClassCastException; every label, icon and descriptor lookup above goes through here.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
