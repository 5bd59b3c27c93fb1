/*
 * Base for controllers of a Camera model. Each subclass fills a given SWT Browser with the camera
 * view. When the browsers must be filled again, the subclass raises a reconfiguration event
 * through the base controller's notifyEEvent.
 */
package org.d2002.mytrain.cube.camera.controller;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.eclipse.swt.browser.Browser;

/**
 * Controller of a camera: it fills the browser of a CameraRenderer and asks the renderers to
 * redraw when the camera settings change.
 */
public abstract class AbstractCameraController<M extends Camera> extends AbstractController<M> {

	public AbstractCameraController(M model) {
		super(model);
	}

	/**
	 * Shows the camera in the browser; with autoSize the content takes the browser's size.
	 */
	public abstract void configureBrowser(Browser browser, boolean autoSize);

	/**
	 * Sends CameraEventBrowserReconfigurationRequired on the model: each bound CameraRenderer calls
	 * configureBrowser again.
	 */
	protected void requestBrowserReconfiguration() {
		notifyEEvent(new CameraEventBrowserReconfigurationRequired());
	}
}
