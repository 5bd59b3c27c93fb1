/*
 * Supplies the resource locator for this edit layer's strings and images. The MyTrain edit plugin
 * is passed as a delegate locator, so keys not found here can be looked up there. Under the
 * Eclipse platform, Implementation records itself in the static field when the platform
 * instantiates it.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class CabviewEditPlugin extends EMFPlugin {
	public static final CabviewEditPlugin INSTANCE = new CabviewEditPlugin();

	private static Implementation plugin;

	public CabviewEditPlugin() {
		super
		  (new ResourceLocator [] {
		     MyTrainEditPlugin.INSTANCE,
		   });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until Implementation has been constructed.
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
