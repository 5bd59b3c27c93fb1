/*
 * Stores the state of a SPROG2 command station on top of the generic CommandStation and exposes it
 * through typed accessors and EMF's reflective eGet/eSet/eUnset/eIsSet. Every setter notifies
 * adapters with the old and new values, so bound widgets and listeners follow the changes. The
 * point list is a containment and is created on first access; the current point is a plain
 * reference and may be a proxy that is resolved on read. The reflective methods switch on the
 * SprogPackage feature ids and pass every other id to the parent class.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import java.util.Collection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.CommandStationImpl;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Command Station SPROG2'. */
public class CommandStationSPROG2Impl extends CommandStationImpl implements CommandStationSPROG2 {
	/**
	 * With a null default, eIsSet counts any non-null host as set.
	 */
	protected static final String HOST_EDEFAULT = null;

	protected String host = HOST_EDEFAULT;

	/**
	 * 2002 is the port a new station gets, and a station whose port is still 2002 counts as unset.
	 */
	protected static final int PORT_EDEFAULT = 2002;

	protected int port = PORT_EDEFAULT;

	protected static final String HARDWARE_VERSION_EDEFAULT = null;

	protected String hardwareVersion = HARDWARE_VERSION_EDEFAULT;

	protected static final String FIRMWARE_VERSION_EDEFAULT = null;

	protected String firmwareVersion = FIRMWARE_VERSION_EDEFAULT;

	/**
	 * Null until getPoint first creates it.
	 */
	protected EList<PointSPROG> point;

	/**
	 * Not contained, so it may be a proxy until getCurrentPoint resolves it.
	 */
	protected PointSPROG currentPoint;

	protected CommandStationSPROG2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SprogPackage.Literals.COMMAND_STATION_SPROG2;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public void setHost(String newHost) {
		String oldHost = host;
		host = newHost;
		// Building the notification is skipped when no adapter listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__HOST, oldHost, host));
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public void setPort(int newPort) {
		int oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__PORT, oldPort, port));
	}

	@Override
	public String getHardwareVersion() {
		return hardwareVersion;
	}

	@Override
	public void setHardwareVersion(String newHardwareVersion) {
		String oldHardwareVersion = hardwareVersion;
		hardwareVersion = newHardwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__HARDWARE_VERSION, oldHardwareVersion, hardwareVersion));
	}

	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	@Override
	public void setFirmwareVersion(String newFirmwareVersion) {
		String oldFirmwareVersion = firmwareVersion;
		firmwareVersion = newFirmwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__FIRMWARE_VERSION, oldFirmwareVersion, firmwareVersion));
	}

	@Override
	public EList<PointSPROG> getPoint() {
		if (point == null) {
			// Adding a point to this containment list makes this station its eContainer, which the
			// point widgets use to find the controller.
			point = new EObjectContainmentEList<PointSPROG>(PointSPROG.class, this, SprogPackage.COMMAND_STATION_SPROG2__POINT);
		}
		return point;
	}

	@Override
	public PointSPROG getCurrentPoint() {
		// A proxy is replaced with the resolved object, and a RESOLVE notification is sent only
		// when resolution returned a different object.
		if (currentPoint != null && currentPoint.eIsProxy()) {
			InternalEObject oldCurrentPoint = (InternalEObject)currentPoint;
			currentPoint = (PointSPROG)eResolveProxy(oldCurrentPoint);
			if (currentPoint != oldCurrentPoint) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT, oldCurrentPoint, currentPoint));
			}
		}
		return currentPoint;
	}

	/**
	 * Returns the stored reference without resolving it; eGet uses it when resolve is false.
	 */
	public PointSPROG basicGetCurrentPoint() {
		return currentPoint;
	}

	@Override
	public void setCurrentPoint(PointSPROG newCurrentPoint) {
		PointSPROG oldCurrentPoint = currentPoint;
		currentPoint = newCurrentPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT, oldCurrentPoint, currentPoint));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__POINT:
				// Called when a contained point moves away, so it drops out of this list without
				// sending a second inverse notification.
				return ((InternalEList<?>)getPoint()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				return getHost();
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				return getPort();
			case SprogPackage.COMMAND_STATION_SPROG2__HARDWARE_VERSION:
				return getHardwareVersion();
			case SprogPackage.COMMAND_STATION_SPROG2__FIRMWARE_VERSION:
				return getFirmwareVersion();
			case SprogPackage.COMMAND_STATION_SPROG2__POINT:
				return getPoint();
			case SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT:
				// When resolve is false a proxy is returned as it is.
				if (resolve) return getCurrentPoint();
				return basicGetCurrentPoint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				setHost((String)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				// The value is unboxed from Integer.
				setPort((Integer)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__HARDWARE_VERSION:
				setHardwareVersion((String)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__FIRMWARE_VERSION:
				setFirmwareVersion((String)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__POINT:
				// The list content is replaced: clear first, then add everything from the new
				// collection.
				getPoint().clear();
				getPoint().addAll((Collection<? extends PointSPROG>)newValue);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT:
				setCurrentPoint((PointSPROG)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				setHost(HOST_EDEFAULT);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				setPort(PORT_EDEFAULT);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__HARDWARE_VERSION:
				setHardwareVersion(HARDWARE_VERSION_EDEFAULT);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__FIRMWARE_VERSION:
				setFirmwareVersion(FIRMWARE_VERSION_EDEFAULT);
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__POINT:
				// Unsetting the points empties the list rather than dropping it, and eIsSet then
				// reports false.
				getPoint().clear();
				return;
			case SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT:
				setCurrentPoint((PointSPROG)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SprogPackage.COMMAND_STATION_SPROG2__HOST:
				// HOST_EDEFAULT is null, so only the first branch is ever taken: a host is set
				// when it is non-null.
				return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
			case SprogPackage.COMMAND_STATION_SPROG2__PORT:
				// For example after setPort(2002) this returns false, the same as a port that was
				// never set.
				return port != PORT_EDEFAULT;
			case SprogPackage.COMMAND_STATION_SPROG2__HARDWARE_VERSION:
				return HARDWARE_VERSION_EDEFAULT == null ? hardwareVersion != null : !HARDWARE_VERSION_EDEFAULT.equals(hardwareVersion);
			case SprogPackage.COMMAND_STATION_SPROG2__FIRMWARE_VERSION:
				return FIRMWARE_VERSION_EDEFAULT == null ? firmwareVersion != null : !FIRMWARE_VERSION_EDEFAULT.equals(firmwareVersion);
			case SprogPackage.COMMAND_STATION_SPROG2__POINT:
				// A list that was never created and an empty list both count as unset.
				return point != null && !point.isEmpty();
			case SprogPackage.COMMAND_STATION_SPROG2__CURRENT_POINT:
				return currentPoint != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the parent's text, since its attributes are not loaded.
		if (eIsProxy()) return super.toString();

		// Only the four attributes are appended; the points and the current point are left out of
		// the text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (host: ");
		result.append(host);
		result.append(", port: ");
		result.append(port);
		result.append(", hardwareVersion: ");
		result.append(hardwareVersion);
		result.append(", firmwareVersion: ");
		result.append(firmwareVersion);
		result.append(')');
		return result.toString();
	}

} //CommandStationSPROG2Impl
