/*
 * Edit-side adapter for the MyNet variant of the MySIGE interface. It appends a canMaster
 * reference descriptor after those of MySIGEInterfaceItemProvider and labels items by type and id.
 * It handles no features itself: after children are updated, every notification goes to the
 * parent.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a MySIGEInterfaceMyNet. */
public class MySIGEInterfaceMyNetItemProvider extends MySIGEInterfaceItemProvider {
	public MySIGEInterfaceMyNetItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The parent's descriptors are created first, then canMaster is appended once.
			super.getPropertyDescriptors(object);

			addCanMasterPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addCanMasterPropertyDescriptor(Object object) {
		// Settable and single-line, with choices sorted in the picker and no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterfaceMyNet_canMaster_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterfaceMyNet_canMaster_feature", "_UI_MySIGEInterfaceMyNet_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE_MY_NET__CAN_MASTER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MySIGEInterfaceMyNet"));
	}

	@Override
	public String getText(Object object) {
		// Labels use the id rather than a name; a null or empty id shows the type alone.
		String label = ((MySIGEInterfaceMyNet)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_MySIGEInterfaceMyNet_type") :
			getString("_UI_MySIGEInterfaceMyNet_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// canMaster changes get no dedicated refresh here; they reach the parent provider
		// unchanged.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
