/*
 * Checks a controller built over a new simulated NMRA station. It verifies that reading a CV puts
 * the station in service mode, that a write returns the value it then reads back, and that an
 * unsupported CV is rejected.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/**
 * The simulated station keeps the CVs of its decoder: read, write with readback, unsupported CV.
 */
class CommandStationControllerNMRATest {

	@Test
	void readsAndWritesCVsOnTheProgrammingTrack() throws Exception {
		CommandStationNMRA station = NmraFactory.eINSTANCE.createCommandStationNMRA();
		CommandStationControllerNMRA controller = new CommandStationControllerNMRA(station);
		NullProgressMonitor monitor = new NullProgressMonitor();

		// A new station answers 2 for CV1 and reports SERVICE status after that read.
		assertEquals(2, controller.readCV(null, 1, monitor));
		assertEquals(CommandStationStatus.SERVICE, station.getStatus());
		// writeCV returns the value read back, and the read that follows confirms it was stored.
		assertEquals(10, controller.writeCV(null, 3, 10, false, monitor));
		assertEquals(10, controller.readCV(null, 3, monitor));
		// CV6 is rejected with CVNotSupportedDCCException for both reading and writing.
		assertThrows(CVNotSupportedDCCException.class, () -> controller.readCV(null, 6, monitor));
		assertThrows(CVNotSupportedDCCException.class, () -> controller.writeCV(null, 6, 1, false, monitor));
	}
}
