/*
 * Gives editors a minimal view of a MesuredItem: one property row for its sdmu reference, a fixed
 * type label and an icon. It declares no children and no viewer notifications of its own. Its
 * strings and images come from the adapter factory, which must implement ComposeableAdapterFactory
 * and IChildCreationExtender for the unchecked casts to succeed.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/** This is the item provider adapter for a MesuredItem. */
public class MesuredItemItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public MesuredItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSdmuPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The sdmu row is settable and single-line, sorts its choices, and has no static icon,
	 * category or filter flags; DecoderMesuredItemItemProvider builds an identical row for its own
	 * type.
	 */
	protected void addSdmuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesuredItem_sdmu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesuredItem_sdmu_feature", "_UI_MesuredItem_type"),
				 SdmuPackage.Literals.MESURED_ITEM__SDMU,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MesuredItem"));
	}

	@Override
	public String getText(Object object) {
		// Every MesuredItem gets the same label, the type string alone, so items cannot be told
		// apart by their text in a tree.
		return getString("_UI_MesuredItem_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Every change, including one to sdmu, goes to the inherited handling unchanged, so this
		// class fires no relabel or refresh of its own.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
