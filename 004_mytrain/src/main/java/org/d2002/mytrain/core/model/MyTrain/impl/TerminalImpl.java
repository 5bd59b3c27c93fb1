/*
 * An EMF model object for a terminal that adds one string attribute, connectionParameters, to the
 * state inherited from IdentifiableItemImpl. The typed getter and setter hold the value. The
 * reflective methods eGet, eSet, eUnset and eIsSet send feature ID 1 to those accessors and pass
 * every other ID to the superclass. The setter sends a SET notification only when adapters are
 * listening.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TerminalImpl extends IdentifiableItemImpl implements Terminal {
	protected TerminalImpl() {
		super();
	}

	/**
	 * The default is null, so a new or unset terminal has no connection parameters.
	 */
	protected static final String CONNECTION_PARAMETERS_EDEFAULT = null;

	protected String connectionParameters = CONNECTION_PARAMETERS_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.TERMINAL;
	}

	public String getConnectionParameters() {
		return connectionParameters;
	}

	public void setConnectionParameters(String newConnectionParameters) {
		String oldConnectionParameters = connectionParameters;
		connectionParameters = newConnectionParameters;
		// The field is assigned before this check, so listeners always see the new value in the
		// model.
		if (eNotificationRequired())
			// feature ID 1 is connectionParameters
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldConnectionParameters, connectionParameters));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getConnectionParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setConnectionParameters((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			// Unsetting goes through the setter, so listeners get a SET notification whose new
			// value is null.
			setConnectionParameters(CONNECTION_PARAMETERS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			// The default is null, so the value counts as set whenever it is non-null, including
			// an empty string.
			return CONNECTION_PARAMETERS_EDEFAULT == null ? connectionParameters != null
					: !CONNECTION_PARAMETERS_EDEFAULT.equals(connectionParameters);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved prints only the superclass text, without the
		// attribute.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (connectionParameters: ");
		result.append(connectionParameters);
		result.append(')');
		return result.toString();
	}

}
