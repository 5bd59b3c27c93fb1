/*
 * Creates the SWT display for the session and runs the workbench with ApplicationWorkbenchAdvisor
 * until it closes. The workbench's exit code is returned as the application result; stop does
 * nothing.
 */
package org.d2002.mytrain.cube.product.rap;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The RAP workbench application: RAP runs it once per browser session (entry point "/mycube").
 */
public class Application implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		return PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
	}

	@Override
	public void stop() {
	}
}
