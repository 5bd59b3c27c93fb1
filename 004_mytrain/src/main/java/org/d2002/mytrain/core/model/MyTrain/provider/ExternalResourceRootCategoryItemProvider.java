/*
 * Extends the category provider with one editable version property and a label refresh when that
 * version changes. Descriptors, children, label and icon come from
 * ExternalResourceCategoryItemProvider, whose list this class appends to.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ExternalResourceRootCategory. */
public class ExternalResourceRootCategoryItemProvider extends ExternalResourceCategoryItemProvider {
	public ExternalResourceRootCategoryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null test runs before super fills the list, so the version entry is appended exactly
		// once, after the inherited category entries.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addVersionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addVersionPropertyDescriptor(Object object) {
		// Settable and single-line, shown with the integral value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ExternalResourceRootCategory_version_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ExternalResourceRootCategory_version_feature", "_UI_ExternalResourceRootCategory_type"),
				 MyTrainPackage.Literals.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// getFeatureID maps the changed feature into this class's numbering, so a version change
		// is caught here and any other feature falls through to the category provider.
		switch (notification.getFeatureID(ExternalResourceRootCategory.class)) {
			case MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION:
				// Only the label is updated, and the early return keeps the inherited handler from
				// seeing this change.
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
