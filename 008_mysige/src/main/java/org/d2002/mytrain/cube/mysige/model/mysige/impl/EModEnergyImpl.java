package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EMod Energy</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getCurrentIN <em>Current IN</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getCurrentOUT <em>Current OUT</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getVoltageIN <em>Voltage IN</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getVoltageOUT <em>Voltage OUT</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#isVoltageStabilized <em>Voltage Stabilized</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getMeasureHeartBit <em>Measure Heart Bit</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#getTargetVoltage <em>Target Voltage</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModEnergyImpl#isVoltageRegulated <em>Voltage Regulated</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModEnergyImpl extends EModPicMcuImpl implements EModEnergy {
	/**
	 * The default value of the '{@link #getCurrentIN() <em>Current IN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentIN()
	 * @generated
	 * @ordered
	 */
	protected static final int CURRENT_IN_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getCurrentIN() <em>Current IN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentIN()
	 * @generated
	 * @ordered
	 */
	protected int currentIN = CURRENT_IN_EDEFAULT;
	/**
	 * The default value of the '{@link #getCurrentOUT() <em>Current OUT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentOUT()
	 * @generated
	 * @ordered
	 */
	protected static final int CURRENT_OUT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getCurrentOUT() <em>Current OUT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentOUT()
	 * @generated
	 * @ordered
	 */
	protected int currentOUT = CURRENT_OUT_EDEFAULT;
	/**
	 * The default value of the '{@link #getVoltageIN() <em>Voltage IN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVoltageIN()
	 * @generated
	 * @ordered
	 */
	protected static final int VOLTAGE_IN_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getVoltageIN() <em>Voltage IN</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVoltageIN()
	 * @generated
	 * @ordered
	 */
	protected int voltageIN = VOLTAGE_IN_EDEFAULT;
	/**
	 * The default value of the '{@link #getVoltageOUT() <em>Voltage OUT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVoltageOUT()
	 * @generated
	 * @ordered
	 */
	protected static final int VOLTAGE_OUT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getVoltageOUT() <em>Voltage OUT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVoltageOUT()
	 * @generated
	 * @ordered
	 */
	protected int voltageOUT = VOLTAGE_OUT_EDEFAULT;
	/**
	 * The default value of the '{@link #isVoltageStabilized() <em>Voltage Stabilized</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVoltageStabilized()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VOLTAGE_STABILIZED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isVoltageStabilized() <em>Voltage Stabilized</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVoltageStabilized()
	 * @generated
	 * @ordered
	 */
	protected boolean voltageStabilized = VOLTAGE_STABILIZED_EDEFAULT;
	/**
	 * The default value of the '{@link #getMeasureHeartBit() <em>Measure Heart Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMeasureHeartBit()
	 * @generated
	 * @ordered
	 */
	protected static final int MEASURE_HEART_BIT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMeasureHeartBit() <em>Measure Heart Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMeasureHeartBit()
	 * @generated
	 * @ordered
	 */
	protected int measureHeartBit = MEASURE_HEART_BIT_EDEFAULT;
	/**
	 * The default value of the '{@link #getTargetVoltage() <em>Target Voltage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetVoltage()
	 * @generated
	 * @ordered
	 */
	protected static final int TARGET_VOLTAGE_EDEFAULT = 15000;
	/**
	 * The cached value of the '{@link #getTargetVoltage() <em>Target Voltage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetVoltage()
	 * @generated
	 * @ordered
	 */
	protected int targetVoltage = TARGET_VOLTAGE_EDEFAULT;
	/**
	 * The default value of the '{@link #isVoltageRegulated() <em>Voltage Regulated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVoltageRegulated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VOLTAGE_REGULATED_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isVoltageRegulated() <em>Voltage Regulated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVoltageRegulated()
	 * @generated
	 * @ordered
	 */
	protected boolean voltageRegulated = VOLTAGE_REGULATED_EDEFAULT;

	protected EModEnergyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_ENERGY;
	}

	@Override
	public int getCurrentIN() {
		return currentIN;
	}

	@Override
	public void setCurrentIN(int newCurrentIN) {
		int oldCurrentIN = currentIN;
		currentIN = newCurrentIN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCurrentIN, currentIN));
	}

	@Override
	public int getCurrentOUT() {
		return currentOUT;
	}

	@Override
	public void setCurrentOUT(int newCurrentOUT) {
		int oldCurrentOUT = currentOUT;
		currentOUT = newCurrentOUT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCurrentOUT, currentOUT));
	}

	@Override
	public int getVoltageIN() {
		return voltageIN;
	}

	@Override
	public void setVoltageIN(int newVoltageIN) {
		int oldVoltageIN = voltageIN;
		voltageIN = newVoltageIN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldVoltageIN, voltageIN));
	}

	@Override
	public int getVoltageOUT() {
		return voltageOUT;
	}

	@Override
	public void setVoltageOUT(int newVoltageOUT) {
		int oldVoltageOUT = voltageOUT;
		voltageOUT = newVoltageOUT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldVoltageOUT, voltageOUT));
	}

	@Override
	public boolean isVoltageStabilized() {
		return voltageStabilized;
	}

	@Override
	public void setVoltageStabilized(boolean newVoltageStabilized) {
		boolean oldVoltageStabilized = voltageStabilized;
		voltageStabilized = newVoltageStabilized;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldVoltageStabilized, voltageStabilized));
	}

	@Override
	public int getMeasureHeartBit() {
		return measureHeartBit;
	}

	@Override
	public void setMeasureHeartBit(int newMeasureHeartBit) {
		int oldMeasureHeartBit = measureHeartBit;
		measureHeartBit = newMeasureHeartBit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMeasureHeartBit, measureHeartBit));
	}

	@Override
	public int getTargetVoltage() {
		return targetVoltage;
	}

	@Override
	public void setTargetVoltage(int newTargetVoltage) {
		int oldTargetVoltage = targetVoltage;
		targetVoltage = newTargetVoltage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTargetVoltage, targetVoltage));
	}

	@Override
	public boolean isVoltageRegulated() {
		return voltageRegulated;
	}

	@Override
	public void setVoltageRegulated(boolean newVoltageRegulated) {
		boolean oldVoltageRegulated = voltageRegulated;
		voltageRegulated = newVoltageRegulated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldVoltageRegulated, voltageRegulated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getCurrentIN();
			case 15:
				return getCurrentOUT();
			case 16:
				return getVoltageIN();
			case 17:
				return getVoltageOUT();
			case 18:
				return isVoltageStabilized();
			case 19:
				return getMeasureHeartBit();
			case 20:
				return getTargetVoltage();
			case 21:
				return isVoltageRegulated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setCurrentIN((Integer)newValue);
				return;
			case 15:
				setCurrentOUT((Integer)newValue);
				return;
			case 16:
				setVoltageIN((Integer)newValue);
				return;
			case 17:
				setVoltageOUT((Integer)newValue);
				return;
			case 18:
				setVoltageStabilized((Boolean)newValue);
				return;
			case 19:
				setMeasureHeartBit((Integer)newValue);
				return;
			case 20:
				setTargetVoltage((Integer)newValue);
				return;
			case 21:
				setVoltageRegulated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setCurrentIN(CURRENT_IN_EDEFAULT);
				return;
			case 15:
				setCurrentOUT(CURRENT_OUT_EDEFAULT);
				return;
			case 16:
				setVoltageIN(VOLTAGE_IN_EDEFAULT);
				return;
			case 17:
				setVoltageOUT(VOLTAGE_OUT_EDEFAULT);
				return;
			case 18:
				setVoltageStabilized(VOLTAGE_STABILIZED_EDEFAULT);
				return;
			case 19:
				setMeasureHeartBit(MEASURE_HEART_BIT_EDEFAULT);
				return;
			case 20:
				setTargetVoltage(TARGET_VOLTAGE_EDEFAULT);
				return;
			case 21:
				setVoltageRegulated(VOLTAGE_REGULATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return currentIN != CURRENT_IN_EDEFAULT;
			case 15:
				return currentOUT != CURRENT_OUT_EDEFAULT;
			case 16:
				return voltageIN != VOLTAGE_IN_EDEFAULT;
			case 17:
				return voltageOUT != VOLTAGE_OUT_EDEFAULT;
			case 18:
				return voltageStabilized != VOLTAGE_STABILIZED_EDEFAULT;
			case 19:
				return measureHeartBit != MEASURE_HEART_BIT_EDEFAULT;
			case 20:
				return targetVoltage != TARGET_VOLTAGE_EDEFAULT;
			case 21:
				return voltageRegulated != VOLTAGE_REGULATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	// Maps this class's feature IDs 14..21 to the EnergyCore feature IDs 0..7
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == EnergyCore.class) {
			switch (derivedFeatureID) {
				case 14: return 0;
				case 15: return 1;
				case 16: return 2;
				case 17: return 3;
				case 18: return 4;
				case 19: return 5;
				case 20: return 6;
				case 21: return 7;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == EnergyCore.class) {
			switch (baseFeatureID) {
				case 0: return 14;
				case 1: return 15;
				case 2: return 16;
				case 3: return 17;
				case 4: return 18;
				case 5: return 19;
				case 6: return 20;
				case 7: return 21;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (currentIN: ");
		result.append(currentIN);
		result.append(", currentOUT: ");
		result.append(currentOUT);
		result.append(", voltageIN: ");
		result.append(voltageIN);
		result.append(", voltageOUT: ");
		result.append(voltageOUT);
		result.append(", voltageStabilized: ");
		result.append(voltageStabilized);
		result.append(", measureHeartBit: ");
		result.append(measureHeartBit);
		result.append(", targetVoltage: ");
		result.append(targetVoltage);
		result.append(", voltageRegulated: ");
		result.append(voltageRegulated);
		result.append(')');
		return result.toString();
	}
} //EModEnergyImpl
