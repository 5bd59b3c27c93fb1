/*
 * Holds the two string attributes of an IP camera on top of what CameraImpl keeps, and exposes
 * them both through typed getters and setters and through the reflective eGet, eSet, eUnset and
 * eIsSet calls keyed by CameraPackage feature ids. Every write, typed or reflective, ends in a
 * setter, so attached adapters always receive a SET notification carrying the old and new values.
 */
package org.d2002.mytrain.cube.camera.model.Camera.impl;

import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'IP Camera'. */
public class IPCameraImpl extends CameraImpl implements IPCamera {
	/**
	 * Null default, so a new camera reports url as unset and an unset puts it back to null.
	 */
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String CONNECTION_STRING_EDEFAULT = null;

	protected String connectionString = CONNECTION_STRING_EDEFAULT;

	protected IPCameraImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CameraPackage.Literals.IP_CAMERA;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		// The old value is kept before assignment so the notification can carry it; a notification
		// fires even when newUrl equals the old value, and is only built when some adapter
		// listens.
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.IP_CAMERA__URL, oldUrl, url));
	}

	@Override
	public String getConnectionString() {
		return connectionString;
	}

	@Override
	public void setConnectionString(String newConnectionString) {
		String oldConnectionString = connectionString;
		connectionString = newConnectionString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.IP_CAMERA__CONNECTION_STRING, oldConnectionString, connectionString));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature ids not matched here, such as those of inherited attributes, fall through to
		// CameraImpl.
		switch (featureID) {
			case CameraPackage.IP_CAMERA__URL:
				return getUrl();
			case CameraPackage.IP_CAMERA__CONNECTION_STRING:
				return getConnectionString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CameraPackage.IP_CAMERA__URL:
				setUrl((String)newValue);
				return;
			case CameraPackage.IP_CAMERA__CONNECTION_STRING:
				setConnectionString((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CameraPackage.IP_CAMERA__URL:
				// Unsetting goes through the setter, so listeners get an ordinary SET notification
				// back to the default.
				setUrl(URL_EDEFAULT);
				return;
			case CameraPackage.IP_CAMERA__CONNECTION_STRING:
				setConnectionString(CONNECTION_STRING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CameraPackage.IP_CAMERA__URL:
				// With a null default, set means non-null: after setUrl("") url counts as set,
				// after setUrl(null) as unset.
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case CameraPackage.IP_CAMERA__CONNECTION_STRING:
				return CONNECTION_STRING_EDEFAULT == null ? connectionString != null : !CONNECTION_STRING_EDEFAULT.equals(connectionString);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For a non-proxy the text is the inherited form followed by, for example, " (url: null,
		// connectionString: abc)", with nulls printed as "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", connectionString: ");
		result.append(connectionString);
		result.append(')');
		return result.toString();
	}

} //IPCameraImpl
