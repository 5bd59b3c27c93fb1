package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '
 * <em><b>MPU Data</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getErrorCode <em>Error
 * Code</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getTemperature
 * <em>Temperature</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#isReady
 * <em>Ready</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getYal
 * <em>Yal</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getPitch
 * <em>Pitch</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getRoll
 * <em>Roll</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getAccelX
 * <em>Accel X</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getAccelY
 * <em>Accel Y</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#getAccelZ
 * <em>Accel Z</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.MPUDataImpl#isCalibrated
 * <em>Calibrated</em>}</li>
 * </ul>
 */
public class MPUDataImpl extends MinimalEObjectImpl.Container implements MPUData {
	/**
	 * The default value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
	 * @see #getErrorCode()
	 */
	protected static final int ERROR_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
	 * @see #getErrorCode()
	 */
	protected int errorCode = ERROR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemperature() <em>Temperature</em>}' attribute.
	 * @see #getTemperature()
	 */
	protected static final double TEMPERATURE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getTemperature() <em>Temperature</em>}' attribute.
	 * @see #getTemperature()
	 */
	protected double temperature = TEMPERATURE_EDEFAULT;

	/**
	 * The default value of the '{@link #isReady() <em>Ready</em>}' attribute.
	 * @see #isReady()
	 */
	protected static final boolean READY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReady() <em>Ready</em>}' attribute.
	 * @see #isReady()
	 */
	protected boolean ready = READY_EDEFAULT;

	/**
	 * The default value of the '{@link #getYal() <em>Yal</em>}' attribute.
	 * @see #getYal()
	 */
	protected static final double YAL_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getYal() <em>Yal</em>}' attribute.
	 * @see #getYal()
	 */
	protected double yal = YAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getPitch() <em>Pitch</em>}' attribute.
	 * @see #getPitch()
	 */
	protected static final double PITCH_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getPitch() <em>Pitch</em>}' attribute.
	 * @see #getPitch()
	 */
	protected double pitch = PITCH_EDEFAULT;

	/**
	 * The default value of the '{@link #getRoll() <em>Roll</em>}' attribute.
	 * @see #getRoll()
	 */
	protected static final double ROLL_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getRoll() <em>Roll</em>}' attribute.
	 * @see #getRoll()
	 */
	protected double roll = ROLL_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccelX() <em>Accel X</em>}' attribute.
	 * @see #getAccelX()
	 */
	protected static final double ACCEL_X_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccelX() <em>Accel X</em>}' attribute.
	 * @see #getAccelX()
	 */
	protected double accelX = ACCEL_X_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccelY() <em>Accel Y</em>}' attribute.
	 * @see #getAccelY()
	 */
	protected static final double ACCEL_Y_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccelY() <em>Accel Y</em>}' attribute.
	 * @see #getAccelY()
	 */
	protected double accelY = ACCEL_Y_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccelZ() <em>Accel Z</em>}' attribute.
	 * @see #getAccelZ()
	 */
	protected static final double ACCEL_Z_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccelZ() <em>Accel Z</em>}' attribute.
	 * @see #getAccelZ()
	 */
	protected double accelZ = ACCEL_Z_EDEFAULT;

	/**
	 * The default value of the '{@link #isCalibrated() <em>Calibrated</em>}' attribute.
	 * @see #isCalibrated()
	 */
	protected static final boolean CALIBRATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCalibrated() <em>Calibrated</em>}' attribute.
	 * @see #isCalibrated()
	 */
	protected boolean calibrated = CALIBRATED_EDEFAULT;

	/**
	 * Instances are meant to come from the package factory; all readings start at zero and both
	 * flags at false.
	 */
	protected MPUDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SdmuPackage.Literals.MPU_DATA;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Every setter here fires a SET notification even when the value is unchanged, so observers
	 * see repeated writes of the same reading.
	 */
	public void setErrorCode(int newErrorCode) {
		int oldErrorCode = errorCode;
		errorCode = newErrorCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldErrorCode, errorCode));
	}

	public double getTemperature() {
		return temperature;
	}

	public void setTemperature(double newTemperature) {
		double oldTemperature = temperature;
		temperature = newTemperature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTemperature, temperature));
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean newReady) {
		boolean oldReady = ready;
		ready = newReady;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReady, ready));
	}

	public double getYal() {
		return yal;
	}

	public void setYal(double newYal) {
		double oldYal = yal;
		yal = newYal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldYal, yal));
	}

	public double getPitch() {
		return pitch;
	}

	public void setPitch(double newPitch) {
		double oldPitch = pitch;
		pitch = newPitch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPitch, pitch));
	}

	public double getRoll() {
		return roll;
	}

	public void setRoll(double newRoll) {
		double oldRoll = roll;
		roll = newRoll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRoll, roll));
	}

	public double getAccelX() {
		return accelX;
	}

	public void setAccelX(double newAccelX) {
		double oldAccelX = accelX;
		accelX = newAccelX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAccelX, accelX));
	}

	public double getAccelY() {
		return accelY;
	}

	public void setAccelY(double newAccelY) {
		double oldAccelY = accelY;
		accelY = newAccelY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAccelY, accelY));
	}

	public double getAccelZ() {
		return accelZ;
	}

	public void setAccelZ(double newAccelZ) {
		double oldAccelZ = accelZ;
		accelZ = newAccelZ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAccelZ, accelZ));
	}

	public boolean isCalibrated() {
		return calibrated;
	}

	public void setCalibrated(boolean newCalibrated) {
		boolean oldCalibrated = calibrated;
		calibrated = newCalibrated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCalibrated, calibrated));
	}

	/**
	 * Primitive values are returned boxed, so callers receive Integer, Double or Boolean.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getErrorCode();
			case 1:
				return getTemperature();
			case 2:
				return isReady();
			case 3:
				return getYal();
			case 4:
				return getPitch();
			case 5:
				return getRoll();
			case 6:
				return getAccelX();
			case 7:
				return getAccelY();
			case 8:
				return getAccelZ();
			case 9:
				return isCalibrated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Values arrive boxed and are unboxed by the cast; passing null for any of these features
	 * throws instead of resetting the field.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setErrorCode((Integer) newValue);
				return;
			case 1:
				setTemperature((Double) newValue);
				return;
			case 2:
				setReady((Boolean) newValue);
				return;
			case 3:
				setYal((Double) newValue);
				return;
			case 4:
				setPitch((Double) newValue);
				return;
			case 5:
				setRoll((Double) newValue);
				return;
			case 6:
				setAccelX((Double) newValue);
				return;
			case 7:
				setAccelY((Double) newValue);
				return;
			case 8:
				setAccelZ((Double) newValue);
				return;
			case 9:
				setCalibrated((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes the zero or false default through the normal setter, so listeners are told
	 * about the reset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setErrorCode(ERROR_CODE_EDEFAULT);
				return;
			case 1:
				setTemperature(TEMPERATURE_EDEFAULT);
				return;
			case 2:
				setReady(READY_EDEFAULT);
				return;
			case 3:
				setYal(YAL_EDEFAULT);
				return;
			case 4:
				setPitch(PITCH_EDEFAULT);
				return;
			case 5:
				setRoll(ROLL_EDEFAULT);
				return;
			case 6:
				setAccelX(ACCEL_X_EDEFAULT);
				return;
			case 7:
				setAccelY(ACCEL_Y_EDEFAULT);
				return;
			case 8:
				setAccelZ(ACCEL_Z_EDEFAULT);
				return;
			case 9:
				setCalibrated(CALIBRATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so a genuine reading of
	 * exactly 0.0 or an error code of 0 reports as unset and may be left out when saved. Note that
	 * -0.0 compares equal to 0.0 here, while NaN never equals the default and always counts as
	 * set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return errorCode != ERROR_CODE_EDEFAULT;
			case 1:
				return temperature != TEMPERATURE_EDEFAULT;
			case 2:
				return ready != READY_EDEFAULT;
			case 3:
				return yal != YAL_EDEFAULT;
			case 4:
				return pitch != PITCH_EDEFAULT;
			case 5:
				return roll != ROLL_EDEFAULT;
			case 6:
				return accelX != ACCEL_X_EDEFAULT;
			case 7:
				return accelY != ACCEL_Y_EDEFAULT;
			case 8:
				return accelZ != ACCEL_Z_EDEFAULT;
			case 9:
				return calibrated != CALIBRATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only its base form because its attribute values are not loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorCode: ");
		result.append(errorCode);
		result.append(", temperature: ");
		result.append(temperature);
		result.append(", ready: ");
		result.append(ready);
		result.append(", yal: ");
		result.append(yal);
		result.append(", pitch: ");
		result.append(pitch);
		result.append(", roll: ");
		result.append(roll);
		result.append(", accelX: ");
		result.append(accelX);
		result.append(", accelY: ");
		result.append(accelY);
		result.append(", accelZ: ");
		result.append(accelZ);
		result.append(", calibrated: ");
		result.append(calibrated);
		result.append(')');
		return result.toString();
	}

} //MPUDataImpl
