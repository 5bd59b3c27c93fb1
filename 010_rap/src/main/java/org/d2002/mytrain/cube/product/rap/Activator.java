/*
 * Bundle lifecycle hooks: start records the running instance for getDefault, logs bundle details
 * and sets LongProcessingHelper's default image, while a static helper reads a build version from
 * the bundle's properties file.
 */
package org.d2002.mytrain.cube.product.rap;

import java.net.URL;
import java.util.Properties;

import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.wb.swt.ResourceManager;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "org.d2002.mytrain.cube.product.rap";
	
	public static final Logger logger = Logger.getInstance(PLUGIN_ID);
	
	private static Activator plugin;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		plugin = this;
		Logger.printBundelInformation(context);
		
		LongProcessingHelper.DEFAULT_IMAGE = ResourceManager.getPluginImageDescriptor(PLUGIN_ID, "/icons/MYCUBEPB.PNG");
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault returns null once shutdown begins.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
	
	public static String getBuildVersion() {
		try {
			URL url = Activator.class.getResource("/OSGI-INF/l10n/bundle.properties");

			Properties p = new Properties();
			p.load(url.openStream());

			// If the file loads but lacks this key, the result is "?".
			return p.getProperty("mycube.war.buildVersion", "?");
		}
		catch (Exception e) {
			return e.toString();
		}
	}
	
}
