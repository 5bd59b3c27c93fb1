/*
 * Holds one decoder configuration variable as a model object: its number, the value edited in the
 * model, the value last known from the decoder, a read flag, a synchronization status and the text
 * of the last read or write error. Every setter stores the new value and, when adapters listen,
 * sends a SET notification with the old and new values. setValue also marks the variable MODIFIED
 * and passes its number to a containing DecoderImpl, except while the owning resource is loading.
 * The reflective eGet, eSet and eUnset calls route feature IDs to these same setters, so
 * reflective changes get the same side effects.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;

/** An implementation of the model object 'Configuration Variable'. */
public class ConfigurationVariableImpl extends EObjectImpl implements ConfigurationVariable {
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	/**
	 * Unlike number and value, whose defaults are 0, the decoder value starts at -1, so eIsSet
	 * treats a decoder value of 0 as set and only -1 as unset.
	 */
	protected static final int DECODER_VALUE_EDEFAULT = -1;

	protected int decoderValue = DECODER_VALUE_EDEFAULT;

	protected static final boolean READ_EDEFAULT = false;

	protected boolean read = READ_EDEFAULT;

	/**
	 * New variables start as NOT_READ, which is also the first literal registered for
	 * ConfigurationVariableStatus in the package.
	 */
	protected static final ConfigurationVariableStatus STATUS_EDEFAULT = ConfigurationVariableStatus.NOT_READ;

	protected ConfigurationVariableStatus status = STATUS_EDEFAULT;

	protected static final String RW_EXCEPTION_EDEFAULT = null;

	protected String rwException = RW_EXCEPTION_EDEFAULT;

	/**
	 * Protected, so instances come from Cube_dccFactoryImpl.createConfigurationVariable and start
	 * with all the defaults above.
	 */
	protected ConfigurationVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.CONFIGURATION_VARIABLE;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// The old value is captured before the assignment so listeners receive both sides of the
		// change, and eNotificationRequired skips building the notification when no adapter is
		// attached.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER, oldNumber, number));
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int newValue) {
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE, oldValue, value));
		// A value changed in the model (not one loaded from a file) is not the decoder's until it is
		// written: writers pick the CVs to send by the MODIFIED status.
		if (newValue != oldValue && !(eResource() instanceof Resource.Internal && ((Resource.Internal) eResource()).isLoading())) {
			// Example: changing value from 3 to 5 on a variable held by a decoder sends a VALUE
			// notification (3 to 5), then a STATUS notification to MODIFIED, then records this
			// variable's number as the decoder's last modified CV. Setting 5 again still sends the
			// VALUE notification but nothing more, and a variable outside a DecoderImpl only gets
			// the status change.
			setStatus(ConfigurationVariableStatus.MODIFIED);
			// The decoder shows the last modified CV.
			if (eContainer() instanceof DecoderImpl)
				((DecoderImpl) eContainer()).setLastModifiedCV(number);
		}
	}

	@Override
	public int getDecoderValue() {
		return decoderValue;
	}

	@Override
	public void setDecoderValue(int newDecoderValue) {
		int oldDecoderValue = decoderValue;
		decoderValue = newDecoderValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE, oldDecoderValue, decoderValue));
	}

	@Override
	public boolean isRead() {
		return read;
	}

	@Override
	public void setRead(boolean newRead) {
		boolean oldRead = read;
		read = newRead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__READ, oldRead, read));
	}

	@Override
	public ConfigurationVariableStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(ConfigurationVariableStatus newStatus) {
		ConfigurationVariableStatus oldStatus = status;
		// A null status is replaced by NOT_READ, so status is never null and eIsSet can compare it
		// by identity.
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS, oldStatus, status));
	}

	@Override
	public String getRWException() {
		return rwException;
	}

	@Override
	public void setRWException(String newRWException) {
		String oldRWException = rwException;
		rwException = newRWException;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION, oldRWException, rwException));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				return getNumber();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				return getValue();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				return getDecoderValue();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				return isRead();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS:
				return getStatus();
			case Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION:
				return getRWException();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				setNumber((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				// Reflective sets, including those made while a resource is parsed, pass through
				// the loading check in setValue; a null Integer here throws NullPointerException
				// on unboxing.
				setValue((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				setDecoderValue((Integer)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				setRead((Boolean)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS:
				setStatus((ConfigurationVariableStatus)newValue);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION:
				setRWException((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				// Unsetting goes through the setters, so unsetting a non-zero value resets it to 0
				// and marks the variable MODIFIED like any other edit.
				setNumber(NUMBER_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				setDecoderValue(DECODER_VALUE_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				setRead(READ_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION:
				setRWException(RW_EXCEPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.CONFIGURATION_VARIABLE__NUMBER:
				// A feature counts as set only when it differs from its default, so a number or
				// value of 0 and a decoder value of -1 all report unset.
				return number != NUMBER_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__VALUE:
				return value != VALUE_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__DECODER_VALUE:
				return decoderValue != DECODER_VALUE_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__READ:
				return read != READ_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__STATUS:
				return status != STATUS_EDEFAULT;
			case Cube_dccPackage.CONFIGURATION_VARIABLE__RW_EXCEPTION:
				// With a null default this reduces to rwException != null, so even an empty string
				// counts as set.
				return RW_EXCEPTION_EDEFAULT == null ? rwException != null : !RW_EXCEPTION_EDEFAULT.equals(rwException);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy shows only the base description, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", value: ");
		result.append(value);
		result.append(", decoderValue: ");
		result.append(decoderValue);
		result.append(", read: ");
		result.append(read);
		result.append(", status: ");
		result.append(status);
		result.append(", RWException: ");
		result.append(rwException);
		result.append(')');
		return result.toString();
	}

} //ConfigurationVariableImpl
