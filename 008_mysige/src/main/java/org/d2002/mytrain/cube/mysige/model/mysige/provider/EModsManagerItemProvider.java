package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.mysige.model.mysige.EModsManager} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class EModsManagerItemProvider
	extends ItemProviderAdapter
	implements
	IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EModsManagerItemProvider(
		AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(
		Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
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
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
		Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MySigEPackage.Literals.EMODS_MANAGER__INTERFACE);
			childrenFeatures.add(MySigEPackage.Literals.EMODS_MANAGER__MODULE);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the child feature for the given child.
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(
		Object object,
		Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the EMODSMGR48 image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(
		Object object) {
		return getResourceLocator().getImage("emod/EMODSMGR48.PNG");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_EModsManager_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(
		Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(EModsManager.class)) {
			case MySigEPackage.EMODS_MANAGER__INTERFACE:
			case MySigEPackage.EMODS_MANAGER__MODULE:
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
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(
		Collection<Object> newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__INTERFACE,
				 MySigEFactory.eINSTANCE.createMySIGEInterface()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__INTERFACE,
				 MySigEFactory.eINSTANCE.createMySIGEInterfaceMyNet()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__INTERFACE,
				 MySigEFactory.eINSTANCE.createMySIGEInterfaceURL()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModCAN()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModPicMcu()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModEnergy()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModUnknown()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModTrack()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModBlock()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModPoint()));

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMODS_MANAGER__MODULE,
				 MySigEFactory.eINSTANCE.createEModMyNet()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return ((IChildCreationExtender) adapterFactory).getResourceLocator();
	}

}
