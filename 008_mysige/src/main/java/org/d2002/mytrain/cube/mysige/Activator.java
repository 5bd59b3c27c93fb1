/*
 * Activator of the mysige plugin: it holds the running instance in a static field between start
 * and stop. It also exposes constants built once at class initialization: three UWL locations
 * keyed on EModControllersFormPage, an alarm domain registered with the AlarmManager3 singleton,
 * the plugin logger, and an alarm category with an icon from this plugin.
 */
package org.d2002.mytrain.cube.mysige;

import org.d2002.mytrain.core.alarm.AlarmCategoryDefinition;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.EModControllersFormPage;
import org.d2002.util.misc.Logger;
import org.eclipse.wb.swt.ResourceManager;
import org.osgi.framework.BundleContext;

public class Activator extends MyTrainEMFPlugin {
	private static Activator	plugin;

	public Activator() {
		// The static logger is created during class initialization, which ends before any
		// constructor runs, so it is ready here although declared further down.
		logger.setDebugLevel(2);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so getDefault stays null if it throws.
		plugin = this;
	}
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null during shutdown.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	
	
	public static final UWL			UWL_DASHBOARD									= new UWL(EModControllersFormPage.class, UWL.UWLType.COMPOSITE, "dashboard");
	public static final UWL			UWL_DASHBOARD_TOOLBAR							= new UWL(EModControllersFormPage.class, UWL.UWLType.TOOLBAR, "dashboard.toolbar");
	public static final UWL			UWL_MODULEVIEW_CONTEXTMENU						= new UWL(EModControllersFormPage.class, UWL.UWLType.MENU, "view.context");

	public static final AlarmDomain3	ALARM_DOMAIN									= AlarmManager3.getInstance().registerAlarmDomain("MYSIG"); //$NON-NLS-1$

	public static final String		PLUGIN_ID									= "org.d2002.mytrain.cube.mysige";
	public static final Logger		logger										= Logger.getInstance(PLUGIN_ID);

	public static final AlarmCategoryDefinition ALARM_CATEGORY = new AlarmCategoryDefinition(Activator.PLUGIN_ID, "Centrale MySIG", ResourceManager.getPluginImageURL(PLUGIN_ID, "icons/emod/DNET48.PNG"));
}
