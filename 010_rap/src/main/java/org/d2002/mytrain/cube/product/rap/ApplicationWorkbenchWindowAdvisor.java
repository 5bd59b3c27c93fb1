/*
 * Configures each workbench window around its opening. Bars and title are set before it opens, and
 * the window is maximised once its shell exists. The status line is then filled by every
 * registered status line factory. Only after that is the application window announced as ready to
 * the hardware platform manager.
 */
package org.d2002.mytrain.cube.product.rap;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.IStatusLineFactory;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowMenuBar(true);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		// The title shows the bundle's build version.
		configurer.setTitle("MyCube " + Activator.getBuildVersion());
	}

	@Override
	public void postWindowCreate() {
		// postWindowCreate is the first point at which the shell exists.
		getWindowConfigurer().getWindow().getShell().setMaximized(true);
	}

	@Override
	public void postWindowOpen() {
		IStatusLineManager statusLine = getWindowConfigurer().getActionBarConfigurer().getStatusLineManager();
		for (IStatusLineFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(IStatusLineFactory.class))
			factory.fillStatusLine(statusLine);
		// The forced update makes the items added by the factories appear at once.
		statusLine.update(true);
		
		// This is fired last, so listeners see a window whose status line is already complete.
		HWPlatformManager.fireLifeCycleChange(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY);
	}
}
