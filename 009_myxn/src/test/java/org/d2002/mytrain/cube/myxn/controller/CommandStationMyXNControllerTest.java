/*
 * Drives CommandStationMyXNController against a stub MyNet handler. The stub records each XN
 * message sent and answers with the events the module would raise, including a delayed programming
 * result sent from another thread. The test checks four things: a first read from power off sends
 * CV1 before the requested CV; the station then reports service mode; a later read sends one
 * message only; and a CV that gets no answer raises NoDecoderOnProgrammingTrackDCCException.
 */
package org.d2002.mytrain.cube.myxn.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNFactory;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.json.JsonValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sun.reflect.ReflectionFactory;

/**
 * CVs of the programming track read through the XN.* messages and the "xpressnet" events of the
 * MyXN module, with no active station.
 */
@Timeout(30)
class CommandStationMyXNControllerTest {

	/** The module: answers XN.CVR with the events it would send (only the CVs it holds). */
	public static class Module extends MyNetDeviceHandler {
		/**
		 * The controller and the module refer to each other, so this field is filled only after
		 * both exist.
		 */
		CommandStationMyXNController controller;
		/**
		 * Maps CV number to value; only these CVs get a value answer.
		 */
		Map<Integer, Integer> cvs;
		List<String> sent;

		Module() throws Exception {
			super(null, null);
		}

		@Override
		public IStatus sendApplicationMessage(String... params) {
			// Records the raw message, e.g. "XN.CVR;D;29"; the third ';' field is the CV number.
			sent.add(params[0]);
			String[] p = params[0].split(";");
			int cv = Integer.parseInt(p[2]);
			// Every request is answered in this order: a state change to service mode (4), then a
			// command acknowledgement with res 0.
			event("{\"state\":4,\"stateStr\":\"Mode service\"}");
			event("{\"cmd\":\"XN.CVR\",\"res\":0,\"resStr\":\"OK\"}");
			// the result of the programming comes later
			new Thread(() -> {
				// The value event arrives 100 ms later, so readCV has to wait beyond the
				// acknowledgement to get it.
				Misc.waitTimeout(100);
				// With cvs {1=3, 29=6}, CV 29 answers {"cv":29,"val":6}, while CV 300 is absent
				// and answers res 19.
				event(cvs.containsKey(cv) ? "{\"cv\":" + cv + ",\"val\":" + cvs.get(cv) + "}" : "{\"cmd\":\"XN.CVR\",\"res\":19,\"resStr\":\"no ack\"}");
			}).start();
			return Status.OK_STATUS;
		}

		private void event(String data) {
			controller.notifyServerEvent(this, "xpressnet", JsonValue.readFrom(data));
		}
	}

	@Test
	void readsCVsOnTheProgrammingTrack() throws Exception {
		// built without the MyNet manager, which needs the running program
		Module module = (Module) ReflectionFactory.getReflectionFactory().newConstructorForSerialization(Module.class, Object.class.getDeclaredConstructor()).newInstance();
		module.cvs = new TreeMap<>(Map.of(1, 3, 29, 6));
		module.sent = new ArrayList<>();
		CommandStationMyXN station = MyXNFactory.eINSTANCE.createCommandStationMyXN();
		station.setStatus(CommandStationStatus.POWER_OFF);
		// The anonymous subclass points the controller's handler lookup at the stub.
		module.controller = new CommandStationMyXNController(station) {
			@Override
			public MyNetDeviceHandler getMyNetDeviceHandler() {
				return module;
			}
		};
		NullProgressMonitor monitor = new NullProgressMonitor();

		// out of service mode, CV1 is read first: the station then reports the service mode
		assertEquals(6, module.controller.readCV(null, 29, monitor));
		assertEquals(List.of("XN.CVR;D;1", "XN.CVR;D;29"), module.sent);
		assertEquals(CommandStationStatus.SERVICE, station.getStatus());
		assertEquals(3, module.controller.readCV(null, 1, monitor));
		// The station is already in service mode, so reading CV1 adds only its own message: 3
		// messages in all.
		assertEquals(3, module.sent.size());
		// CV 300 gets the res 19 answer, which the controller turns into this exception.
		assertThrows(NoDecoderOnProgrammingTrackDCCException.class, () -> module.controller.readCV(null, 300, monitor));
	}
}
