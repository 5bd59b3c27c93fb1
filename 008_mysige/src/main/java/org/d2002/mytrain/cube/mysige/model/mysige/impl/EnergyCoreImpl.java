package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Energy Core</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getCurrentIN <em>Current IN</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getCurrentOUT <em>Current OUT</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getVoltageIN <em>Voltage IN</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getVoltageOUT <em>Voltage OUT</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#isVoltageStabilized <em>Voltage Stabilized</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getMeasureHeartBit <em>Measure Heart Bit</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#getTargetVoltage <em>Target Voltage</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EnergyCoreImpl#isVoltageRegulated <em>Voltage Regulated</em>}</li>
 * </ul>
 */
public class EnergyCoreImpl extends EObjectImpl implements EnergyCore {
	/**
	 * The default value of the '{@link #getCurrentIN() <em>Current IN</em>}' attribute.
	 * @see #getCurrentIN()
	 */
	protected static final int CURRENT_IN_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getCurrentIN() <em>Current IN</em>}' attribute.
	 * @see #getCurrentIN()
	 */
	protected int currentIN = CURRENT_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getCurrentOUT() <em>Current OUT</em>}' attribute.
	 * @see #getCurrentOUT()
	 */
	protected static final int CURRENT_OUT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getCurrentOUT() <em>Current OUT</em>}' attribute.
	 * @see #getCurrentOUT()
	 */
	protected int currentOUT = CURRENT_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getVoltageIN() <em>Voltage IN</em>}' attribute.
	 * @see #getVoltageIN()
	 */
	protected static final int VOLTAGE_IN_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getVoltageIN() <em>Voltage IN</em>}' attribute.
	 * @see #getVoltageIN()
	 */
	protected int voltageIN = VOLTAGE_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getVoltageOUT() <em>Voltage OUT</em>}' attribute.
	 * @see #getVoltageOUT()
	 */
	protected static final int VOLTAGE_OUT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getVoltageOUT() <em>Voltage OUT</em>}' attribute.
	 * @see #getVoltageOUT()
	 */
	protected int voltageOUT = VOLTAGE_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isVoltageStabilized() <em>Voltage Stabilized</em>}' attribute.
	 * @see #isVoltageStabilized()
	 */
	protected static final boolean VOLTAGE_STABILIZED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isVoltageStabilized() <em>Voltage Stabilized</em>}' attribute.
	 * @see #isVoltageStabilized()
	 */
	protected boolean voltageStabilized = VOLTAGE_STABILIZED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMeasureHeartBit() <em>Measure Heart Bit</em>}' attribute.
	 * @see #getMeasureHeartBit()
	 */
	protected static final int MEASURE_HEART_BIT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMeasureHeartBit() <em>Measure Heart Bit</em>}' attribute.
	 * @see #getMeasureHeartBit()
	 */
	protected int measureHeartBit = MEASURE_HEART_BIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetVoltage() <em>Target Voltage</em>}' attribute.
	 * @see #getTargetVoltage()
	 */
	protected static final int TARGET_VOLTAGE_EDEFAULT = 15000;
	/**
	 * The cached value of the '{@link #getTargetVoltage() <em>Target Voltage</em>}' attribute.
	 * @see #getTargetVoltage()
	 */
	protected int targetVoltage = TARGET_VOLTAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVoltageRegulated() <em>Voltage Regulated</em>}' attribute.
	 * @see #isVoltageRegulated()
	 */
	protected static final boolean VOLTAGE_REGULATED_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isVoltageRegulated() <em>Voltage Regulated</em>}' attribute.
	 * @see #isVoltageRegulated()
	 */
	protected boolean voltageRegulated = VOLTAGE_REGULATED_EDEFAULT;

	/**
	 * Protected, so instances are created only from this package or from subclasses.
	 */
	protected EnergyCoreImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.ENERGY_CORE;
	}

	@Override
	public int getCurrentIN() {
		return currentIN;
	}

	/**
	 * The old value is captured before the assignment so the notification carries both values. The
	 * field is written before listeners run, so they read the new value. A notification is sent
	 * even when the new value equals the old one.
	 */
	@Override
	public void setCurrentIN(int newCurrentIN) {
		int oldCurrentIN = currentIN;
		currentIN = newCurrentIN;
		// Building the notification is skipped when there are no adapters and delivery is on,
		// avoiding an allocation on every write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__CURRENT_IN,
					oldCurrentIN,
					currentIN));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__CURRENT_OUT,
					oldCurrentOUT,
					currentOUT));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__VOLTAGE_IN,
					oldVoltageIN,
					voltageIN));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__VOLTAGE_OUT,
					oldVoltageOUT,
					voltageOUT));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__VOLTAGE_STABILIZED,
					oldVoltageStabilized,
					voltageStabilized));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__MEASURE_HEART_BIT,
					oldMeasureHeartBit,
					measureHeartBit));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__TARGET_VOLTAGE,
					oldTargetVoltage,
					targetVoltage));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.ENERGY_CORE__VOLTAGE_REGULATED,
					oldVoltageRegulated,
					voltageRegulated));
	}

	/**
	 * Reflective read. Primitive values are autoboxed, so callers get Integer or Boolean objects.
	 * The resolve and coreType flags have no effect on these attributes and are only passed on for
	 * inherited features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MySigEPackage.ENERGY_CORE__CURRENT_IN:
				return getCurrentIN();
			case MySigEPackage.ENERGY_CORE__CURRENT_OUT:
				return getCurrentOUT();
			case MySigEPackage.ENERGY_CORE__VOLTAGE_IN:
				return getVoltageIN();
			case MySigEPackage.ENERGY_CORE__VOLTAGE_OUT:
				return getVoltageOUT();
			case MySigEPackage.ENERGY_CORE__VOLTAGE_STABILIZED:
				return isVoltageStabilized();
			case MySigEPackage.ENERGY_CORE__MEASURE_HEART_BIT:
				return getMeasureHeartBit();
			case MySigEPackage.ENERGY_CORE__TARGET_VOLTAGE:
				return getTargetVoltage();
			case MySigEPackage.ENERGY_CORE__VOLTAGE_REGULATED:
				return isVoltageRegulated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write used by EMF editors, commands and loaders. The casts require the boxed type
	 * of the feature: passing null for an int or boolean feature fails with a NullPointerException
	 * when unboxed, and passing another type fails with a ClassCastException before any state
	 * changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MySigEPackage.ENERGY_CORE__CURRENT_IN:
				// Routing through the typed setter, rather than assigning the field, keeps the
				// change notification identical to a direct call.
				setCurrentIN((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__CURRENT_OUT:
				setCurrentOUT((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_IN:
				setVoltageIN((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_OUT:
				setVoltageOUT((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_STABILIZED:
				setVoltageStabilized((Boolean)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__MEASURE_HEART_BIT:
				setMeasureHeartBit((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__TARGET_VOLTAGE:
				setTargetVoltage((Integer)newValue);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_REGULATED:
				setVoltageRegulated((Boolean)newValue);
				return;
		}
		// Feature IDs not listed here belong to the superclass, which handles or rejects them.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature by calling its setter with the default, so listeners are notified exactly
	 * as for an ordinary set. Afterwards eIsSet reports false for that feature.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MySigEPackage.ENERGY_CORE__CURRENT_IN:
				setCurrentIN(CURRENT_IN_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__CURRENT_OUT:
				setCurrentOUT(CURRENT_OUT_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_IN:
				setVoltageIN(VOLTAGE_IN_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_OUT:
				setVoltageOUT(VOLTAGE_OUT_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_STABILIZED:
				setVoltageStabilized(VOLTAGE_STABILIZED_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__MEASURE_HEART_BIT:
				setMeasureHeartBit(MEASURE_HEART_BIT_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__TARGET_VOLTAGE:
				// Unlike the other int attributes, this resets to 15000 rather than 0.
				setTargetVoltage(TARGET_VOLTAGE_EDEFAULT);
				return;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_REGULATED:
				setVoltageRegulated(VOLTAGE_REGULATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each attribute differs from its default. There is no separate "was set"
	 * flag, so setting a feature to its default value is indistinguishable from never touching it.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MySigEPackage.ENERGY_CORE__CURRENT_IN:
				// Zero is the default for every int attribute except the target voltage, so a real
				// reading of 0 is reported as unset.
				return currentIN != CURRENT_IN_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__CURRENT_OUT:
				return currentOUT != CURRENT_OUT_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_IN:
				return voltageIN != VOLTAGE_IN_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_OUT:
				return voltageOUT != VOLTAGE_OUT_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_STABILIZED:
				return voltageStabilized != VOLTAGE_STABILIZED_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__MEASURE_HEART_BIT:
				return measureHeartBit != MEASURE_HEART_BIT_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__TARGET_VOLTAGE:
				// Set-ness is judged only by comparison with the default, so a target voltage
				// explicitly set to 15000 reports as unset, and EMF's default serialization then
				// leaves it out of saved output.
				return targetVoltage != TARGET_VOLTAGE_EDEFAULT;
			case MySigEPackage.ENERGY_CORE__VOLTAGE_REGULATED:
				// The default here is true, so setting false marks the feature as set and
				// unsetting restores true, not false.
				return voltageRegulated != VOLTAGE_REGULATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy has not been resolved, so its fields hold defaults rather than real data; only the
	 * proxy form is printed in that case.
	 */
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

} //EnergyCoreImpl
