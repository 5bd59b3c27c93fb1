/*
 * Bundle activator for an EMF plug-in. On start it checks that the class's static PLUGIN_ID
 * matches the bundle's symbolic name and records itself in EMFHelper's activator map. It also
 * returns the plug-in's preference store and publishes plug-in files through the RAP resource
 * manager.
 */
package org.d2002.mytrain.core.emf;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.d2002.mytrain.core.manager.model.preference.PreferenceManager;
import org.d2002.mytrain.core.manager.model.preference.PreferenceStore;
import org.d2002.util.misc.Classes;
import org.d2002.util.misc.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.rap.rwt.RWT;
import org.osgi.framework.BundleContext;

public class MyTrainEMFPlugin extends EMFPlugin.EclipsePlugin {

	private static final String RESPATH = "mytrain";

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		Logger.printBundelInformation(context);
		// The header can carry directives after a semicolon, as in "x;singleton:=true", so only
		// the part before the first semicolon is the id.
		String pluginID = ((String) context.getBundle().getHeaders()
				.get("Bundle-SymbolicName")).split(";")[0];
		String staticPluginId = Classes.getStaticPrivateField(getClass(),
				"PLUGIN_ID").toString();
		// A mismatch is only reported, and the activator is still registered below under the
		// static id.
		if (!pluginID.equals(staticPluginId)) {
			System.err.println("Invalid PLUGIN_ID static field for "
					+ getClass().getCanonicalName());
		}
		EMFHelper.pluginActivatorMap.put(staticPluginId, this);
	}

	/**
	 * Renvoie le gestionnaire des préférences pour ce plugin
	 * 
	 * @return le magasin de préférences du plugin
	 */
	@SuppressWarnings("restriction")
	public final PreferenceStore getPreferenceStore() {
		ModelManager modelManager = ModelManager.getInstance();
		ResourceManager resourceManager = modelManager.getResourceManager();
		PreferenceManager preferenceManager = resourceManager
				.getPreferenceManager();
		PreferenceStore preferenceStore = preferenceManager
				.getPreferenceStore(this);
		return preferenceStore;
	}

	/**
	 * enregistre une ressource du plugin auprès du resource manager RWT
	 * 
	 * @param path
	 * @return path à placer dans l'attribut src d'une balise img
	 */
	public String registerPluginResource(String path) {
		Assert.isTrue(path != null);
		// The leading slash makes getResourceAsStream resolve from the classpath root rather than
		// from this class's package.
		if (!path.startsWith("/"))
			path = "/" + path;
		// For example "icons/a.png" becomes "mytrain/<symbolic name>/icons/a.png", which keeps the
		// resources of different plug-ins apart.
		String rwtPath = RESPATH + "/" + getSymbolicName() + path;
		org.eclipse.rap.rwt.service.ResourceManager resourceManager = RWT.getResourceManager();
		// Registering only once lets repeated calls return the same location without opening the
		// file again.
		if (!resourceManager.isRegistered(rwtPath)) {
			resourceManager.register(rwtPath, getClass().getResourceAsStream(path));
			System.out.println("Plugin resource registered under " + resourceManager.getLocation(rwtPath));
		}
		return resourceManager.getLocation(rwtPath);
	}

}
