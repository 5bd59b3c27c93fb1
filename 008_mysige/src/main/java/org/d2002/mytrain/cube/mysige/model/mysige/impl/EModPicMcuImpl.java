package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mod Pic Mcu</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getFirmware <em>Firmware</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getPicMcuDeviceState <em>Pic Mcu Device State</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getEffectivDeviceState <em>Effectiv Device State</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getBuffer0MsgCount <em>Buffer0 Msg Count</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getBuffer1MsgCount <em>Buffer1 Msg Count</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getBuffer2MsgCount <em>Buffer2 Msg Count</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#isBuffer0InError <em>Buffer0 In Error</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#isBuffer1InError <em>Buffer1 In Error</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#isBuffer2InError <em>Buffer2 In Error</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModPicMcuImpl#getHeartBit <em>Heart Bit</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModPicMcuImpl extends EModCANImpl implements EModPicMcu {
	/**
	 * The cached value of the '{@link #getFirmware() <em>Firmware</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirmware()
	 * @generated
	 * @ordered
	 */
	protected Firmware firmware;

	/**
	 * The default value of the '{@link #getPicMcuDeviceState() <em>Pic Mcu Device State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPicMcuDeviceState()
	 * @generated
	 * @ordered
	 */
	protected static final PicMcuDeviceState PIC_MCU_DEVICE_STATE_EDEFAULT = PicMcuDeviceState.DISCONNECTED;

	/**
	 * The cached value of the '{@link #getPicMcuDeviceState() <em>Pic Mcu Device State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPicMcuDeviceState()
	 * @generated
	 * @ordered
	 */
	protected PicMcuDeviceState picMcuDeviceState = PIC_MCU_DEVICE_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEffectivDeviceState() <em>Effectiv Device State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEffectivDeviceState()
	 * @generated
	 * @ordered
	 */
	protected static final PicMcuDeviceState EFFECTIV_DEVICE_STATE_EDEFAULT = PicMcuDeviceState.DISCONNECTED;

	/**
	 * The cached value of the '{@link #getEffectivDeviceState() <em>Effectiv Device State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEffectivDeviceState()
	 * @generated
	 * @ordered
	 */
	protected PicMcuDeviceState effectivDeviceState = EFFECTIV_DEVICE_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBuffer0MsgCount() <em>Buffer0 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer0MsgCount()
	 * @generated
	 * @ordered
	 */
	protected static final int BUFFER0_MSG_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBuffer0MsgCount() <em>Buffer0 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer0MsgCount()
	 * @generated
	 * @ordered
	 */
	protected int buffer0MsgCount = BUFFER0_MSG_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBuffer1MsgCount() <em>Buffer1 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer1MsgCount()
	 * @generated
	 * @ordered
	 */
	protected static final int BUFFER1_MSG_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBuffer1MsgCount() <em>Buffer1 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer1MsgCount()
	 * @generated
	 * @ordered
	 */
	protected int buffer1MsgCount = BUFFER1_MSG_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBuffer2MsgCount() <em>Buffer2 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer2MsgCount()
	 * @generated
	 * @ordered
	 */
	protected static final int BUFFER2_MSG_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBuffer2MsgCount() <em>Buffer2 Msg Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer2MsgCount()
	 * @generated
	 * @ordered
	 */
	protected int buffer2MsgCount = BUFFER2_MSG_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #isBuffer0InError() <em>Buffer0 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer0InError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUFFER0_IN_ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBuffer0InError() <em>Buffer0 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer0InError()
	 * @generated
	 * @ordered
	 */
	protected boolean buffer0InError = BUFFER0_IN_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isBuffer1InError() <em>Buffer1 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer1InError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUFFER1_IN_ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBuffer1InError() <em>Buffer1 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer1InError()
	 * @generated
	 * @ordered
	 */
	protected boolean buffer1InError = BUFFER1_IN_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isBuffer2InError() <em>Buffer2 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer2InError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUFFER2_IN_ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBuffer2InError() <em>Buffer2 In Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuffer2InError()
	 * @generated
	 * @ordered
	 */
	protected boolean buffer2InError = BUFFER2_IN_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeartBit() <em>Heart Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeartBit()
	 * @generated
	 * @ordered
	 */
	protected static final int HEART_BIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHeartBit() <em>Heart Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeartBit()
	 * @generated
	 * @ordered
	 */
	protected int heartBit = HEART_BIT_EDEFAULT;

	protected EModPicMcuImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_PIC_MCU;
	}

	@Override
	public Firmware getFirmware() {
		if (firmware == null) {
			setFirmware(MySigEFactory.eINSTANCE.createFirmware());
		}
		return firmware;
	}

	public NotificationChain basicSetFirmware(Firmware newFirmware, NotificationChain msgs) {
		Firmware oldFirmware = firmware;
		firmware = newFirmware;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldFirmware, newFirmware);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFirmware(Firmware newFirmware) {
		if (newFirmware != firmware) {
			NotificationChain msgs = null;
			if (firmware != null)
				msgs = ((InternalEObject)firmware).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newFirmware != null)
				msgs = ((InternalEObject)newFirmware).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetFirmware(newFirmware, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newFirmware, newFirmware));
	}

	@Override
	public PicMcuDeviceState getPicMcuDeviceState() {
		return picMcuDeviceState;
	}

	@Override
	public void setPicMcuDeviceState(PicMcuDeviceState newPicMcuDeviceState) {
		PicMcuDeviceState oldPicMcuDeviceState = picMcuDeviceState;
		picMcuDeviceState = newPicMcuDeviceState == null ? PIC_MCU_DEVICE_STATE_EDEFAULT : newPicMcuDeviceState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPicMcuDeviceState, picMcuDeviceState));
	}

	@Override
	public PicMcuDeviceState getEffectivDeviceState() {
		return effectivDeviceState;
	}

	@Override
	public void setEffectivDeviceState(PicMcuDeviceState newEffectivDeviceState) {
		PicMcuDeviceState oldEffectivDeviceState = effectivDeviceState;
		effectivDeviceState = newEffectivDeviceState == null ? EFFECTIV_DEVICE_STATE_EDEFAULT : newEffectivDeviceState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEffectivDeviceState, effectivDeviceState));
	}

	@Override
	public int getBuffer0MsgCount() {
		return buffer0MsgCount;
	}

	@Override
	public void setBuffer0MsgCount(int newBuffer0MsgCount) {
		int oldBuffer0MsgCount = buffer0MsgCount;
		buffer0MsgCount = newBuffer0MsgCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldBuffer0MsgCount, buffer0MsgCount));
	}

	@Override
	public int getBuffer1MsgCount() {
		return buffer1MsgCount;
	}

	@Override
	public void setBuffer1MsgCount(int newBuffer1MsgCount) {
		int oldBuffer1MsgCount = buffer1MsgCount;
		buffer1MsgCount = newBuffer1MsgCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldBuffer1MsgCount, buffer1MsgCount));
	}

	@Override
	public int getBuffer2MsgCount() {
		return buffer2MsgCount;
	}

	@Override
	public void setBuffer2MsgCount(int newBuffer2MsgCount) {
		int oldBuffer2MsgCount = buffer2MsgCount;
		buffer2MsgCount = newBuffer2MsgCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBuffer2MsgCount, buffer2MsgCount));
	}

	@Override
	public boolean isBuffer0InError() {
		return buffer0InError;
	}

	@Override
	public void setBuffer0InError(boolean newBuffer0InError) {
		boolean oldBuffer0InError = buffer0InError;
		buffer0InError = newBuffer0InError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBuffer0InError, buffer0InError));
	}

	@Override
	public boolean isBuffer1InError() {
		return buffer1InError;
	}

	@Override
	public void setBuffer1InError(boolean newBuffer1InError) {
		boolean oldBuffer1InError = buffer1InError;
		buffer1InError = newBuffer1InError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldBuffer1InError, buffer1InError));
	}

	@Override
	public boolean isBuffer2InError() {
		return buffer2InError;
	}

	@Override
	public void setBuffer2InError(boolean newBuffer2InError) {
		boolean oldBuffer2InError = buffer2InError;
		buffer2InError = newBuffer2InError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBuffer2InError, buffer2InError));
	}

	@Override
	public int getHeartBit() {
		return heartBit;
	}

	@Override
	public void setHeartBit(int newHeartBit) {
		int oldHeartBit = heartBit;
		heartBit = newHeartBit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldHeartBit, heartBit));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetFirmware(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getFirmware();
			case 5:
				return getPicMcuDeviceState();
			case 6:
				return getEffectivDeviceState();
			case 7:
				return getBuffer0MsgCount();
			case 8:
				return getBuffer1MsgCount();
			case 9:
				return getBuffer2MsgCount();
			case 10:
				return isBuffer0InError();
			case 11:
				return isBuffer1InError();
			case 12:
				return isBuffer2InError();
			case 13:
				return getHeartBit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setFirmware((Firmware)newValue);
				return;
			case 5:
				setPicMcuDeviceState((PicMcuDeviceState)newValue);
				return;
			case 6:
				setEffectivDeviceState((PicMcuDeviceState)newValue);
				return;
			case 7:
				setBuffer0MsgCount((Integer)newValue);
				return;
			case 8:
				setBuffer1MsgCount((Integer)newValue);
				return;
			case 9:
				setBuffer2MsgCount((Integer)newValue);
				return;
			case 10:
				setBuffer0InError((Boolean)newValue);
				return;
			case 11:
				setBuffer1InError((Boolean)newValue);
				return;
			case 12:
				setBuffer2InError((Boolean)newValue);
				return;
			case 13:
				setHeartBit((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setFirmware((Firmware)null);
				return;
			case 5:
				setPicMcuDeviceState(PIC_MCU_DEVICE_STATE_EDEFAULT);
				return;
			case 6:
				setEffectivDeviceState(EFFECTIV_DEVICE_STATE_EDEFAULT);
				return;
			case 7:
				setBuffer0MsgCount(BUFFER0_MSG_COUNT_EDEFAULT);
				return;
			case 8:
				setBuffer1MsgCount(BUFFER1_MSG_COUNT_EDEFAULT);
				return;
			case 9:
				setBuffer2MsgCount(BUFFER2_MSG_COUNT_EDEFAULT);
				return;
			case 10:
				setBuffer0InError(BUFFER0_IN_ERROR_EDEFAULT);
				return;
			case 11:
				setBuffer1InError(BUFFER1_IN_ERROR_EDEFAULT);
				return;
			case 12:
				setBuffer2InError(BUFFER2_IN_ERROR_EDEFAULT);
				return;
			case 13:
				setHeartBit(HEART_BIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return firmware != null;
			case 5:
				return picMcuDeviceState != PIC_MCU_DEVICE_STATE_EDEFAULT;
			case 6:
				return effectivDeviceState != EFFECTIV_DEVICE_STATE_EDEFAULT;
			case 7:
				return buffer0MsgCount != BUFFER0_MSG_COUNT_EDEFAULT;
			case 8:
				return buffer1MsgCount != BUFFER1_MSG_COUNT_EDEFAULT;
			case 9:
				return buffer2MsgCount != BUFFER2_MSG_COUNT_EDEFAULT;
			case 10:
				return buffer0InError != BUFFER0_IN_ERROR_EDEFAULT;
			case 11:
				return buffer1InError != BUFFER1_IN_ERROR_EDEFAULT;
			case 12:
				return buffer2InError != BUFFER2_IN_ERROR_EDEFAULT;
			case 13:
				return heartBit != HEART_BIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == PicMcuDevice.class) {
			// this class's feature IDs 4..5 map to PicMcuDevice's 0..1
			switch (derivedFeatureID) {
				case 4: return 0;
				case 5: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == PicMcuDevice.class) {
			// PicMcuDevice's feature IDs 0..1 map to this class's 4..5
			switch (baseFeatureID) {
				case 0: return 4;
				case 1: return 5;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (picMcuDeviceState: ");
		result.append(picMcuDeviceState);
		result.append(", effectivDeviceState: ");
		result.append(effectivDeviceState);
		result.append(", buffer0MsgCount: ");
		result.append(buffer0MsgCount);
		result.append(", buffer1MsgCount: ");
		result.append(buffer1MsgCount);
		result.append(", buffer2MsgCount: ");
		result.append(buffer2MsgCount);
		result.append(", buffer0InError: ");
		result.append(buffer0InError);
		result.append(", buffer1InError: ");
		result.append(buffer1InError);
		result.append(", buffer2InError: ");
		result.append(buffer2InError);
		result.append(", heartBit: ");
		result.append(heartBit);
		result.append(')');
		return result.toString();
	}

} // EModPicMcuImpl
