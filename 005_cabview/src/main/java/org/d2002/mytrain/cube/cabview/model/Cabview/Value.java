/*
 * EObject pairing a double value with an integer frame; Control keeps a list of these.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Value'. */
public interface Value extends EObject {
	double getValue();

	void setValue(double value);

	int getFrame();

	void setFrame(int value);

} // Value
