/*
 * Checks that an IPCamera with an IPCameraController constructed on it emits notifications of type
 * EEvent.EEVENT when its URL and connection string change, but not when its name changes. A plain
 * EMF adapter collects the new value of each such notification, and the test then counts them and
 * checks the type of the first one.
 */
package org.d2002.mytrain.cube.camera.ip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.camera.controller.CameraEventBrowserReconfigurationRequired;
import org.d2002.mytrain.cube.camera.model.Camera.CameraFactory;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.jupiter.api.Test;

/**
 * The camera renderers redraw when the address or the connection template changes (and only
 * then); loading the controller also reads its preset template from the class resource.
 */
class IPCameraControllerTest {

	@Test
	void addressAndTemplateChangesAskTheRenderersToRedraw() {
		IPCamera camera = CameraFactory.eINSTANCE.createIPCamera();
		// The reference is dropped at once; the controller is created only for its effect on the
		// camera, and this must happen before the adapter and the setters below.
		new IPCameraController(camera);
		List<Object> events = new ArrayList<Object>();
		camera.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification n) {
				// Keeps only notifications whose type is EEvent.EEVENT, so the ordinary
				// attribute-change notifications of the three setters are not counted.
				if (n.getEventType() == EEvent.EEVENT)
					events.add(n.getNewValue());
			}
		});

		camera.setUrl("http://127.0.0.1:8081/snapshot.jpg");
		camera.setConnectionString(IPCameraController.cnxString.get("Image static"));
		// The name change is the control case: if it also raised an EEVENT, the count below would
		// be 3 instead of 2.
		camera.setName("Quai 2");

		assertEquals(2, events.size());
		assertTrue(events.get(0) instanceof CameraEventBrowserReconfigurationRequired);
	}
}
