package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class MySIGEInterfaceItemProvider
	extends EnergyCoreItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MySIGEInterfaceItemProvider(AdapterFactory adapterFactory) {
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

			addIdPropertyDescriptor(object);
			addTxMsgPropertyDescriptor(object);
			addRxMsgPropertyDescriptor(object);
			addTotalMsgPropertyDescriptor(object);
			addTxBytePropertyDescriptor(object);
			addRxBytePropertyDescriptor(object);
			addTotalBytePropertyDescriptor(object);
			addStatHeartBitPropertyDescriptor(object);
			addDccSignalPropertyDescriptor(object);
			addEmergencyLoopClosedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Id feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IdentifiableItem_id_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IdentifiableItem_id_feature", "_UI_IdentifiableItem_type"),
				 MyTrainPackage.Literals.IDENTIFIABLE_ITEM__ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_GeneralPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Tx Msg feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTxMsgPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_txMsg_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_txMsg_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__TX_MSG,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Rx Msg feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRxMsgPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_rxMsg_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_rxMsg_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__RX_MSG,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Total Msg feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTotalMsgPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_totalMsg_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_totalMsg_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__TOTAL_MSG,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Tx Byte feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTxBytePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_txByte_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_txByte_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__TX_BYTE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Rx Byte feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRxBytePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_rxByte_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_rxByte_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__RX_BYTE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Total Byte feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTotalBytePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_totalByte_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_totalByte_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__TOTAL_BYTE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Stat Heart Bit feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStatHeartBitPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_statHeartBit_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_statHeartBit_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__STAT_HEART_BIT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Dcc Signal feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDccSignalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_dccSignal_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_dccSignal_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__DCC_SIGNAL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Emergency Loop Closed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addEmergencyLoopClosedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MySIGEInterface_emergencyLoopClosed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySIGEInterface_emergencyLoopClosed_feature", "_UI_MySIGEInterface_type"),
				 MySigEPackage.Literals.MY_SIGE_INTERFACE__EMERGENCY_LOOP_CLOSED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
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
			childrenFeatures.add(MySigEPackage.Literals.MY_SIGE_INTERFACE__MY_NET_MODULE);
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
	 * This returns the image for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MySIGEInterface"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((MySIGEInterface)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_MySIGEInterface_type") :
			getString("_UI_MySIGEInterface_type") + " " + label;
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

		switch (notification.getFeatureID(MySIGEInterface.class)) {
			// attribute features: refresh labels only
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// containment feature: refresh children
			case 18:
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
				(MySigEPackage.Literals.MY_SIGE_INTERFACE__MY_NET_MODULE,
				 MyTrainFactory.eINSTANCE.createMyNetBasicDevice()));
	}

}
