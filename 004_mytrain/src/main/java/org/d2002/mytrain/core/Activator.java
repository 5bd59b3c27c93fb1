/*
 * Bundle activator of the core plug-in. Loading the class creates the shared logger and the UI
 * locations for the browser menus and the new-wizard composite, and registers the MYTRAIN alarm
 * domain. start() creates the factory manager, registers the URL schemes with the bundle context
 * and creates the hardware platform manager. It defers the model, IP relay and MyNet managers
 * until the application window is ready. stop() clears the singleton.
 */
package org.d2002.mytrain.core;

import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.device.iprelay.IPRelayManager;
import org.d2002.mytrain.core.device.mynet.MyNetManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.urlprotocols.URLProtocolManager;
import org.d2002.mytrain.core.views.MyTrainEMFObjectContainerExplorerView;
import org.d2002.mytrain.core.views.NewWizardSelectorView;
import org.d2002.util.misc.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the core: builds the factories, registers the URL schemes, loads the database
 * and starts the hardware platform.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String			PLUGIN_ID					= "org.d2002.mytrain.core";
	public static final Logger			logger						= Logger.getInstance(PLUGIN_ID);

	public static final UWL				UWL_BROWSER_PULLDOWNMENU	= new UWL(MyTrainEMFObjectContainerExplorerView.class, UWL.UWLType.MENU, "browser.pulldown");
	public static final UWL				UWL_BROWSER_CONTEXTMENU		= new UWL(MyTrainEMFObjectContainerExplorerView.class, UWL.UWLType.MENU, "browser.context");
	public static final UWL				UWL_NEWWIZARD				= new UWL(NewWizardSelectorView.class, UWL.UWLType.COMPOSITE, "newwizard");

	/**
	 * Static, so the domain is registered when the class is first loaded, before start runs.
	 */
	public static final AlarmDomain3	ALARM_DOMAIN				= AlarmManager3.getInstance().registerAlarmDomain("MYTRAIN");

	private static Activator			plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set right after super.start, so getDefault returns this instance for the rest of start.
		plugin = this;

		FactoryManager.createInstance();
		URLProtocolManager.getInstance().registerSchemes(context);
		// The result is not kept; the call creates the platform manager singleton.
		HWPlatformManager.getInstance();
		// The database registers RWT service handlers, so it loads in the first UI session, before
		// the managers that read it (the IP relays and the MyNet devices).
		HWPlatformManager.addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0, () -> {
			ModelManager.getInstance();
			IPRelayManager.getInstance();
			MyNetManager.getInstance();
		});
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while shutdown runs.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
