package org.d2002.mytrain.cube.cabview.model.Cabview;

/** A representation of the model object 'Digital Clock'. */
public interface DigitalClock extends Control {
} // DigitalClock
