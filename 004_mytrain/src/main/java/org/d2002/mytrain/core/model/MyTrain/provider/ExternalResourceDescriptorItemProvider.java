/*
 * Adapts an ExternalResourceDescriptor by reusing the identifiable-item provider: it keeps the
 * inherited id property and icon and only changes the type name in the label. Id changes reach the
 * inherited notifyChanged, which relabels the element.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a ExternalResourceDescriptor. */
public class ExternalResourceDescriptorItemProvider extends IdentifiableItemItemProvider {
	public ExternalResourceDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Nothing is added here, so the list holds only the inherited id entry.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public String getText(Object object) {
		String label = ((ExternalResourceDescriptor)object).getId();
		// A null or empty id leaves just the localized type name; otherwise the id follows after
		// one space.
		return label == null || label.length() == 0 ?
			getString("_UI_ExternalResourceDescriptor_type") :
			getString("_UI_ExternalResourceDescriptor_type") + " " + label;
	}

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
