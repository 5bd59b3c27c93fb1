/*
 * Contract between a throttle and its panels: the throttle forwards wheel and joystick input and
 * tells each panel when it is shown or hidden.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget.handler;

import org.eclipse.swt.events.SelectionEvent;

/**
 * Panel of the throttle (one page of its stack), told of the throttle's inputs.
 */
public interface IDecoderPanel {

	public void notifyMouseWheelEvent(int delta);

	/**
	 * @return false when the panel used the event (the throttle then does not change panel)
	 */
	public boolean notifyJoystickChange(SelectionEvent event);

	public void notifyShow();

	public void notifyHide();
}
