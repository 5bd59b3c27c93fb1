/*
 * Entry point that shows the throttle of the decoder named by the "id" query parameter; without an
 * id, the throttle is bound to null.
 */
package org.d2002.mytrain.cube.dcc.gui.entrypoint;

import org.d2002.mytrain.core.rwt.MyTrainEntryPoint;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.DecoderHandlerSteel2;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page "dcchandler?id=<decoder id>": the throttle of a decoder.
 */
public class DecoderHandlerEntryPoint extends MyTrainEntryPoint {

	@Override
	protected void createContents(Composite parent) {
		// Started before the throttle is built so that updates made outside the UI thread can
		// reach the browser.
		startServerPushSession();
		parent.setLayout(new GridLayout(1, false));
		DecoderHandlerSteel2 handler = new DecoderHandlerSteel2(parent, SWT.NONE);
		String id = getParameter("id");
		Decoder decoder = id == null ? null : CommandStationManager.getInstance().getDecoderID(id);
		handler.getBinder().setModel(decoder);
	}
}
