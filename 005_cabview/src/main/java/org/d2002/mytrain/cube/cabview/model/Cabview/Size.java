/*
 * EObject holding integer width and height; Control uses it for its image size.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Size'. */
public interface Size extends EObject {
	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

} // Size
