package org.d2002.mytrain.cube.camera.controller;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;

/**
 * Event sent by a camera controller when the browsers showing the camera must be filled again.
 */
public class CameraEventBrowserReconfigurationRequired extends EEvent<Camera, AbstractCameraController<Camera>> {
}
