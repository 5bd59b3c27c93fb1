/*
 * EObject holding integer x, y, width and height; Control uses it for position and Gauge for its
 * area.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Rectangle'. */
public interface Rectangle extends EObject {
	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

} // Rectangle
