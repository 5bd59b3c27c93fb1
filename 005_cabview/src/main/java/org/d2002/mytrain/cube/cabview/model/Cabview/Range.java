/*
 * EObject holding a double min and max; Dial and Gauge use it for scales.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Range'. */
public interface Range extends EObject {
	double getMin();

	void setMin(double value);

	double getMax();

	void setMax(double value);

} // Range
