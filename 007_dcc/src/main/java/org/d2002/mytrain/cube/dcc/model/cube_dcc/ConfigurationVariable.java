/*
 * Declares an EMF model object for one numbered configuration variable: a value and a decoder
 * value, a read flag, a ConfigurationVariableStatus and an exception message, each with a getter
 * and setter.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Configuration Variable'. */
public interface ConfigurationVariable extends EObject {
	int getNumber();

	void setNumber(int value);

	int getValue();

	void setValue(int value);

	int getDecoderValue();

	void setDecoderValue(int value);

	boolean isRead();

	void setRead(boolean value);

	ConfigurationVariableStatus getStatus();

	void setStatus(ConfigurationVariableStatus value);

	String getRWException();

	void setRWException(String value);

} // ConfigurationVariable
