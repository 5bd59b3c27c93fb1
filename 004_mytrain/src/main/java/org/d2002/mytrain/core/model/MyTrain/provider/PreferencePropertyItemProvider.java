package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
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
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.PreferenceProperty} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PreferencePropertyItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider,
	ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, IItemColorProvider, IItemFontProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PreferencePropertyItemProvider(AdapterFactory adapterFactory) {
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
			addReferencePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addArrayPropertyDescriptor(object);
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
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PreferenceProperty_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PreferenceProperty_name_feature", "_UI_PreferenceProperty_type"),
				MyTrainPackage.Literals.PREFERENCE_PROPERTY__NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PreferenceProperty_reference_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_PreferenceProperty_reference_feature", "_UI_PreferenceProperty_type"),
			MyTrainPackage.Literals.PREFERENCE_PROPERTY__REFERENCE, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PreferenceProperty_value_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_PreferenceProperty_value_feature", "_UI_PreferenceProperty_type"),
			MyTrainPackage.Literals.PREFERENCE_PROPERTY__VALUE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
			null));
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PreferenceProperty_type_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_PreferenceProperty_type_feature", "_UI_PreferenceProperty_type"),
			MyTrainPackage.Literals.PREFERENCE_PROPERTY__TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
			null));
	}

	/**
	 * This adds a property descriptor for the Array feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addArrayPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PreferenceProperty_array_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_PreferenceProperty_array_feature", "_UI_PreferenceProperty_type"),
			MyTrainPackage.Literals.PREFERENCE_PROPERTY__ARRAY, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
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
			childrenFeatures.add(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PreferenceProperty image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PreferenceProperty"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PreferenceProperty)object).getName();
		return label == null || label.length() == 0 ? getString("_UI_PreferenceProperty_type") : getString("_UI_PreferenceProperty_type")
			+ " " + label;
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

		switch (notification.getFeatureID(PreferenceProperty.class)) {
		// name, value, type and array features: label update only
		case 0:
		case 3:
		case 4:
		case 5:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// part feature: content update
		case 1:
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

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createWareHouse()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createIdentifiableItem()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createProductItem()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createWareHouseSection()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createObjectReferenceList()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createSingleObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createMultipleObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createInternetResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createFileResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createInternalResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createExternalResourceCategory()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createTerminal()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createSymbolicLinkResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createObjectContainer()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createPreferenceContainer()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createPreferenceProperty()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createExternalResourceRootCategory()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createBasicTreeFolder()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createObjectFolder()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createFolderedObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmSupervisor()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmClass()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmInstance()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmCollector()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmCategory()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarm()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmOccurence()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createMyNetDevice()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createMyNetPreferences()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createReportEntry()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createReport()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createMyNetBasicDevice()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createExportedItem()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createExportItems()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createExportedResource()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmManager()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmEvent()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createAlarmList()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createEObjectReferenceList()));

		newChildDescriptors.add(createChildParameter(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART, MyTrainFactory.eINSTANCE
			.createMyNetURLDevice()));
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
