package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Date;

import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Firmware</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getLastResetDate <em>Last Reset Date</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getLastResetReason <em>Last Reset Reason</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getLastResetErrorCode <em>Last Reset Error Code</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getLastResetParams <em>Last Reset Params</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getApplicationVersion <em>Application Version</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getBootloaderVersion <em>Bootloader Version</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getHexSignature <em>Hex Signature</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getLastUpdateDate <em>Last Update Date</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getUpdateReason <em>Update Reason</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.FirmwareImpl#getEmbeddedHexSignature <em>Embedded Hex Signature</em>}</li>
 * </ul>
 */
public class FirmwareImpl extends EObjectImpl implements Firmware {
	/**
	 * The default value of the '{@link #getLastResetDate() <em>Last Reset Date</em>}' attribute.
	 * @see #getLastResetDate()
	 */
	protected static final Date LAST_RESET_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastResetDate() <em>Last Reset Date</em>}' attribute.
	 * @see #getLastResetDate()
	 */
	protected Date lastResetDate = LAST_RESET_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastResetReason() <em>Last Reset Reason</em>}' attribute.
	 * @see #getLastResetReason()
	 */
	protected static final String LAST_RESET_REASON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastResetReason() <em>Last Reset Reason</em>}' attribute.
	 * @see #getLastResetReason()
	 */
	protected String lastResetReason = LAST_RESET_REASON_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastResetErrorCode() <em>Last Reset Error Code</em>}' attribute.
	 * @see #getLastResetErrorCode()
	 */
	protected static final String LAST_RESET_ERROR_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastResetErrorCode() <em>Last Reset Error Code</em>}' attribute.
	 * @see #getLastResetErrorCode()
	 */
	protected String lastResetErrorCode = LAST_RESET_ERROR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastResetParams() <em>Last Reset Params</em>}' attribute.
	 * @see #getLastResetParams()
	 */
	protected static final String LAST_RESET_PARAMS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastResetParams() <em>Last Reset Params</em>}' attribute.
	 * @see #getLastResetParams()
	 */
	protected String lastResetParams = LAST_RESET_PARAMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplicationVersion() <em>Application Version</em>}' attribute.
	 * @see #getApplicationVersion()
	 */
	protected static final int APPLICATION_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplicationVersion() <em>Application Version</em>}' attribute.
	 * @see #getApplicationVersion()
	 */
	protected int applicationVersion = APPLICATION_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getBootloaderVersion() <em>Bootloader Version</em>}' attribute.
	 * @see #getBootloaderVersion()
	 */
	protected static final int BOOTLOADER_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBootloaderVersion() <em>Bootloader Version</em>}' attribute.
	 * @see #getBootloaderVersion()
	 */
	protected int bootloaderVersion = BOOTLOADER_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getHexSignature() <em>Hex Signature</em>}' attribute.
	 * @see #getHexSignature()
	 */
	protected static final String HEX_SIGNATURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHexSignature() <em>Hex Signature</em>}' attribute.
	 * @see #getHexSignature()
	 */
	protected String hexSignature = HEX_SIGNATURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastUpdateDate() <em>Last Update Date</em>}' attribute.
	 * @see #getLastUpdateDate()
	 */
	protected static final Date LAST_UPDATE_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastUpdateDate() <em>Last Update Date</em>}' attribute.
	 * @see #getLastUpdateDate()
	 */
	protected Date lastUpdateDate = LAST_UPDATE_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateReason() <em>Update Reason</em>}' attribute.
	 * @see #getUpdateReason()
	 */
	protected static final String UPDATE_REASON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpdateReason() <em>Update Reason</em>}' attribute.
	 * @see #getUpdateReason()
	 */
	protected String updateReason = UPDATE_REASON_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmbeddedHexSignature() <em>Embedded Hex Signature</em>}' attribute.
	 * @see #getEmbeddedHexSignature()
	 */
	protected static final String EMBEDDED_HEX_SIGNATURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmbeddedHexSignature() <em>Embedded Hex Signature</em>}' attribute.
	 * @see #getEmbeddedHexSignature()
	 */
	protected String embeddedHexSignature = EMBEDDED_HEX_SIGNATURE_EDEFAULT;

	/**
	 * Protected, so instances are created only from this package or from subclasses.
	 */
	protected FirmwareImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.FIRMWARE;
	}

	@Override
	public String getLastResetErrorCode() {
		return lastResetErrorCode;
	}

	/**
	 * The old value is captured first so the notification carries both values, and the field is
	 * updated before listeners run so they see the new value. A notification is sent even when the
	 * value is unchanged, and null is accepted, returning the feature to its unset state.
	 */
	@Override
	public void setLastResetErrorCode(String newLastResetErrorCode) {
		String oldLastResetErrorCode = lastResetErrorCode;
		lastResetErrorCode = newLastResetErrorCode;
		// Skips creating the notification when nothing is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__LAST_RESET_ERROR_CODE,
					oldLastResetErrorCode,
					lastResetErrorCode));
	}

	@Override
	public String getLastResetParams() {
		return lastResetParams;
	}

	@Override
	public void setLastResetParams(String newLastResetParams) {
		String oldLastResetParams = lastResetParams;
		lastResetParams = newLastResetParams;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__LAST_RESET_PARAMS,
					oldLastResetParams,
					lastResetParams));
	}

	/**
	 * Returns the stored Date itself, so changing it on the caller's side changes this object
	 * without notification.
	 */
	@Override
	public Date getLastResetDate() {
		return lastResetDate;
	}

	/**
	 * The Date is stored by reference, not copied. Changing the same Date object later alters this
	 * model's state without sending a notification; pass a new Date to record a change.
	 */
	@Override
	public void setLastResetDate(Date newLastResetDate) {
		Date oldLastResetDate = lastResetDate;
		lastResetDate = newLastResetDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__LAST_RESET_DATE,
					oldLastResetDate,
					lastResetDate));
	}

	@Override
	public String getLastResetReason() {
		return lastResetReason;
	}

	@Override
	public void setLastResetReason(String newLastResetReason) {
		String oldLastResetReason = lastResetReason;
		lastResetReason = newLastResetReason;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__LAST_RESET_REASON,
					oldLastResetReason,
					lastResetReason));
	}

	@Override
	public int getApplicationVersion() {
		return applicationVersion;
	}

	@Override
	public void setApplicationVersion(int newApplicationVersion) {
		int oldApplicationVersion = applicationVersion;
		applicationVersion = newApplicationVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__APPLICATION_VERSION,
					oldApplicationVersion,
					applicationVersion));
	}

	@Override
	public int getBootloaderVersion() {
		return bootloaderVersion;
	}

	@Override
	public void setBootloaderVersion(int newBootloaderVersion) {
		int oldBootloaderVersion = bootloaderVersion;
		bootloaderVersion = newBootloaderVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__BOOTLOADER_VERSION,
					oldBootloaderVersion,
					bootloaderVersion));
	}

	@Override
	public String getHexSignature() {
		return hexSignature;
	}

	@Override
	public void setHexSignature(String newHexSignature) {
		String oldHexSignature = hexSignature;
		hexSignature = newHexSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__HEX_SIGNATURE,
					oldHexSignature,
					hexSignature));
	}

	@Override
	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * Same reference rule as the reset date: the Date is kept as given and later mutation bypasses
	 * notification.
	 */
	@Override
	public void setLastUpdateDate(Date newLastUpdateDate) {
		Date oldLastUpdateDate = lastUpdateDate;
		lastUpdateDate = newLastUpdateDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__LAST_UPDATE_DATE,
					oldLastUpdateDate,
					lastUpdateDate));
	}

	@Override
	public String getUpdateReason() {
		return updateReason;
	}

	@Override
	public void setUpdateReason(String newUpdateReason) {
		String oldUpdateReason = updateReason;
		updateReason = newUpdateReason;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__UPDATE_REASON,
					oldUpdateReason,
					updateReason));
	}

	@Override
	public String getEmbeddedHexSignature() {
		return embeddedHexSignature;
	}

	@Override
	public void setEmbeddedHexSignature(String newEmbeddedHexSignature) {
		String oldEmbeddedHexSignature = embeddedHexSignature;
		embeddedHexSignature = newEmbeddedHexSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					MySigEPackage.FIRMWARE__EMBEDDED_HEX_SIGNATURE,
					oldEmbeddedHexSignature,
					embeddedHexSignature));
	}

	/**
	 * Reflective read; int versions come back boxed as Integer, while Date and String values are
	 * returned as stored and may be null.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MySigEPackage.FIRMWARE__LAST_RESET_DATE:
				return getLastResetDate();
			case MySigEPackage.FIRMWARE__LAST_RESET_REASON:
				return getLastResetReason();
			case MySigEPackage.FIRMWARE__LAST_RESET_ERROR_CODE:
				return getLastResetErrorCode();
			case MySigEPackage.FIRMWARE__LAST_RESET_PARAMS:
				return getLastResetParams();
			case MySigEPackage.FIRMWARE__APPLICATION_VERSION:
				return getApplicationVersion();
			case MySigEPackage.FIRMWARE__BOOTLOADER_VERSION:
				return getBootloaderVersion();
			case MySigEPackage.FIRMWARE__HEX_SIGNATURE:
				return getHexSignature();
			case MySigEPackage.FIRMWARE__LAST_UPDATE_DATE:
				return getLastUpdateDate();
			case MySigEPackage.FIRMWARE__UPDATE_REASON:
				return getUpdateReason();
			case MySigEPackage.FIRMWARE__EMBEDDED_HEX_SIGNATURE:
				return getEmbeddedHexSignature();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. A null value works for Date and String features and makes them unset, but
	 * for the two version features it fails with a NullPointerException when unboxed. A value of
	 * the wrong type fails with a ClassCastException before any field changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MySigEPackage.FIRMWARE__LAST_RESET_DATE:
				// Routing through the typed setter keeps reflective and direct writes sending the
				// same notification.
				setLastResetDate((Date)newValue);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_REASON:
				setLastResetReason((String)newValue);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_ERROR_CODE:
				setLastResetErrorCode((String)newValue);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_PARAMS:
				setLastResetParams((String)newValue);
				return;
			case MySigEPackage.FIRMWARE__APPLICATION_VERSION:
				setApplicationVersion((Integer)newValue);
				return;
			case MySigEPackage.FIRMWARE__BOOTLOADER_VERSION:
				setBootloaderVersion((Integer)newValue);
				return;
			case MySigEPackage.FIRMWARE__HEX_SIGNATURE:
				setHexSignature((String)newValue);
				return;
			case MySigEPackage.FIRMWARE__LAST_UPDATE_DATE:
				setLastUpdateDate((Date)newValue);
				return;
			case MySigEPackage.FIRMWARE__UPDATE_REASON:
				setUpdateReason((String)newValue);
				return;
			case MySigEPackage.FIRMWARE__EMBEDDED_HEX_SIGNATURE:
				setEmbeddedHexSignature((String)newValue);
				return;
		}
		// IDs not handled here are passed to the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the setters, so listeners see the change. For the String and Date features
	 * this stores null; for the versions it stores 0.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MySigEPackage.FIRMWARE__LAST_RESET_DATE:
				setLastResetDate(LAST_RESET_DATE_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_REASON:
				setLastResetReason(LAST_RESET_REASON_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_ERROR_CODE:
				setLastResetErrorCode(LAST_RESET_ERROR_CODE_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__LAST_RESET_PARAMS:
				setLastResetParams(LAST_RESET_PARAMS_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__APPLICATION_VERSION:
				setApplicationVersion(APPLICATION_VERSION_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__BOOTLOADER_VERSION:
				setBootloaderVersion(BOOTLOADER_VERSION_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__HEX_SIGNATURE:
				setHexSignature(HEX_SIGNATURE_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__LAST_UPDATE_DATE:
				setLastUpdateDate(LAST_UPDATE_DATE_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__UPDATE_REASON:
				setUpdateReason(UPDATE_REASON_EDEFAULT);
				return;
			case MySigEPackage.FIRMWARE__EMBEDDED_HEX_SIGNATURE:
				setEmbeddedHexSignature(EMBEDDED_HEX_SIGNATURE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With every default null, a feature counts as set as soon as it holds any non-null value,
	 * including an empty string. The equals branch applies only if a default becomes non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MySigEPackage.FIRMWARE__LAST_RESET_DATE:
				return LAST_RESET_DATE_EDEFAULT == null ? lastResetDate != null : !LAST_RESET_DATE_EDEFAULT.equals(lastResetDate);
			case MySigEPackage.FIRMWARE__LAST_RESET_REASON:
				return LAST_RESET_REASON_EDEFAULT == null ? lastResetReason != null : !LAST_RESET_REASON_EDEFAULT.equals(lastResetReason);
			case MySigEPackage.FIRMWARE__LAST_RESET_ERROR_CODE:
				return LAST_RESET_ERROR_CODE_EDEFAULT == null ? lastResetErrorCode != null : !LAST_RESET_ERROR_CODE_EDEFAULT.equals(lastResetErrorCode);
			case MySigEPackage.FIRMWARE__LAST_RESET_PARAMS:
				return LAST_RESET_PARAMS_EDEFAULT == null ? lastResetParams != null : !LAST_RESET_PARAMS_EDEFAULT.equals(lastResetParams);
			case MySigEPackage.FIRMWARE__APPLICATION_VERSION:
				// Version 0 is the default, so a real version 0 is reported as unset and is
				// treated like a missing value.
				return applicationVersion != APPLICATION_VERSION_EDEFAULT;
			case MySigEPackage.FIRMWARE__BOOTLOADER_VERSION:
				return bootloaderVersion != BOOTLOADER_VERSION_EDEFAULT;
			case MySigEPackage.FIRMWARE__HEX_SIGNATURE:
				return HEX_SIGNATURE_EDEFAULT == null ? hexSignature != null : !HEX_SIGNATURE_EDEFAULT.equals(hexSignature);
			case MySigEPackage.FIRMWARE__LAST_UPDATE_DATE:
				return LAST_UPDATE_DATE_EDEFAULT == null ? lastUpdateDate != null : !LAST_UPDATE_DATE_EDEFAULT.equals(lastUpdateDate);
			case MySigEPackage.FIRMWARE__UPDATE_REASON:
				return UPDATE_REASON_EDEFAULT == null ? updateReason != null : !UPDATE_REASON_EDEFAULT.equals(updateReason);
			case MySigEPackage.FIRMWARE__EMBEDDED_HEX_SIGNATURE:
				return EMBEDDED_HEX_SIGNATURE_EDEFAULT == null ? embeddedHexSignature != null : !EMBEDDED_HEX_SIGNATURE_EDEFAULT.equals(embeddedHexSignature);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * An unresolved proxy prints only its proxy form, since its fields are not yet loaded. Null
	 * fields print as "null", so the text cannot tell an unset value from the string "null".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (lastResetDate: ");
		result.append(lastResetDate);
		result.append(", lastResetReason: ");
		result.append(lastResetReason);
		result.append(", lastResetErrorCode: ");
		result.append(lastResetErrorCode);
		result.append(", lastResetParams: ");
		result.append(lastResetParams);
		result.append(", applicationVersion: ");
		result.append(applicationVersion);
		result.append(", bootloaderVersion: ");
		result.append(bootloaderVersion);
		result.append(", hexSignature: ");
		result.append(hexSignature);
		result.append(", lastUpdateDate: ");
		result.append(lastUpdateDate);
		result.append(", updateReason: ");
		result.append(updateReason);
		result.append(", embeddedHexSignature: ");
		result.append(embeddedHexSignature);
		result.append(')');
		return result.toString();
	}

} //FirmwareImpl
