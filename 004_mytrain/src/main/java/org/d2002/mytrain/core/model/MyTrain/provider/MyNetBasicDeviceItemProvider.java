/*
 * Adapts MyNetBasicDevice objects by reusing the device provider's behaviour and swapping in its
 * own icon. That icon is combined with an overlay through a static helper rather than through
 * overlayImage.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/** This is the item provider adapter for a MyNetBasicDevice. */
public class MyNetBasicDeviceItemProvider extends MyNetDeviceItemProvider {
	public MyNetBasicDeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Adds nothing, so the sheet shows exactly the inherited device properties, cached
			// after the first call.
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The cast requires the object to be a MyNetBasicDevice. The icon is looked up by path in this
	 * provider's resource locator, then passed along with the device to the helper.
	 */
	@Override
	public Object getImage(Object object) {
		// The device icon with its status overlay; the label is the device name (MyNetDeviceItemProvider).
		return MyNetDeviceItemProvider.getImageWithOverlay(getResourceLocator().getImage("full/obj16/MyNetBasicDevice"),
				(MyNetBasicDevice) object);
	}

	@Override
	public void notifyChanged(Notification notification) {
		// It has no features of its own, so it refreshes wrapped children and passes every
		// notification to the device provider.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
