/*
 * Adapts a DigitalClock on top of ControlItemProvider and adds no properties or children of its
 * own. Every list, child and notification path goes straight to Control's logic. Only the icon and
 * the type string in the label differ.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a DigitalClock. */
public class DigitalClockItemProvider extends ControlItemProvider {
	public DigitalClockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * super fills the Control entries on the first call, and the same cached list is returned
	 * afterwards.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DigitalClock"));
	}

	@Override
	public String getText(Object object) {
		// Example: an id that is null or empty gives only the DigitalClock type string. Otherwise
		// the label is that string, a space and the id.
		String label = ((DigitalClock)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_DigitalClock_type") :
			getString("_UI_DigitalClock_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// No feature is handled here. Every notification passes to
		// ControlItemProvider.notifyChanged, which handles the Control features.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
