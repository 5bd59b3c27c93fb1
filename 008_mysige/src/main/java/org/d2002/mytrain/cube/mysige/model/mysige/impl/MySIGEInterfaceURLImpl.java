/*
 * Extends the interface model with four features, ids 19 to 22: a contained firmware object, a
 * device state enum, a URL string and a device status enum. Firmware is created on first read, and
 * both enum setters replace null with their default. The firmware setter keeps the container link
 * correct through inverse remove and add calls before it notifies. The reflective switches cover
 * ids 19 to 22 and defer the rest to MySIGEInterfaceImpl. The structural-id methods translate
 * these ids to and from the numbering of the PicMcuDevice and MyNetURLDevice interfaces.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MySIGEInterfaceURLImpl extends MySIGEInterfaceImpl implements MySIGEInterfaceURL {

	protected MySIGEInterfaceURLImpl() {

	}

	protected EClass eStaticClass() {
		return MySigEPackage.Literals.MY_SIGE_INTERFACE_URL;
	}

	/**
	 * A containment reference that stays null until getFirmware or setFirmware fills it.
	 */
	protected Firmware firmware;

	/**
	 * Creates a Firmware on demand, so this getter never returns null. It is set as a contained
	 * value, with its notification, so eIsSet(19) becomes true.
	 */
	public Firmware getFirmware() {

		if (firmware == null) {
			setFirmware(MySigEFactory.eINSTANCE.createFirmware());
		}
		return firmware;

	}

	/**
	 * Updates only the field and queues the SET notification in the chain for the caller to
	 * dispatch. It does not change the firmware's own container link.
	 */
	public NotificationChain basicSetFirmware(Firmware newFirmware, NotificationChain msgs) {

		Firmware oldFirmware = firmware;
		firmware = newFirmware;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldFirmware, newFirmware);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;

	}

	/**
	 * For a new value, the old firmware is detached and the new one is attached before the field
	 * changes, and then the whole chain is dispatched at once. For example, going from firmware A
	 * to B queues A's removal, B's move into this container and the SET for 19.
	 */
	public void setFirmware(Firmware newFirmware) {

		if (newFirmware != firmware) {
			NotificationChain msgs = null;
			if (firmware != null)
				msgs = ((InternalEObject) firmware).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newFirmware != null)
				msgs = ((InternalEObject) newFirmware).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetFirmware(newFirmware, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newFirmware, newFirmware));

	}

	/**
	 * A freshly created object reports DISCONNECTED until a state is set.
	 */
	protected static final PicMcuDeviceState PIC_MCU_DEVICE_STATE_EDEFAULT = PicMcuDeviceState.DISCONNECTED;

	protected PicMcuDeviceState picMcuDeviceState = PIC_MCU_DEVICE_STATE_EDEFAULT;

	public PicMcuDeviceState getPicMcuDeviceState() {

		return picMcuDeviceState;

	}

	public void setPicMcuDeviceState(PicMcuDeviceState newPicMcuDeviceState) {

		PicMcuDeviceState oldPicMcuDeviceState = picMcuDeviceState;
		// Null is never stored. setPicMcuDeviceState(null) stores DISCONNECTED and still notifies,
		// so the field is never null.
		picMcuDeviceState = newPicMcuDeviceState == null ? PIC_MCU_DEVICE_STATE_EDEFAULT : newPicMcuDeviceState;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldPicMcuDeviceState, picMcuDeviceState));
		}
	}

	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	public String getUrl() {

		return url;

	}

	public void setUrl(String newUrl) {

		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldUrl, url));
		}
	}

	protected static final MyNetDeviceStatus DEVICE_STATUS_EDEFAULT = MyNetDeviceStatus.UNPAIRED;

	protected MyNetDeviceStatus deviceStatus = DEVICE_STATUS_EDEFAULT;

	public MyNetDeviceStatus getDeviceStatus() {

		return deviceStatus;

	}

	public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) {

		MyNetDeviceStatus oldDeviceStatus = deviceStatus;
		// As with the device state, null becomes UNPAIRED, so getDeviceStatus never returns null.
		deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDeviceStatus, deviceStatus));
		}
	}

	/**
	 * Runs when the firmware is removed from this container from its side. It only clears the
	 * field and makes no call back to the firmware.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {

		switch (featureID) {
			case 19:
				return basicSetFirmware(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);

	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {

		switch (featureID) {
			case 19:
				// A reflective read also goes through getFirmware, ignoring resolve. Reading
				// feature 19 on an empty object therefore creates and attaches a firmware, after
				// which eIsSet(19) returns true.
				return getFirmware();
			case 20:
				return getPicMcuDeviceState();
			case 21:
				return getUrl();
			case 22:
				return getDeviceStatus();
		}
		return super.eGet(featureID, resolve, coreType);

	}

	public void eSet(int featureID, Object newValue) {

		switch (featureID) {
			case 19:
				setFirmware((Firmware)newValue);
				return;
			case 20:
				setPicMcuDeviceState((PicMcuDeviceState)newValue);
				return;
			case 21:
				setUrl((String)newValue);
				return;
			case 22:
				setDeviceStatus((MyNetDeviceStatus)newValue);
				return;
		}
		super.eSet(featureID, newValue);

	}

	public void eUnset(int featureID) {

		switch (featureID) {
			case 19:
				// Detaches and clears the firmware. The next getFirmware call creates a new one.
				setFirmware((Firmware)null);
				return;
			case 20:
				setPicMcuDeviceState(PIC_MCU_DEVICE_STATE_EDEFAULT);
				return;
			case 21:
				setUrl(URL_EDEFAULT);
				return;
			case 22:
				setDeviceStatus(DEVICE_STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);

	}

	public boolean eIsSet(int featureID) {

		switch (featureID) {
			case 19:
				return firmware != null;
			case 20:
				// Enum values are compared by identity with the default, so a state explicitly set
				// to DISCONNECTED counts as unset.
				return picMcuDeviceState != PIC_MCU_DEVICE_STATE_EDEFAULT;
			case 21:
				// A null url is unset, and any non-null url counts as set.
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case 22:
				return deviceStatus != DEVICE_STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);

	}

	/**
	 * Two interfaces are mapped here: ids 19 and 20 are features 0 and 1 of PicMcuDevice, and ids
	 * 21 and 22 are features 0 and 1 of MyNetURLDevice. Other ids give -1 for those interfaces.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {

		if (baseClass == PicMcuDevice.class) {
			switch (derivedFeatureID) {
				case 19 : return 0;
				case 20 : return 1;
				default : return -1;
			}
		}
		if (baseClass == MyNetURLDevice.class) {
			switch (derivedFeatureID) {
				case 21 : return 0;
				case 22 : return 1;
				default : return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);

	}

	/**
	 * Inverse of the mapping above. The class argument picks the table, so feature 0 becomes 19
	 * for PicMcuDevice but 21 for MyNetURLDevice.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {

		if (baseClass == PicMcuDevice.class) {
			switch (baseFeatureID) {
				case 0: return 19;
				case 1: return 20;
				default : return -1;
			}
		}
		if (baseClass == MyNetURLDevice.class) {
			switch (baseFeatureID) {
				case 0: return 21;
				case 1: return 22;
				default : return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);

	}

	public String toString() {

		if (eIsProxy())
			return super.toString();

		// The superclass text already holds the inherited attributes. Firmware, being a reference,
		// is not printed.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (picMcuDeviceState: ");
		result.append(picMcuDeviceState);
		result.append(", url: ");
		result.append(url);
		result.append(", deviceStatus: ");
		result.append(deviceStatus);
		result.append(')');
		return result.toString();

	}

}
