/*
 * Adapts a SymbolicLinkResourceDescriptor for EMF.Edit viewers by extending the external resource
 * descriptor provider with one editable reference property, referred, and by labelling each node
 * with its id. It adds no notification cases or child options of its own, so viewer refresh for
 * every feature is decided by the superclass.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a SymbolicLinkResourceDescriptor. */
public class SymbolicLinkResourceDescriptorItemProvider extends ExternalResourceDescriptorItemProvider {
	public SymbolicLinkResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The referred descriptor is appended once, after the inherited ones, when the cached list is
	 * first built.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReferredPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * A settable, single-line reference with sorted candidate choices and no static image.
	 */
	protected void addReferredPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SymbolicLinkResourceDescriptor_referred_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SymbolicLinkResourceDescriptor_referred_feature", "_UI_SymbolicLinkResourceDescriptor_type"),
				 MyTrainPackage.Literals.SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/SymbolicLinkResourceDescriptor"));
	}

	/**
	 * A null or empty id leaves just the type label; otherwise the id follows after a space, so
	 * "L2" gives the type label plus " L2".
	 */
	@Override
	public String getText(Object object) {
		String label = ((SymbolicLinkResourceDescriptor)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_SymbolicLinkResourceDescriptor_type") :
			getString("_UI_SymbolicLinkResourceDescriptor_type") + " " + label;
	}

	/**
	 * No feature of this type is handled here; after updateChildren, every notification passes
	 * straight to ExternalResourceDescriptorItemProvider.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
