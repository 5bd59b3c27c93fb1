/*
 * Adapts InternetResourceDescriptor objects for EMF editors. It adds an editable internetURL entry
 * to the inherited property sheet and labels each object by its type name plus its id. Changes to
 * that URL are turned into label updates for viewers.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a InternetResourceDescriptor. */
public class InternetResourceDescriptorItemProvider extends ExternalResourceDescriptorItemProvider {
	public InternetResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only on the first call and cached after that. The superclass call
		// creates the list and fills in the inherited entries, so the URL entry always comes after
		// them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInternetURLPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addInternetURLPropertyDescriptor(Object object) {
		// The entry is settable, single-line and has unsorted choices. Passing the root adapter
		// factory lets the whole composed factory label the values. The cast fails unless
		// adapterFactory is a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InternetResourceDescriptor_internetURL_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InternetResourceDescriptor_internetURL_feature", "_UI_InternetResourceDescriptor_type"),
				 MyTrainPackage.Literals.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InternetResourceDescriptor"));
	}

	@Override
	public String getText(Object object) {
		String label = ((InternetResourceDescriptor)object).getId();
		// An id of "web1" gives the type name, a space and "web1". A null or empty id gives the
		// type name alone.
		return label == null || label.length() == 0 ?
			getString("_UI_InternetResourceDescriptor_type") :
			getString("_UI_InternetResourceDescriptor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// A URL change only alters this node's text, so the notification asks for a label update
		// (last flag true) and no content refresh. Any other feature goes on to the superclass.
		switch (notification.getFeatureID(InternetResourceDescriptor.class)) {
			case MyTrainPackage.INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL:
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
