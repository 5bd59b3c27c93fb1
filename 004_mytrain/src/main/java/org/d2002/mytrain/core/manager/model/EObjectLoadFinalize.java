/*
 * Single no-argument hook that model classes implement to finish their own state.
 */
package org.d2002.mytrain.core.manager.model;

/**
 * Model objects that complete themselves once their resource is read, before modification
 * tracking starts.
 */
public interface EObjectLoadFinalize {
	public void eLoadFinalize();
}
