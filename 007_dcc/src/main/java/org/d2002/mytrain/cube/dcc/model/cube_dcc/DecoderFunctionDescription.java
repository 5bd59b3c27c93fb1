/*
 * Declares a model object describing one numbered decoder function by its name,
 * DccFunctionBehavior and activated flag, each with a getter and setter.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Decoder Function Description'. */
public interface DecoderFunctionDescription extends EObject {
	int getNumber();

	void setNumber(int value);

	String getName();

	void setName(String value);

	DccFunctionBehavior getBehavior();

	void setBehavior(DccFunctionBehavior value);

	boolean isActivated();

	void setActivated(boolean value);

} // DecoderFunctionDescription
