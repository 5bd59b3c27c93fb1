package org.d2002.mytrain.cube.mysige.model.mysige.impl;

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
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pic Mcu Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.PicMcuDeviceImpl#getFirmware <em>Firmware</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.PicMcuDeviceImpl#getPicMcuDeviceState <em>Pic Mcu Device State</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PicMcuDeviceImpl extends EObjectImpl implements PicMcuDevice {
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

	protected PicMcuDeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.PIC_MCU_DEVICE;
	}

	public Firmware getFirmware() {
		if (firmware == null) {
			setFirmware(MySigEFactory.eINSTANCE.createFirmware());
		}
		return firmware;
	}

	// Feature IDs: 0 = firmware, 1 = picMcuDeviceState
	public NotificationChain basicSetFirmware(Firmware newFirmware, NotificationChain msgs) {
		Firmware oldFirmware = firmware;
		firmware = newFirmware;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldFirmware, newFirmware);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFirmware(Firmware newFirmware) {
		if (newFirmware != firmware) {
			NotificationChain msgs = null;
			if (firmware != null)
				msgs = ((InternalEObject)firmware).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newFirmware != null)
				msgs = ((InternalEObject)newFirmware).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetFirmware(newFirmware, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newFirmware, newFirmware));
	}

	public PicMcuDeviceState getPicMcuDeviceState() {
		return picMcuDeviceState;
	}

	public void setPicMcuDeviceState(PicMcuDeviceState newPicMcuDeviceState) {
		PicMcuDeviceState oldPicMcuDeviceState = picMcuDeviceState;
		picMcuDeviceState = newPicMcuDeviceState == null ? PIC_MCU_DEVICE_STATE_EDEFAULT : newPicMcuDeviceState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPicMcuDeviceState, picMcuDeviceState));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetFirmware(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFirmware();
			case 1:
				return getPicMcuDeviceState();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFirmware((Firmware)newValue);
				return;
			case 1:
				setPicMcuDeviceState((PicMcuDeviceState)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setFirmware((Firmware)null);
				return;
			case 1:
				setPicMcuDeviceState(PIC_MCU_DEVICE_STATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return firmware != null;
			case 1:
				return picMcuDeviceState != PIC_MCU_DEVICE_STATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (picMcuDeviceState: ");
		result.append(picMcuDeviceState);
		result.append(')');
		return result.toString();
	}

} //PicMcuDeviceImpl
