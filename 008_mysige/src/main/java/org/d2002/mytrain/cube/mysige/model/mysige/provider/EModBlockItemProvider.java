package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.mysige.model.mysige.EModBlock} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class EModBlockItemProvider extends EModTrackItemProvider {

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EModBlockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addRosterDisabledPropertyDescriptor(object);
			addDccFlagsCodePropertyDescriptor(object);
			addDecoderOnTrackPropertyDescriptor(object);
			addDecoderOnTrackAddressPropertyDescriptor(object);
			addSignallingSpeedStepPropertyDescriptor(object);
			addMaxSpeedPropertyDescriptor(object);
			addDownRouteTypePropertyDescriptor(object);
			addUpRouteTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Roster Disabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRosterDisabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_rosterDisabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_rosterDisabled_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__ROSTER_DISABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Decoder On Track Address feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDecoderOnTrackAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_decoderOnTrackAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_decoderOnTrackAddress_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__DECODER_ON_TRACK_ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}
	
	/**
	 * This adds a property descriptor for the Down Route Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDownRouteTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_downRouteType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_downRouteType_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__DOWN_ROUTE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}
	
	/**
	 * This adds a property descriptor for the Up Route Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUpRouteTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_upRouteType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_upRouteType_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__UP_ROUTE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Signalling Speed Step feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSignallingSpeedStepPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_signallingSpeedStep_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_signallingSpeedStep_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__SIGNALLING_SPEED_STEP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Max Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMaxSpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_maxSpeed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_maxSpeed_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__MAX_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Decoder On Track feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDecoderOnTrackPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_decoderOnTrack_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_decoderOnTrack_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__DECODER_ON_TRACK,
				 true,
				 false,
				 true,
				 null,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Dcc Flags Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDccFlagsCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModBlock_dccFlagsCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModBlock_dccFlagsCode_feature", "_UI_EModBlock_type"),
				 MySigEPackage.Literals.EMOD_BLOCK__DCC_FLAGS_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}
	
	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MySigEPackage.Literals.EMOD_BLOCK__SIGNALS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns BLOCKB32.PNG passed through {@link #overlayImage}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("emod/BLOCKB32.PNG"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((EModBlock)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EModBlock_type") :
			getString("_UI_EModBlock_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(EModBlock.class)) {
			// features that only affect the label
			case 28:
			case 29:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// feature that affects the children
			case 30:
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
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.EMOD_BLOCK__SIGNALS,
				 MySigEFactory.eINSTANCE.createSignal()));
	}

}
