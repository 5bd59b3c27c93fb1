/*
 * Gives ItemContent objects an editor label made of the type name and the id. Properties, children
 * and notifications are left to the inherited handling.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a ItemContent. */
public class ItemContentItemProvider extends IdentifiableItemItemProvider {
	public ItemContentItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public String getText(Object object) {
		String label = ((ItemContent)object).getId();
		// A null or empty id yields just the type name. An id of "c1" yields the type name
		// followed by " c1".
		return label == null || label.length() == 0 ?
			getString("_UI_ItemContent_type") :
			getString("_UI_ItemContent_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// It has no features of its own to map, so it refreshes wrapped children and hands every
		// change to the superclass.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
