/*
 * Holds the host, timeout, last IP and on-screen display attributes of an SCC camera on top of
 * what CameraImpl keeps. Typed accessors and the reflective eGet, eSet, eUnset and eIsSet calls,
 * keyed by CameraPackage feature ids, all end in the same setters, so attached adapters receive a
 * SET notification with old and new values for every change. Feature ids this class does not own
 * are passed on to CameraImpl.
 */
package org.d2002.mytrain.cube.camera.model.Camera.impl;

import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.SCCCamera;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'SCC Camera'. */
public class SCCCameraImpl extends CameraImpl implements SCCCamera {
	/**
	 * Null default, so host counts as set exactly when it is non-null.
	 */
	protected static final String HOST_EDEFAULT = null;

	protected String host = HOST_EDEFAULT;

	/**
	 * 0 doubles as the unset marker: eIsSet reports timeout as set only when it differs from 0, so
	 * an explicit setTimeout(0) reads as unset.
	 */
	protected static final int TIMEOUT_EDEFAULT = 0;

	protected int timeout = TIMEOUT_EDEFAULT;

	protected static final String LAST_IP_EDEFAULT = null;

	protected String lastIP = LAST_IP_EDEFAULT;

	/**
	 * Likewise false is the unset marker, so setOnScreenDisplay(false) leaves the attribute
	 * reported as unset.
	 */
	protected static final boolean ON_SCREEN_DISPLAY_EDEFAULT = false;

	protected boolean onScreenDisplay = ON_SCREEN_DISPLAY_EDEFAULT;

	protected SCCCameraImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CameraPackage.Literals.SCC_CAMERA;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public void setHost(String newHost) {
		// The old value is captured first for the notification; it fires even when the value is
		// unchanged, and only when some adapter listens.
		String oldHost = host;
		host = newHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.SCC_CAMERA__HOST, oldHost, host));
	}

	@Override
	public int getTimeout() {
		return timeout;
	}

	@Override
	public void setTimeout(int newTimeout) {
		// The int overload of ENotificationImpl keeps old and new timeouts as primitives in the
		// notification.
		int oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.SCC_CAMERA__TIMEOUT, oldTimeout, timeout));
	}

	@Override
	public String getLastIP() {
		return lastIP;
	}

	@Override
	public void setLastIP(String newLastIP) {
		String oldLastIP = lastIP;
		lastIP = newLastIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.SCC_CAMERA__LAST_IP, oldLastIP, lastIP));
	}

	@Override
	public boolean isOnScreenDisplay() {
		return onScreenDisplay;
	}

	@Override
	public void setOnScreenDisplay(boolean newOnScreenDisplay) {
		boolean oldOnScreenDisplay = onScreenDisplay;
		onScreenDisplay = newOnScreenDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY, oldOnScreenDisplay, onScreenDisplay));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CameraPackage.SCC_CAMERA__HOST:
				return getHost();
			case CameraPackage.SCC_CAMERA__TIMEOUT:
				// The primitive results are boxed to Integer and Boolean to fit the Object return
				// type.
				return getTimeout();
			case CameraPackage.SCC_CAMERA__LAST_IP:
				return getLastIP();
			case CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY:
				return isOnScreenDisplay();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CameraPackage.SCC_CAMERA__HOST:
				setHost((String)newValue);
				return;
			case CameraPackage.SCC_CAMERA__TIMEOUT:
				// newValue must be a non-null Integer here and a non-null Boolean for on-screen
				// display: null fails on unboxing with a NullPointerException, another type fails
				// the cast.
				setTimeout((Integer)newValue);
				return;
			case CameraPackage.SCC_CAMERA__LAST_IP:
				setLastIP((String)newValue);
				return;
			case CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY:
				setOnScreenDisplay((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each reset calls the setter with the default, so listeners see a normal SET
		// notification; afterwards eIsSet reports false for that feature.
		switch (featureID) {
			case CameraPackage.SCC_CAMERA__HOST:
				setHost(HOST_EDEFAULT);
				return;
			case CameraPackage.SCC_CAMERA__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case CameraPackage.SCC_CAMERA__LAST_IP:
				setLastIP(LAST_IP_EDEFAULT);
				return;
			case CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY:
				setOnScreenDisplay(ON_SCREEN_DISPLAY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CameraPackage.SCC_CAMERA__HOST:
				// Host and last IP use null defaults, so any non-null string, empty included,
				// counts as set.
				return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
			case CameraPackage.SCC_CAMERA__TIMEOUT:
				return timeout != TIMEOUT_EDEFAULT;
			case CameraPackage.SCC_CAMERA__LAST_IP:
				return LAST_IP_EDEFAULT == null ? lastIP != null : !LAST_IP_EDEFAULT.equals(lastIP);
			case CameraPackage.SCC_CAMERA__ON_SCREEN_DISPLAY:
				return onScreenDisplay != ON_SCREEN_DISPLAY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For a non-proxy the result reads like the inherited text followed by " (host: h,
		// timeout: 30, lastIP: null, onScreenDisplay: false)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (host: ");
		result.append(host);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", lastIP: ");
		result.append(lastIP);
		result.append(", onScreenDisplay: ");
		result.append(onScreenDisplay);
		result.append(')');
		return result.toString();
	}

} //SCCCameraImpl
