package org.d2002.mytrain.core.manager.model.preference;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Preference Manager is an entry point to access to Workspace Level preferences.<br>
 * @see PreferenceStore<br>
 */
public class PreferenceManager {
	/**
	 * Held weakly so this manager does not keep the ResourceManager alive; getResourceManager
	 * returns null once it has been collected.
	 */
	private WeakReference<ResourceManager > resourceManagerWR;
	private Map<String , PreferenceStore> preferenceStoreMap;

	/**
	 * Get the parent ResourceManager
	 * @return the resource manager
	 */
	public ResourceManager  getResourceManager () {
		return resourceManagerWR.get();
	}

  /**
   * Initialize this PreferenceManager<br>
   * 
   */
  public IStatus initialize(ResourceManager  resourceManager ) {
		this.resourceManagerWR= new WeakReference<ResourceManager >(resourceManager);
  	// Replaces any existing map, so calling initialize again drops every store created before.
  	preferenceStoreMap=new HashMap<String , PreferenceStore>();
    return Activator.logger.createINFOStatus("Initialisation des préférences");
  }

  /**
   * Unintialize this PreferenceManager, dropping all preference stores
   * 
   */
  public IStatus uninitialize() {
  	// The stores' resources leave the resource set, so the next initialize reads the files again.
  	ResourceSet resourceSet = getResourceManager().getModelManager().getEditingDomain().getResourceSet();
  	for (PreferenceStore store : preferenceStoreMap.values()) {
  		resourceSet.getResources().remove(resourceSet.getResource(URI.createFileURI(store.getDescritorFile().toString()), false));
  	}
  	// Until initialize runs again, save and getPreferenceStore will throw NullPointerException
  	// because the map is null.
  	preferenceStoreMap=null;
    return Activator.logger.createINFOStatus("Arret des préférences");
  }

  /**
   * Save all preference stores
   * @param monitor Progress Monitor
   */
  public IStatus save(IProgressMonitor monitor, boolean forced) {
  	System.out.println(">>>>>>>>>>> SAVING PREFERENCES <<<<<<<<<<");
    for (PreferenceStore store : preferenceStoreMap.values()) {
    	monitor.subTask("Sauvegarde des préférence : "+store.getPlugin().getBundle().getSymbolicName());
    	store.save(monitor,forced);
		}
    return Activator.logger.createINFOStatus("Sauvegarde des préférences");
  }

  /**
   * Get The preference store associated to a plugin.
   * A new store is allocated if it does not already exists.
   * @param plugin the plugin to retreive preference for
   * @return the preference store for this plugin
   */
  public synchronized PreferenceStore getPreferenceStore(Plugin plugin) {
    // Stores are keyed by bundle symbolic name, so plugins with the same symbolic name share one
    // store. The method is synchronized so concurrent callers never create two stores for one
    // name.
    PreferenceStore ps = preferenceStoreMap.get(plugin.getBundle().getSymbolicName());
		if (ps==null) {
			ps = new PreferenceStore(getResourceManager(),plugin);
			preferenceStoreMap.put(plugin.getBundle().getSymbolicName(),ps);
			ps = preferenceStoreMap.get(plugin.getBundle().getSymbolicName());
		}
		return ps;
  }

}
