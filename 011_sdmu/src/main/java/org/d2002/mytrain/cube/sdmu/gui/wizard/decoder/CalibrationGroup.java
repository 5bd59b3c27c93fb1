/*
 * Menu action that only shows an information dialog. The dialog explains that the decoder's speed
 * is set up from its Calibration page once the decoder exists, by extrapolation, evaluation or
 * calibration.
 */
package org.d2002.mytrain.cube.sdmu.gui.wizard.decoder;

import org.d2002.mytrain.cube.sdmu.Activator;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Speed calibration entry of the decoder detection wizard: tells where the speed of the new
 * decoder is set once it exists.
 */
public class CalibrationGroup extends Action {

	public CalibrationGroup() {
		super("Réglage de la vitesse");
		setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.PLUGIN_ID, "/icons/misc/SDMU32.PNG"));
	}

	@Override
	public void run() {
		// Display.getCurrent() is null off the UI thread, so run must be called on the UI thread.
		MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getText(),
				"La vitesse du décodeur se règle depuis sa page Calibration, une fois le décodeur créé :\n"
						+ "Extrapolation (sans SDMU), Evaluation ou Calibration (avec un SDMU attaché).");
	}
}
