package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EMod Point</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getType <em>Type</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPositionPoint1 <em>Position Point1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPositionPoint2 <em>Position Point2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint1ServoNormalPosition <em>Point1 Servo Normal Position</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint1ServoRerversePosition <em>Point1 Servo Rerverse Position</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint1ServoSpeed <em>Point1 Servo Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint1Speed <em>Point1 Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint2ServoNormalPosition <em>Point2 Servo Normal Position</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint2ServoRerversePosition <em>Point2 Servo Rerverse Position</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint2ServoSpeed <em>Point2 Servo Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPointImpl#getPoint2Speed <em>Point2 Speed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModPointImpl extends EModTrackImpl implements EModPoint {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionPoint1() <em>Position Point1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final DccDirection POSITION_POINT1_EDEFAULT = DccDirection.UNDEFINED;

	/**
	 * The cached value of the '{@link #getPositionPoint1() <em>Position Point1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected DccDirection positionPoint1 = POSITION_POINT1_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionPoint2() <em>Position Point2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final DccDirection POSITION_POINT2_EDEFAULT = DccDirection.UNDEFINED;

	/**
	 * The cached value of the '{@link #getPositionPoint2() <em>Position Point2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected DccDirection positionPoint2 = POSITION_POINT2_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint1ServoNormalPosition() <em>Point1 Servo Normal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT1_SERVO_NORMAL_POSITION_EDEFAULT = 32;

	/**
	 * The cached value of the '{@link #getPoint1ServoNormalPosition() <em>Point1 Servo Normal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point1ServoNormalPosition = POINT1_SERVO_NORMAL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint1ServoRerversePosition() <em>Point1 Servo Rerverse Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT1_SERVO_RERVERSE_POSITION_EDEFAULT = 32;

	/**
	 * The cached value of the '{@link #getPoint1ServoRerversePosition() <em>Point1 Servo Rerverse Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point1ServoRerversePosition = POINT1_SERVO_RERVERSE_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint1ServoSpeed() <em>Point1 Servo Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT1_SERVO_SPEED_EDEFAULT = 128;

	/**
	 * The cached value of the '{@link #getPoint1ServoSpeed() <em>Point1 Servo Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point1ServoSpeed = POINT1_SERVO_SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint1Speed() <em>Point1 Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT1_SPEED_EDEFAULT = 30;

	/**
	 * The cached value of the '{@link #getPoint1Speed() <em>Point1 Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point1Speed = POINT1_SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint2ServoNormalPosition() <em>Point2 Servo Normal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT2_SERVO_NORMAL_POSITION_EDEFAULT = 32;

	/**
	 * The cached value of the '{@link #getPoint2ServoNormalPosition() <em>Point2 Servo Normal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point2ServoNormalPosition = POINT2_SERVO_NORMAL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint2ServoRerversePosition() <em>Point2 Servo Rerverse Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT2_SERVO_RERVERSE_POSITION_EDEFAULT = 32;

	/**
	 * The cached value of the '{@link #getPoint2ServoRerversePosition() <em>Point2 Servo Rerverse Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point2ServoRerversePosition = POINT2_SERVO_RERVERSE_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint2ServoSpeed() <em>Point2 Servo Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT2_SERVO_SPEED_EDEFAULT = 128;

	/**
	 * The cached value of the '{@link #getPoint2ServoSpeed() <em>Point2 Servo Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point2ServoSpeed = POINT2_SERVO_SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPoint2Speed() <em>Point2 Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int POINT2_SPEED_EDEFAULT = 30;

	/**
	 * The cached value of the '{@link #getPoint2Speed() <em>Point2 Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int point2Speed = POINT2_SPEED_EDEFAULT;

	protected EModPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_POINT;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int newType) {
		int oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldType, type));
	}

	@Override
	public DccDirection getPositionPoint1() {
		return positionPoint1;
	}

	@Override
	public void setPositionPoint1(DccDirection newPositionPoint1) {
		DccDirection oldPositionPoint1 = positionPoint1;
		positionPoint1 = newPositionPoint1 == null ? POSITION_POINT1_EDEFAULT : newPositionPoint1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPositionPoint1, positionPoint1));
	}

	@Override
	public DccDirection getPositionPoint2() {
		return positionPoint2;
	}

	@Override
	public void setPositionPoint2(DccDirection newPositionPoint2) {
		DccDirection oldPositionPoint2 = positionPoint2;
		positionPoint2 = newPositionPoint2 == null ? POSITION_POINT2_EDEFAULT : newPositionPoint2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldPositionPoint2, positionPoint2));
	}

	@Override
	public int getPoint1ServoNormalPosition() {
		return point1ServoNormalPosition;
	}

	@Override
	public void setPoint1ServoNormalPosition(int newPoint1ServoNormalPosition) {
		int oldPoint1ServoNormalPosition = point1ServoNormalPosition;
		point1ServoNormalPosition = newPoint1ServoNormalPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldPoint1ServoNormalPosition, point1ServoNormalPosition));
	}

	@Override
	public int getPoint1ServoRerversePosition() {
		return point1ServoRerversePosition;
	}

	@Override
	public void setPoint1ServoRerversePosition(int newPoint1ServoRerversePosition) {
		int oldPoint1ServoRerversePosition = point1ServoRerversePosition;
		point1ServoRerversePosition = newPoint1ServoRerversePosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldPoint1ServoRerversePosition, point1ServoRerversePosition));
	}

	@Override
	public int getPoint1ServoSpeed() {
		return point1ServoSpeed;
	}

	@Override
	public void setPoint1ServoSpeed(int newPoint1ServoSpeed) {
		int oldPoint1ServoSpeed = point1ServoSpeed;
		point1ServoSpeed = newPoint1ServoSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldPoint1ServoSpeed, point1ServoSpeed));
	}

	@Override
	public int getPoint1Speed() {
		return point1Speed;
	}

	@Override
	public void setPoint1Speed(int newPoint1Speed) {
		int oldPoint1Speed = point1Speed;
		point1Speed = newPoint1Speed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldPoint1Speed, point1Speed));
	}

	@Override
	public int getPoint2ServoNormalPosition() {
		return point2ServoNormalPosition;
	}

	@Override
	public void setPoint2ServoNormalPosition(int newPoint2ServoNormalPosition) {
		int oldPoint2ServoNormalPosition = point2ServoNormalPosition;
		point2ServoNormalPosition = newPoint2ServoNormalPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldPoint2ServoNormalPosition, point2ServoNormalPosition));
	}

	@Override
	public int getPoint2ServoRerversePosition() {
		return point2ServoRerversePosition;
	}

	@Override
	public void setPoint2ServoRerversePosition(int newPoint2ServoRerversePosition) {
		int oldPoint2ServoRerversePosition = point2ServoRerversePosition;
		point2ServoRerversePosition = newPoint2ServoRerversePosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldPoint2ServoRerversePosition, point2ServoRerversePosition));
	}

	@Override
	public int getPoint2ServoSpeed() {
		return point2ServoSpeed;
	}

	@Override
	public void setPoint2ServoSpeed(int newPoint2ServoSpeed) {
		int oldPoint2ServoSpeed = point2ServoSpeed;
		point2ServoSpeed = newPoint2ServoSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldPoint2ServoSpeed, point2ServoSpeed));
	}

	@Override
	public int getPoint2Speed() {
		return point2Speed;
	}

	@Override
	public void setPoint2Speed(int newPoint2Speed) {
		int oldPoint2Speed = point2Speed;
		point2Speed = newPoint2Speed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldPoint2Speed, point2Speed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 28..38 are the feature IDs of this class's own attributes
		switch (featureID) {
			case 28:
				return getType();
			case 29:
				return getPositionPoint1();
			case 30:
				return getPositionPoint2();
			case 31:
				return getPoint1ServoNormalPosition();
			case 32:
				return getPoint1ServoRerversePosition();
			case 33:
				return getPoint1ServoSpeed();
			case 34:
				return getPoint1Speed();
			case 35:
				return getPoint2ServoNormalPosition();
			case 36:
				return getPoint2ServoRerversePosition();
			case 37:
				return getPoint2ServoSpeed();
			case 38:
				return getPoint2Speed();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 28:
				setType((Integer) newValue);
				return;
			case 29:
				setPositionPoint1((DccDirection) newValue);
				return;
			case 30:
				setPositionPoint2((DccDirection) newValue);
				return;
			case 31:
				setPoint1ServoNormalPosition((Integer) newValue);
				return;
			case 32:
				setPoint1ServoRerversePosition((Integer) newValue);
				return;
			case 33:
				setPoint1ServoSpeed((Integer) newValue);
				return;
			case 34:
				setPoint1Speed((Integer) newValue);
				return;
			case 35:
				setPoint2ServoNormalPosition((Integer) newValue);
				return;
			case 36:
				setPoint2ServoRerversePosition((Integer) newValue);
				return;
			case 37:
				setPoint2ServoSpeed((Integer) newValue);
				return;
			case 38:
				setPoint2Speed((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 28:
				setType(TYPE_EDEFAULT);
				return;
			case 29:
				setPositionPoint1(POSITION_POINT1_EDEFAULT);
				return;
			case 30:
				setPositionPoint2(POSITION_POINT2_EDEFAULT);
				return;
			case 31:
				setPoint1ServoNormalPosition(POINT1_SERVO_NORMAL_POSITION_EDEFAULT);
				return;
			case 32:
				setPoint1ServoRerversePosition(POINT1_SERVO_RERVERSE_POSITION_EDEFAULT);
				return;
			case 33:
				setPoint1ServoSpeed(POINT1_SERVO_SPEED_EDEFAULT);
				return;
			case 34:
				setPoint1Speed(POINT1_SPEED_EDEFAULT);
				return;
			case 35:
				setPoint2ServoNormalPosition(POINT2_SERVO_NORMAL_POSITION_EDEFAULT);
				return;
			case 36:
				setPoint2ServoRerversePosition(POINT2_SERVO_RERVERSE_POSITION_EDEFAULT);
				return;
			case 37:
				setPoint2ServoSpeed(POINT2_SERVO_SPEED_EDEFAULT);
				return;
			case 38:
				setPoint2Speed(POINT2_SPEED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 28:
				return type != TYPE_EDEFAULT;
			case 29:
				return positionPoint1 != POSITION_POINT1_EDEFAULT;
			case 30:
				return positionPoint2 != POSITION_POINT2_EDEFAULT;
			case 31:
				return point1ServoNormalPosition != POINT1_SERVO_NORMAL_POSITION_EDEFAULT;
			case 32:
				return point1ServoRerversePosition != POINT1_SERVO_RERVERSE_POSITION_EDEFAULT;
			case 33:
				return point1ServoSpeed != POINT1_SERVO_SPEED_EDEFAULT;
			case 34:
				return point1Speed != POINT1_SPEED_EDEFAULT;
			case 35:
				return point2ServoNormalPosition != POINT2_SERVO_NORMAL_POSITION_EDEFAULT;
			case 36:
				return point2ServoRerversePosition != POINT2_SERVO_RERVERSE_POSITION_EDEFAULT;
			case 37:
				return point2ServoSpeed != POINT2_SERVO_SPEED_EDEFAULT;
			case 38:
				return point2Speed != POINT2_SPEED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", positionPoint1: ");
		result.append(positionPoint1);
		result.append(", positionPoint2: ");
		result.append(positionPoint2);
		result.append(", point1ServoNormalPosition: ");
		result.append(point1ServoNormalPosition);
		result.append(", point1ServoRerversePosition: ");
		result.append(point1ServoRerversePosition);
		result.append(", point1ServoSpeed: ");
		result.append(point1ServoSpeed);
		result.append(", point1Speed: ");
		result.append(point1Speed);
		result.append(", point2ServoNormalPosition: ");
		result.append(point2ServoNormalPosition);
		result.append(", point2ServoRerversePosition: ");
		result.append(point2ServoRerversePosition);
		result.append(", point2ServoSpeed: ");
		result.append(point2ServoSpeed);
		result.append(", point2Speed: ");
		result.append(point2Speed);
		result.append(')');
		return result.toString();
	}

} //EModPointImpl
