package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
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
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class BasicTreeFolderItemProvider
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
	public BasicTreeFolderItemProvider(AdapterFactory adapterFactory) {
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

			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BasicTreeFolder_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BasicTreeFolder_name_feature", "_UI_BasicTreeFolder_type"),
				 MyTrainPackage.Literals.BASIC_TREE_FOLDER__NAME,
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
			childrenFeatures.add(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS);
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
	 * This returns the BasicTreeFolder icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/BasicTreeFolder")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((BasicTreeFolder)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_BasicTreeFolder_type") :
			getString("_UI_BasicTreeFolder_type") + " " + label;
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

		switch (notification.getFeatureID(BasicTreeFolder.class)) {
			case MyTrainPackage.BASIC_TREE_FOLDER__NAME:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createWareHouse()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createIdentifiableItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createWareHouseSection()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createObjectReferenceList()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createSingleObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createMultipleObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createInternetResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createFileResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createInternalResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createExternalResourceCategory()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createTerminal()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createSymbolicLinkResourceDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createObjectContainer()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createPreferenceContainer()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createPreferenceProperty()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createExternalResourceRootCategory()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createBasicTreeFolder()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createObjectFolder()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createFolderedObjectContainerDescriptor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmSupervisor()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmClass()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmInstance()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmCollector()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmCategory()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarm()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmOccurence()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createMyNetDevice()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createMyNetPreferences()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createReportEntry()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createReport()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createMyNetBasicDevice()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createExportedItem()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createExportItems()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createExportedResource()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmManager()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmEvent()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createAlarmList()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createEObjectReferenceList()));

		newChildDescriptors.add
			(createChildParameter
				(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
				 MyTrainFactory.eINSTANCE.createMyNetURLDevice()));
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
