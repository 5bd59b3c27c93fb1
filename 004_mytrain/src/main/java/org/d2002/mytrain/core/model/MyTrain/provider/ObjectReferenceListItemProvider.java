/*
 * Presents ObjectReferenceList objects so that the objects reference appears both as an editable
 * property and as the node's tree children. The label is the fixed type name. A change to objects
 * is detected by comparing the notification's feature object and triggers a content refresh.
 * Resource lookups need the adapter factory to implement IChildCreationExtender.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.ecore.EStructuralFeature;
import java.util.List;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/** This is the item provider adapter for a ObjectReferenceList. */
public class ObjectReferenceListItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ObjectReferenceListItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The objects entry follows the inherited entries and is only added on the first call.
			addObjectsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addObjectsPropertyDescriptor(Object object) {
		// The third flag is true, so candidate objects are sorted in the property editor. Because
		// no static icon is given, each value is shown by its own item provider.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ObjectReferenceList_objects_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ObjectReferenceList_objects_feature", "_UI_ObjectReferenceList_type"),
				 MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ObjectReferenceList"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_ObjectReferenceList_type");
	}

	/** The referenced objects are shown as the children of the list. */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// The superclass creates the collection, then objects is added once.
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS);
		}
		return childrenFeatures;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// The notification's feature is compared by identity rather than by a feature ID switch.
		// Any change to the referenced objects changes the children shown, so a content refresh is
		// requested.
		if (notification.getFeature() == MyTrainPackage.Literals.OBJECT_REFERENCE_LIST__OBJECTS) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No creation entries are added, so the editor offers no new children beyond those from
		// the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
