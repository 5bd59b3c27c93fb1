/*
 * A model object for a measured decoder item, built on the Eclipse Modeling Framework. It holds
 * two speed modes, two table strings, a contained report, a maximum speed, a state, a last-update
 * date and a reference to an Sdmu. Each setter stores its value and, when listeners need it, sends
 * a SET notification tagged with the feature ID (2 to 10). The reflective eGet, eSet, eUnset and
 * eIsSet methods dispatch on those IDs and pass any other ID to the superclass. The Sdmu link is
 * kept in step with feature 16 on the Sdmu side through eInverseAdd and eInverseRemove, and the
 * report is created lazily on first read.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.impl.ContributorItemImpl;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Decoder Mesured Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getSdmu
 * <em>Sdmu</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getMode
 * <em>Mode</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getFallbackMode
 * <em>Fallback Mode</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getKphTableMain
 * <em>Kph Table Main</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getKphTableShunting
 * <em>Kph Table Shunting</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getReport
 * <em>Report</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getMaxKph
 * <em>Max Kph</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getState
 * <em>State</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.DecoderMesuredItemImpl#getLastTableUpdate
 * <em>Last Table Update</em>}</li>
 * </ul>
 */
public class DecoderMesuredItemImpl extends ContributorItemImpl implements DecoderMesuredItem {
	/**
	 * The cached value of the '{@link #getSdmu() <em>Sdmu</em>}' reference.
	 * @see #getSdmu()
	 */
	protected Sdmu sdmu;
	/**
	 * The default value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @see #getMode()
	 */
	protected static final KphMode MODE_EDEFAULT = KphMode.EXTRAPOLATION;
	/**
	 * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @see #getMode()
	 */
	protected KphMode mode = MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFallbackMode() <em>Fallback Mode</em>}' attribute.
	 * @see #getFallbackMode()
	 */
	protected static final KphMode FALLBACK_MODE_EDEFAULT = KphMode.EXTRAPOLATION;
	/**
	 * The cached value of the '{@link #getFallbackMode() <em>Fallback Mode</em>}' attribute.
	 * @see #getFallbackMode()
	 */
	protected KphMode fallbackMode = FALLBACK_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKphTableMain() <em>Kph Table Main</em>}' attribute.
	 * @see #getKphTableMain()
	 */
	protected static final String KPH_TABLE_MAIN_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getKphTableMain() <em>Kph Table Main</em>}' attribute.
	 * @see #getKphTableMain()
	 */
	protected String kphTableMain = KPH_TABLE_MAIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getKphTableShunting() <em>Kph Table Shunting</em>}' attribute.
	 * @see #getKphTableShunting()
	 */
	protected static final String KPH_TABLE_SHUNTING_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getKphTableShunting() <em>Kph Table Shunting</em>}' attribute.
	 * @see #getKphTableShunting()
	 */
	protected String kphTableShunting = KPH_TABLE_SHUNTING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReport() <em>Report</em>}' containment reference.
	 * @see #getReport()
	 */
	protected DMIReporting report;
	/**
	 * The default value of the '{@link #getMaxKph() <em>Max Kph</em>}' attribute.
	 * @see #getMaxKph()
	 */
	protected static final double MAX_KPH_EDEFAULT = 0.0;
	/**
	 * The cached value of the '{@link #getMaxKph() <em>Max Kph</em>}' attribute.
	 * @see #getMaxKph()
	 */
	protected double maxKph = MAX_KPH_EDEFAULT;
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final DMIState STATE_EDEFAULT = DMIState.UNDEFINED;
	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected DMIState state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastTableUpdate() <em>Last Table Update</em>}' attribute.
	 * @see #getLastTableUpdate()
	 */
	protected static final Date LAST_TABLE_UPDATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLastTableUpdate() <em>Last Table Update</em>}' attribute.
	 * @see #getLastTableUpdate()
	 */
	protected Date lastTableUpdate = LAST_TABLE_UPDATE_EDEFAULT;

	/**
	 * The field initialisers already set every attribute to its default; the report stays null
	 * until getReport first runs.
	 */
	protected DecoderMesuredItemImpl() {
		super();
	}

	/**
	 * Reflective code uses this metaclass literal to map the numeric feature IDs used below to
	 * features.
	 */
	@Override
	protected EClass eStaticClass() {
		return SdmuPackage.Literals.DECODER_MESURED_ITEM;
	}

	/**
	 * Resolves the reference lazily: if the stored Sdmu is a proxy, it is replaced in the field by
	 * the result of eResolveProxy.
	 */
	public Sdmu getSdmu() {
		if (sdmu != null && sdmu.eIsProxy()) {
			InternalEObject oldSdmu = (InternalEObject) sdmu;
			sdmu = (Sdmu) eResolveProxy(oldSdmu);
			// A RESOLVE notification is sent only when resolution produced a different object;
			// otherwise the proxy stays stored and is returned as it is.
			if (sdmu != oldSdmu) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldSdmu, sdmu));
			}
		}
		return sdmu;
	}

	/**
	 * Returns the raw field without resolving proxies; eGet uses it when called with resolve set
	 * to false.
	 */
	public Sdmu basicGetSdmu() {
		return sdmu;
	}

	/**
	 * Assigns the field without telling the old or new Sdmu, so callers must update the opposite
	 * end themselves. The SET notification is added to the chain so the caller can dispatch
	 * everything in one go.
	 */
	public NotificationChain basicSetSdmu(Sdmu newSdmu, NotificationChain msgs) {
		Sdmu oldSdmu = sdmu;
		sdmu = newSdmu;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldSdmu, newSdmu);
			// With no chain yet, the single notification itself becomes the chain.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the item is first removed from the old Sdmu's feature 16, then added to the
	 * new one, and only then is the field set, with all collected notifications dispatched once at
	 * the end. Setting the same object again changes nothing but still sends a SET notification
	 * whose old and new values are equal.
	 */
	public void setSdmu(Sdmu newSdmu) {
		if (newSdmu != sdmu) {
			NotificationChain msgs = null;
			if (sdmu != null)
				msgs = ((InternalEObject) sdmu).eInverseRemove(this, 16, Sdmu.class, msgs);
			if (newSdmu != null)
				msgs = ((InternalEObject) newSdmu).eInverseAdd(this, 16, Sdmu.class, msgs);
			msgs = basicSetSdmu(newSdmu, msgs);
			// The chain stays null when no listener required a notification, so there is nothing
			// to dispatch.
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newSdmu, newSdmu));
	}

	public KphMode getMode() {
		return mode;
	}

	/**
	 * Null is stored as the EXTRAPOLATION default, so this setter never leaves mode null. The
	 * notification carries the stored value rather than the argument: setMode(null) while mode is
	 * X reports old X and new EXTRAPOLATION.
	 */
	public void setMode(KphMode newMode) {
		KphMode oldMode = mode;
		mode = newMode == null ? MODE_EDEFAULT : newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMode, mode));
	}

	public KphMode getFallbackMode() {
		return fallbackMode;
	}

	/**
	 * Same null-to-EXTRAPOLATION rule as setMode, but for the fallback mode with feature ID 4.
	 */
	public void setFallbackMode(KphMode newFallbackMode) {
		KphMode oldFallbackMode = fallbackMode;
		fallbackMode = newFallbackMode == null ? FALLBACK_MODE_EDEFAULT : newFallbackMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFallbackMode, fallbackMode));
	}

	public String getKphTableMain() {
		return kphTableMain;
	}

	/**
	 * Null is accepted and is also the default, so it reads as unset in eIsSet.
	 */
	public void setKphTableMain(String newKphTableMain) {
		String oldKphTableMain = kphTableMain;
		kphTableMain = newKphTableMain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldKphTableMain, kphTableMain));
	}

	public String getKphTableShunting() {
		return kphTableShunting;
	}

	public void setKphTableShunting(String newKphTableShunting) {
		String oldKphTableShunting = kphTableShunting;
		kphTableShunting = newKphTableShunting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldKphTableShunting, kphTableShunting));
	}

	public double getMaxKph() {
		return maxKph;
	}

	/**
	 * The double values are boxed into the notification; no range is checked.
	 */
	public void setMaxKph(double newMaxKph) {
		double oldMaxKph = maxKph;
		maxKph = newMaxKph;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMaxKph, maxKph));
	}

	/**
	 * Creates a DMIReporting through the factory and installs it with setReport, so the
	 * containment link and its notification happen as for any other set. A read through eGet(7)
	 * can therefore change eIsSet(7) from false to true.
	 */
	public DMIReporting getReport() {
		if (report == null) {
			setReport(SdmuFactory.eINSTANCE.createDMIReporting());
		}
		return report;
	}

	public NotificationChain basicSetReport(DMIReporting newReport, NotificationChain msgs) {
		DMIReporting oldReport = report;
		report = newReport;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldReport, newReport);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a containment without a declared opposite, EOPPOSITE_FEATURE_BASE - 7 tells the child
	 * that its container feature is this object's feature 7. The old report is detached before the
	 * new one is attached, and both steps run before the field is assigned.
	 */
	public void setReport(DMIReporting newReport) {
		if (newReport != report) {
			NotificationChain msgs = null;
			if (report != null)
				msgs = ((InternalEObject) report).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newReport != null)
				msgs = ((InternalEObject) newReport).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetReport(newReport, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newReport, newReport));
	}

	public DMIState getState() {
		return state;
	}

	/**
	 * Null maps to UNDEFINED, as with the mode setters.
	 */
	public void setState(DMIState newState) {
		DMIState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldState, state));
	}

	public Date getLastTableUpdate() {
		return lastTableUpdate;
	}

	/**
	 * The given Date reference is stored as it is; null is allowed and is the default.
	 */
	public void setLastTableUpdate(Date newLastTableUpdate) {
		Date oldLastTableUpdate = lastTableUpdate;
		lastTableUpdate = newLastTableUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLastTableUpdate, lastTableUpdate));
	}

	/**
	 * Called by an Sdmu that is adding this item on its side. The item first leaves its current
	 * Sdmu's feature 16 so that it belongs to at most one Sdmu, then takes the new one without
	 * calling back.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				if (sdmu != null)
					msgs = ((InternalEObject) sdmu).eInverseRemove(this, 16, Sdmu.class, msgs);
				return basicSetSdmu((Sdmu) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the other end drops this item. The local field is cleared without any call
		// back, which avoids looping between the two ends.
		switch (featureID) {
			case 2:
				return basicSetSdmu(null, msgs);
			// Reached when the contained report is detached from this container from the report's
			// side.
			case 7:
				return basicSetReport(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve flag matters only for feature 2. Feature 7 goes through getReport and so creates
	 * a report if none exists, and feature 8 returns a boxed Double.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve)
					return getSdmu();
				return basicGetSdmu();
			case 3:
				return getMode();
			case 4:
				return getFallbackMode();
			case 5:
				return getKphTableMain();
			case 6:
				return getKphTableShunting();
			case 7:
				return getReport();
			case 8:
				return getMaxKph();
			case 9:
				return getState();
			case 10:
				return getLastTableUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each value is cast to the feature's type, so a wrong type throws ClassCastException; for
	 * feature 8 a null value fails when unboxed to double.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setSdmu((Sdmu) newValue);
				return;
			case 3:
				setMode((KphMode) newValue);
				return;
			case 4:
				setFallbackMode((KphMode) newValue);
				return;
			case 5:
				setKphTableMain((String) newValue);
				return;
			case 6:
				setKphTableShunting((String) newValue);
				return;
			case 7:
				setReport((DMIReporting) newValue);
				return;
			case 8:
				setMaxKph((Double) newValue);
				return;
			case 9:
				setState((DMIState) newValue);
				return;
			case 10:
				setLastTableUpdate((Date) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the normal setters, so unsetting feature 2 also detaches the item
	 * from its Sdmu. Unsetting feature 7 clears the report, but the next getReport creates a new
	 * one.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setSdmu((Sdmu)null);
				return;
			case 3:
				setMode(MODE_EDEFAULT);
				return;
			case 4:
				setFallbackMode(FALLBACK_MODE_EDEFAULT);
				return;
			case 5:
				setKphTableMain(KPH_TABLE_MAIN_EDEFAULT);
				return;
			case 6:
				setKphTableShunting(KPH_TABLE_SHUNTING_EDEFAULT);
				return;
			case 7:
				setReport((DMIReporting)null);
				return;
			case 8:
				setMaxKph(MAX_KPH_EDEFAULT);
				return;
			case 9:
				setState(STATE_EDEFAULT);
				return;
			case 10:
				setLastTableUpdate(LAST_TABLE_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. An explicit
	 * setMode(EXTRAPOLATION) reads as unset, and maxKph of 0.0 or -0.0 is unset while NaN is set,
	 * because NaN != 0.0 is true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return sdmu != null;
			case 3:
				return mode != MODE_EDEFAULT;
			case 4:
				return fallbackMode != FALLBACK_MODE_EDEFAULT;
			case 5:
				// The default is null, so the null-check branch runs and any non-null string, even
				// an empty one, counts as set.
				return KPH_TABLE_MAIN_EDEFAULT == null ? kphTableMain != null : !KPH_TABLE_MAIN_EDEFAULT.equals(kphTableMain);
			case 6:
				return KPH_TABLE_SHUNTING_EDEFAULT == null ? kphTableShunting != null : !KPH_TABLE_SHUNTING_EDEFAULT.equals(kphTableShunting);
			case 7:
				return report != null;
			case 8:
				return maxKph != MAX_KPH_EDEFAULT;
			case 9:
				return state != STATE_EDEFAULT;
			case 10:
				return LAST_TABLE_UPDATE_EDEFAULT == null ? lastTableUpdate != null : !LAST_TABLE_UPDATE_EDEFAULT.equals(lastTableUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Local feature 2, the Sdmu reference, is MesuredItem's feature 0; every other local ID
	 * returns -1, meaning it is not part of that interface.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == MesuredItem.class) {
			switch (derivedFeatureID) {
				case 2: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of the mapping above: MesuredItem feature 0 becomes local feature 2.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == MesuredItem.class) {
			switch (baseFeatureID) {
				case 0: return 2;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the superclass text; otherwise the attributes are appended, but the sdmu
	 * and report references are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mode: ");
		result.append(mode);
		result.append(", fallbackMode: ");
		result.append(fallbackMode);
		result.append(", kphTableMain: ");
		result.append(kphTableMain);
		result.append(", kphTableShunting: ");
		result.append(kphTableShunting);
		result.append(", maxKph: ");
		result.append(maxKph);
		result.append(", state: ");
		result.append(state);
		result.append(", LastTableUpdate: ");
		result.append(lastTableUpdate);
		result.append(')');
		return result.toString();
	}

} //DecoderMesuredItemImpl
