package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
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
 * Item provider for EModPicMcu objects. It builds on the CAN module provider and adds the PIC MCU
 * device state, the three buffer counters and error flags, the heart bit and a firmware child.
 */
public class EModPicMcuItemProvider
	extends EModCANItemProvider
{

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public EModPicMcuItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and then cached for every later
		// call. Adding a feature here after that first call has no effect until a new provider
		// instance is made.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first. It creates the list and fills in the inherited
			// CAN descriptors, so the add methods below append to a list that is not null.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the rows in the property sheet within each
			// category.
			addPicMcuDeviceStatePropertyDescriptor(object);
			addEffectivDeviceStatePropertyDescriptor(object);
			addBuffer0MsgCountPropertyDescriptor(object);
			addBuffer1MsgCountPropertyDescriptor(object);
			addBuffer2MsgCountPropertyDescriptor(object);
			addBuffer0InErrorPropertyDescriptor(object);
			addBuffer1InErrorPropertyDescriptor(object);
			addBuffer2InErrorPropertyDescriptor(object);
			addHeartBitPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pic Mcu Device State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPicMcuDeviceStatePropertyDescriptor(Object object) {
		// This feature comes from the PIC MCU device part of the model, so its label and
		// description keys use the PicMcuDevice prefix rather than EModPicMcu. It is shown under
		// the supervision category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PicMcuDevice_picMcuDeviceState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PicMcuDevice_picMcuDeviceState_feature", "_UI_PicMcuDevice_type"),
				 MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_SupervisionPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Effectiv Device State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addEffectivDeviceStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_effectivDeviceState_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_effectivDeviceState_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__EFFECTIV_DEVICE_STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_SupervisionPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer0 Msg Count feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer0MsgCountPropertyDescriptor(Object object) {
		// The buffer counters, error flags and heart bit are grouped under the statistics
		// category. The counters and the heart bit use the integral image, and the error flags use
		// the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer0MsgCount_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer0MsgCount_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER0_MSG_COUNT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer1 Msg Count feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer1MsgCountPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer1MsgCount_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer1MsgCount_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER1_MSG_COUNT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer2 Msg Count feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer2MsgCountPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer2MsgCount_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer2MsgCount_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER2_MSG_COUNT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer0 In Error feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer0InErrorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer0InError_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer0InError_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER0_IN_ERROR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer1 In Error feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer1InErrorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer1InError_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer1InError_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER1_IN_ERROR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Buffer2 In Error feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBuffer2InErrorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_buffer2InError_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_buffer2InError_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__BUFFER2_IN_ERROR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Heart Bit feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addHeartBitPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPicMcu_heartBit_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPicMcu_heartBit_feature", "_UI_EModPicMcu_type"),
				 MySigEPackage.Literals.EMOD_PIC_MCU__HEART_BIT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_StatisticsPropertyCategory"),
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The children features are cached the same way as the descriptors. The superclass fills
		// the inherited features first, and the firmware containment is then added. Add, remove
		// and move commands use this list to pick a feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns EModPicMcu.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// The image key has no extension, so the resource locator resolves the file type.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EModPicMcu"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((EModPicMcu)object).getName();
		// A null or empty name falls back to the bare type label. Otherwise the label is the type,
		// one space, then the name.
		return label == null || label.length() == 0 ?
			getString("_UI_EModPicMcu_type") :
			getString("_UI_EModPicMcu_type") + " " + label;
	}

	// --------- added output for decorated text ---------------------

	/**
	 * Get the Decorated text for this Provider.<br>
	 * It includes the CAN module text followed by the PIC MCU device text.
	 */

	public static String getTextStatic(final String type, final Object object) {
		// This cast throws ClassCastException when the object is not an EModCAN. The name read
		// here is not used in the returned text.
		EModCAN mod = (EModCAN)object;
		final String name = mod.getName();
		// The result has the form "<CAN text> (<PIC MCU device text>)". For example, "A" and "B"
		// give "A (B)".
		return String.format("%s (%s)", EModCANItemProvider.getTextStatic(type, object), PicMcuDeviceItemProvider.getTextStatic(object));
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so viewers refresh
		// against the current children.
		updateChildren(notification);

		 // The case numbers are feature IDs within EModPicMcu. Their meaning depends on the order
		 // of the features in the generated package, so they must be kept in step with any change
		 // to the model.
		 switch (notification.getFeatureID(EModPicMcu.class)) {

			case 4:
				// For feature 4 the notification refreshes the children (true) but not the labels
				// (false), and then returns without calling the superclass.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;

			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				// For features 5 to 13 the notification refreshes the labels only (false, true).
				// This matches the nine descriptors added above, which change values but not
				// structure.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));

				return;
		}
		// Any feature not listed above, including inherited CAN features, is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// This offers a single new Firmware child, created from the package factory, under the
		// firmware containment feature.
		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE,
				 MySigEFactory.eINSTANCE.createFirmware()));
	}

}
