/*
 * Device with a URL string and a MyNetDeviceStatus, each reachable through typed accessors and
 * through the reflective feature-id switches, which delegate to the same setters so that
 * notifications stay consistent. Status is never null: it starts as UNPAIRED, and a null passed to
 * its setter falls back to UNPAIRED. The class extends EObjectImpl directly, so it has no id
 * feature.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'My Net URL Device'. */
public class MyNetURLDeviceImpl extends EObjectImpl implements MyNetURLDevice {
	/**
	 * A null default means an unset URL is null; the setter stores any string without checking its
	 * form.
	 */
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	/**
	 * A new device starts UNPAIRED, and eIsSet treats UNPAIRED as not set.
	 */
	protected static final MyNetDeviceStatus DEVICE_STATUS_EDEFAULT = MyNetDeviceStatus.UNPAIRED;

	protected MyNetDeviceStatus deviceStatus = DEVICE_STATUS_EDEFAULT;

	protected MyNetURLDeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.MY_NET_URL_DEVICE;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		// Stores the string as given; listeners receive the old and the new URL.
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.MY_NET_URL_DEVICE__URL, oldUrl, url));
	}

	@Override
	public MyNetDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	@Override
	public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) {
		MyNetDeviceStatus oldDeviceStatus = deviceStatus;
		// A null argument becomes UNPAIRED, so getDeviceStatus never returns null, and the
		// notification reports UNPAIRED as the new value.
		deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.MY_NET_URL_DEVICE__DEVICE_STATUS, oldDeviceStatus, deviceStatus));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_URL_DEVICE__URL:
				return getUrl();
			case MyTrainPackage.MY_NET_URL_DEVICE__DEVICE_STATUS:
				return getDeviceStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_URL_DEVICE__URL:
				setUrl((String)newValue);
				return;
			case MyTrainPackage.MY_NET_URL_DEVICE__DEVICE_STATUS:
				// A null passed reflectively is handled by the setter's fallback to UNPAIRED.
				setDeviceStatus((MyNetDeviceStatus)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_URL_DEVICE__URL:
				setUrl(URL_EDEFAULT);
				return;
			case MyTrainPackage.MY_NET_URL_DEVICE__DEVICE_STATUS:
				// Resets the status to UNPAIRED through the setter, which sends a normal SET
				// notification.
				setDeviceStatus(DEVICE_STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_URL_DEVICE__URL:
				// With a null default this reduces to url != null.
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case MyTrainPackage.MY_NET_URL_DEVICE__DEVICE_STATUS:
				// Identity check on enum constants; a device explicitly set to UNPAIRED reports as
				// not set.
				return deviceStatus != DEVICE_STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text; otherwise the URL and the status are appended.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", deviceStatus: ");
		result.append(deviceStatus);
		result.append(')');
		return result.toString();
	}

} //MyNetURLDeviceImpl
