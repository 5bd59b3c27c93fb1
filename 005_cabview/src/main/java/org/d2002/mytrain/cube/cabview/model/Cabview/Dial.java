/*
 * Control subtype adding a scale range, a scale position range and an integer pivot.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

/** A representation of the model object 'Dial'. */
public interface Dial extends Control {
	Range getScaleRange();

	void setScaleRange(Range value);

	Range getScalePos();

	void setScalePos(Range value);

	int getPivot();

	void setPivot(int value);

} // Dial
