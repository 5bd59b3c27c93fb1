/*
 * Presents PreferenceContainer objects. They have an editable version property and a property
 * containment feature that supplies the tree children, with preference properties offered as new
 * children. The label joins the type name and the version string. Version changes cause label
 * updates, and property changes cause content refreshes. Resource lookups need the adapter factory
 * to implement IChildCreationExtender.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.PreferenceContainer;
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

/** This is the item provider adapter for a PreferenceContainer. */
public class PreferenceContainerItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public PreferenceContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list, then the version entry is appended. This
			// happens once, and later calls return the cached list.
			super.getPropertyDescriptors(object);

			addVersionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addVersionPropertyDescriptor(Object object) {
		// The entry is settable, single-line and unsorted, and shows the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PreferenceContainer_version_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PreferenceContainer_version_feature", "_UI_PreferenceContainer_type"),
				 MyTrainPackage.Literals.PREFERENCE_CONTAINER__VERSION,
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
			// Only property is registered, so it is the only feature shown as children and used
			// for added or pasted objects.
			childrenFeatures.add(MyTrainPackage.Literals.PREFERENCE_CONTAINER__PROPERTY);
		}
		return childrenFeatures;
	}

	/**
	 * The superclass chooses among the registered children features, and here property is the only
	 * one.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PreferenceContainer"));
	}

	@Override
	public String getText(Object object) {
		// The version string becomes the label. A version of "2" gives the type name, a space and
		// "2", while a null or empty version gives the type name alone.
		String label = ((PreferenceContainer)object).getVersion();
		return label == null || label.length() == 0 ?
			getString("_UI_PreferenceContainer_type") :
			getString("_UI_PreferenceContainer_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// The two features need different refreshes. A version change only alters this node's
		// text, so it gets a label update. A property change alters the children, so it gets a
		// content refresh.
		switch (notification.getFeatureID(PreferenceContainer.class)) {
			case MyTrainPackage.PREFERENCE_CONTAINER__VERSION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MyTrainPackage.PREFERENCE_CONTAINER__PROPERTY:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// This is the only creation choice: a fresh PreferenceProperty placed under the property
		// feature, after any superclass entries.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.PREFERENCE_CONTAINER__PROPERTY,
				 MyTrainFactory.eINSTANCE.createPreferenceProperty()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The cast fails if the adapter factory does not implement IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
