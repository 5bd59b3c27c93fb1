package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for EModPoint objects. It extends the track module provider with the point type,
 * two point positions, and the servo positions and speed settings for each of the two points.
 */
public class EModPointItemProvider
	extends EModTrackItemProvider
{

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public EModPointItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built only on the first call and reused after that. The
		// superclass call creates the list and adds the inherited track descriptors before the
		// point descriptors are appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Calls are grouped by property sheet category. Type is under topology, the two
			// positions are under control command, and the servo and speed values are under
			// configuration.
			addTypePropertyDescriptor(object);
			addPositionPoint1PropertyDescriptor(object);
			addPositionPoint2PropertyDescriptor(object);
			addPoint1ServoNormalPositionPropertyDescriptor(object);
			addPoint1ServoRerversePositionPropertyDescriptor(object);
			addPoint1ServoSpeedPropertyDescriptor(object);
			addPoint1SpeedPropertyDescriptor(object);
			addPoint2ServoNormalPositionPropertyDescriptor(object);
			addPoint2ServoRerversePositionPropertyDescriptor(object);
			addPoint2ServoSpeedPropertyDescriptor(object);
			addPoint2SpeedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTypePropertyDescriptor(Object object) {
		// The type is shown with the integral value image, so it is presented as a number in the
		// property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_type_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_TopologyPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Position Point1 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPositionPoint1PropertyDescriptor(Object object) {
		// The two point positions use the generic image and are grouped under the control command
		// category, apart from the configuration values.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_positionPoint1_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_positionPoint1_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POSITION_POINT1,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Position Point2 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPositionPoint2PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_positionPoint2_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_positionPoint2_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POSITION_POINT2,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 getString("_UI_ControlCommandPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point1 Servo Normal Position feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint1ServoNormalPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point1ServoNormalPosition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point1ServoNormalPosition_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_NORMAL_POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point1 Servo Rerverse Position feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint1ServoRerversePositionPropertyDescriptor(Object object) {
		// "Rerverse" is spelled the same way in the feature literal and the resource keys.
		// Renaming it in only one place would break the lookup.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point1ServoRerversePosition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point1ServoRerversePosition_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_RERVERSE_POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point1 Servo Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint1ServoSpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point1ServoSpeed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point1ServoSpeed_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT1_SERVO_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point1 Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint1SpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point1Speed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point1Speed_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT1_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point2 Servo Normal Position feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint2ServoNormalPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point2ServoNormalPosition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point2ServoNormalPosition_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_NORMAL_POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point2 Servo Rerverse Position feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint2ServoRerversePositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point2ServoRerversePosition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point2ServoRerversePosition_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_RERVERSE_POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point2 Servo Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint2ServoSpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point2ServoSpeed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point2ServoSpeed_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT2_SERVO_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This adds a property descriptor for the Point2 Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPoint2SpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EModPoint_point2Speed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EModPoint_point2Speed_feature", "_UI_EModPoint_type"),
				 MySigEPackage.Literals.EMOD_POINT__POINT2_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 getString("_UI_ConfigurationPropertyCategory"),
				 null));
	}

	/**
	 * This returns POINT48.PNG.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// Unlike most providers, this key names the file with its extension and a subfolder path.
		return overlayImage(object, getResourceLocator().getImage("emod/POINT48.PNG"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((EModPoint)object).getName();
		// When the name is null or empty, only the type label is shown, with no trailing space.
		return label == null || label.length() == 0 ?
			getString("_UI_EModPoint_type") :
			getString("_UI_EModPoint_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Features 28 to 38 are the eleven point features added above. These numbers follow from
		// the feature order in the generated package and shift if features are inserted before
		// them in the model.
		switch (notification.getFeatureID(EModPoint.class)) {
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
				// The notification refreshes labels only (false, true), since these are plain
				// attributes that do not change the children. It returns without passing the
				// notification to the superclass.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Other feature IDs, such as inherited track features, are handled by the superclass.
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
		// No child kinds are added beyond those the superclass collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
