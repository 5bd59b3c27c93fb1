/*
 * Adapts MultipleObjectContainerDescriptor objects, which hold a multi-valued object feature, for
 * EMF editors. That feature supplies the tree children, and changes to it refresh the node's
 * contents. The label joins the type name and the id. For new children it offers one prototype of
 * each model class listed here, appended after whatever the superclass contributes. Property
 * descriptors come entirely from the superclass chain.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a MultipleObjectContainerDescriptor. */
public class MultipleObjectContainerDescriptorItemProvider extends ObjectContainerDescriptorItemProvider {
	public MultipleObjectContainerDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call yields the five ObjectContainerDescriptor entries (creation,
			// modification, author, deleted, version) plus the entries from its own superclass.
			// Nothing is added on top, and the cached list is reused afterwards.
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Only the OBJECT feature is registered, so the tree shows its values as children.
			// Added or pasted objects are routed to it.
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MultipleObjectContainerDescriptor"));
	}

	@Override
	public String getText(Object object) {
		String label = ((MultipleObjectContainerDescriptor)object).getId();
		// A null or empty id gives the bare type name. An id of "m7" gives the type name, a space
		// and "m7".
		return label == null || label.length() == 0 ?
			getString("_UI_MultipleObjectContainerDescriptor_type") :
			getString("_UI_MultipleObjectContainerDescriptor_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MultipleObjectContainerDescriptor.class)) {
			case MyTrainPackage.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT:
				// Changes to OBJECT alter the set of children, so a content refresh is requested
				// with no label update. All other features fall through to the superclass, which
				// handles the inherited descriptor attributes.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Entries from the superclass come first, and the OBJECT entries below are appended after
		// them in the order written.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Every createChildParameter call gets a prototype newly made by the factory. Collecting
		// the descriptors twice therefore never shares an instance between menus.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createIdentifiableItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createWareHouseSection()));

		// The list includes the container descriptor types, and this class itself appears among
		// them. Descriptors can therefore nest inside one another to any depth through the editor.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createSingleObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createMultipleObjectContainerDescriptor()));

		// The three resource descriptor kinds sit next to each other here. Adding a new resource
		// descriptor class to the model needs a matching entry if it should be creatable under
		// this feature.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createInternetResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createFileResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createInternalResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createTerminal()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createSymbolicLinkResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createObjectContainer()));

		// Removing an entry here only hides that type from the new-child choices. It does not
		// change which objects the OBJECT feature can hold.
		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createObjectFolder()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createFolderedObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createMyNetDevice()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
				 MyTrainFactory.eINSTANCE.createMyNetBasicDevice()));
	}

}
