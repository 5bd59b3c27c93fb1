/*
 * Presents MyNetPreferences objects with a single editable property, blackList, a fixed type-name
 * label and an icon. Changes to blackList reach viewers as label updates. No children features are
 * declared. Resource lookups go through the adapter factory, which must implement
 * IChildCreationExtender.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyNetPreferences;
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

/** This is the item provider adapter for a MyNetPreferences. */
public class MyNetPreferencesItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public MyNetPreferencesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass call creates the list, then the blackList entry is appended. Both happen
		// only on the first call, and later calls return the cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBlackListPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addBlackListPropertyDescriptor(Object object) {
		// The entry is settable, single-line and unsorted, and shows the generic value icon. The
		// root adapter factory is used so that any provider in the composed factory can label the
		// values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MyNetPreferences_blackList_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MyNetPreferences_blackList_feature", "_UI_MyNetPreferences_type"),
				 MyTrainPackage.Literals.MY_NET_PREFERENCES__BLACK_LIST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MyNetPreferences"));
	}

	@Override
	public String getText(Object object) {
		// The label stays the same whatever blackList holds, so an edit to it does not change the
		// displayed text.
		return getString("_UI_MyNetPreferences_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// A blackList change asks only for a label update (fourth argument true). Any other
		// feature goes to the superclass.
		switch (notification.getFeatureID(MyNetPreferences.class)) {
			case MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The cast fails if the adapter factory does not implement IChildCreationExtender.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
