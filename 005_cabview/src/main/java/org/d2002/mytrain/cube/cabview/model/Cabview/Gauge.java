/*
 * Control subtype adding a separate area rectangle, a scale range and an integer zero position.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

/** A representation of the model object 'Gauge'. */
public interface Gauge extends Control {
	Rectangle getArea();

	void setArea(Rectangle value);

	Range getScaleRange();

	void setScaleRange(Range value);

	int getZeroPos();

	void setZeroPos(int value);

} // Gauge
