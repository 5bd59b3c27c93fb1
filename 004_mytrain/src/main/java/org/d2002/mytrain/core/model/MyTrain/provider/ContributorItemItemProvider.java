/*
 * Adapts a ContributorItem for EMF editors on top of IdentifiableItemItemProvider. It adds one
 * editable contributionID property and a label built from the item's id. Changes to contributionID
 * update only the label; every other feature is left to the superclass.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ContributorItem. */
public class ContributorItemItemProvider extends IdentifiableItemItemProvider {
	public ContributorItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// super runs first, so any descriptors it supplies come before contributionID; the result
		// is cached after the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addContributionIDPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addContributionIDPropertyDescriptor(Object object) {
		// The property is settable, single-line and unsorted, with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ContributorItem_contributionID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ContributorItem_contributionID_feature", "_UI_ContributorItem_type"),
				 MyTrainPackage.Literals.CONTRIBUTOR_ITEM__CONTRIBUTION_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public String getText(Object object) {
		// The cast requires a ContributorItem. A null or empty id gives just the type word;
		// otherwise the result is the type word, a space and the id.
		String label = ((ContributorItem)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_ContributorItem_type") :
			getString("_UI_ContributorItem_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ContributorItem.class)) {
			case MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID:
				// The notification asks for a label update only, because contributionID is an
				// attribute with no children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Everything else, including inherited features, is handled by
		// IdentifiableItemItemProvider's notifyChanged.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
