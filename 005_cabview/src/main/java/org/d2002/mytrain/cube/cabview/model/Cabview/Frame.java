/*
 * EObject holding a row and column pair; Control refers to one through getFrame.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Frame'. */
public interface Frame extends EObject {
	int getRow();

	void setRow(int value);

	int getColumn();

	void setColumn(int value);

} // Frame
