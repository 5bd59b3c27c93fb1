/*
 * EObject interface for one stimulus: a ControlType with a double value, double min and max
 * bounds, and an integer position count.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Stimulus'. */
public interface CabviewStimulus extends EObject {
	ControlType getType();

	void setType(ControlType value);

	double getValue();

	void setValue(double value);

	double getMin();

	void setMin(double value);

	double getMax();

	void setMax(double value);

	int getPositionCount();

	void setPositionCount(int value);

} // CabviewStimulus
