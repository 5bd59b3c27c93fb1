package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.ExportedItem} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ExportedItemItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		IItemColorProvider,
		IItemFontProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExportedItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addContainerNamePropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addMessagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Container Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContainerNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ExportedItem_containerName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ExportedItem_containerName_feature", "_UI_ExportedItem_type"),
				 MyTrainPackage.Literals.EXPORTED_ITEM__CONTAINER_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPathPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ExportedItem_path_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ExportedItem_path_feature", "_UI_ExportedItem_type"),
				 MyTrainPackage.Literals.EXPORTED_ITEM__PATH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Message feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMessagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ExportedItem_message_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ExportedItem_message_feature", "_UI_ExportedItem_type"),
				 MyTrainPackage.Literals.EXPORTED_ITEM__MESSAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM);
		}
		return childrenFeatures;
	}

	/**
	 * Uses the default lookup of the feature for a child.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the ExportedItem icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ExportedItem")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ExportedItem)object).getContainerName();
		return label == null || label.length() == 0 ?
			getString("_UI_ExportedItem_type") :
			getString("_UI_ExportedItem_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ExportedItem.class)) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME:
			case MyTrainPackage.EXPORTED_ITEM__PATH:
			case MyTrainPackage.EXPORTED_ITEM__MESSAGE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createIdentifiableItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createWareHouseSection()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createSingleObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createMultipleObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createInternetResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createFileResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createInternalResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createTerminal()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createSymbolicLinkResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createObjectContainer()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createObjectFolder()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createFolderedObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createMyNetDevice()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
				 MyTrainFactory.eINSTANCE.createMyNetBasicDevice()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
