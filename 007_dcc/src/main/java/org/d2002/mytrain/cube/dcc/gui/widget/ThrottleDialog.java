/*
 * Modeless window showing the throttle of one decoder. Each open call builds a new shell holding a
 * throttle, records on the decoder when it was opened, and returns without running an event loop.
 */
package org.d2002.mytrain.cube.dcc.gui.widget;

import java.util.Date;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.dcc.gui.ewidget.handler.DecoderHandlerSteel2;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Window holding a throttle; open returns at once (the window is modeless).
 */
public class ThrottleDialog extends Dialog {

	public ThrottleDialog(Shell parent, int style) {
		super(parent, style);
		setText("Contrôleur");
	}

	public void open(Decoder decoder) {
		Shell shell = new Shell(getParent(), getStyle());
		// The title is the dialog's text followed by the decoder's label text.
		shell.setText(getText() + " " + EMFHelper.getText(decoder));
		shell.setLayout(new FillLayout());
		DecoderHandlerSteel2 handler = new DecoderHandlerSteel2(shell, SWT.NONE);
		handler.getBinder().setModel(decoder);
		decoder.setLastHandlerUse(new Date());
		// Sizes the shell to the throttle's preferred size before showing it.
		shell.pack();
		shell.open();
	}
}
