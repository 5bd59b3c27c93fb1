/*
 * Opens a RAP UI session in a temporary directory and builds a status button bound to a Topology's
 * validation status. Standard error is captured around a null model binding to prove that no
 * update failure is logged. A Topology with a status is then bound, and the button is expected to
 * show an image.
 */
package org.d2002.mytrain.cube.mysige.gui.ewidget;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.d2002.mytrain.core.rwt.RapUISession;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EButtonEIStatusTest {

	@TempDir
	Path tmp;

	/**
	 * A bound widget that needs its model (as the block dashboard's signal renderers): bound with
	 * no model first, it is not updated (no "Binder GUI update failure"); then it shows the model.
	 */
	@Test
	void noGUIUpdateBeforeAModelIsSet() {
		Display display = RapUISession.open(tmp);
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			EButtonEIStatus button = new EButtonEIStatus(new Shell(display), SWT.NONE, MySigEPackage.Literals.TOPOLOGY__TOPO_VALIDATION_STATUS);
			// Standard error is redirected only around setModel(null), so the check sees nothing
			// but that call's output.
			System.setErr(new PrintStream(log, true));
			button.getBinder().setModel(null);
			// Restored before the assertion, so a failure message goes to the real stream.
			System.setErr(err);
			assertFalse(log.toString().contains("Binder GUI update failure"), log.toString());

			Topology topology = MySigEFactory.eINSTANCE.createTopology();
			// A non-null status gives the binder a value to render.
			topology.setTopoValidationStatus(Status.CANCEL_STATUS);
			button.getBinder().setModel(topology);
			assertNotNull(button.getImage());
		} finally {
			// Restored again in case an exception skipped the earlier restore. The session is
			// always closed.
			System.setErr(err);
			RapUISession.close(display);
		}
	}
}
