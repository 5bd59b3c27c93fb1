/*
 * Two no-argument callbacks; implementations must keep these method names.
 */
package org.d2002.mytrain.core.manager.model;

/**
 * Told by ResourceManager (methods called by name) when the database is loaded or unloaded.
 */
public interface ResourceManagerListener {
	public void onInitialize();

	public void onUninitialize();
}
