/*
 * Stores the delay of an NMRA command station on top of the inherited command station state. The
 * setter notifies listeners, and reflective access handles COMMAND_STATION_NMRA__DELAY. Every
 * other feature ID falls through to CommandStationImpl.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.CommandStationImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Command Station NMRA'. */
public class CommandStationNMRAImpl extends CommandStationImpl implements CommandStationNMRA {
	// a delay of 0 would make Misc.waitTimeout wait forever
	protected static final int DELAY_EDEFAULT = 500;

	/**
	 * Starts at 500, the same default the package metadata declares for the delay attribute.
	 */
	protected int delay = DELAY_EDEFAULT;

	protected CommandStationNMRAImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NmraPackage.Literals.COMMAND_STATION_NMRA;
	}

	@Override
	public int getDelay() {
		return delay;
	}

	@Override
	public void setDelay(int newDelay) {
		int oldDelay = delay;
		delay = newDelay;
		// Observers such as the item provider receive the old and new delay only when an adapter
		// is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NmraPackage.COMMAND_STATION_NMRA__DELAY, oldDelay, delay));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NmraPackage.COMMAND_STATION_NMRA__DELAY:
				return getDelay();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NmraPackage.COMMAND_STATION_NMRA__DELAY:
				// The value must be a non-null Integer, since the cast unboxes it.
				setDelay((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NmraPackage.COMMAND_STATION_NMRA__DELAY:
				setDelay(DELAY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NmraPackage.COMMAND_STATION_NMRA__DELAY:
				// Only a value other than 500 reports as set, so an explicit 500 counts as the
				// default.
				return delay != DELAY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxy objects print only the inherited text. Other objects get output in the style of "
		// (delay: 500)" appended to it.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay: ");
		result.append(delay);
		result.append(')');
		return result.toString();
	}

} //CommandStationNMRAImpl
