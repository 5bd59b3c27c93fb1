/*
 * Checks that a PreferenceStore whose preference file holds text that is not a model still stores
 * and returns values, and that saving leaves that file unchanged. The file is placed under the
 * store's folder in a temporary directory, and the database property points at that directory. A
 * model manager built through its private constructor is installed as the singleton. A bare Plugin
 * gets a proxy bundle that names itself test.plugin, the stem of the file name.
 */
package org.d2002.mytrain.core.manager.model.preference;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

class PreferenceStoreTest {

	@TempDir
	Path tmp;

	/** A preference file that can't be read: the store answers from memory and leaves the file as it is. */
	@Test
	void unreadableFileLeavesAWorkingStore() throws Exception {
		Path file = Files.createDirectories(tmp.resolve(PreferenceStore.FOLDER)).resolve("test.plugin.xmi");
		Files.write(file, "not a model".getBytes());
		System.setProperty(ModelManager.DATABASE_PROPERTY, tmp.toString());
		// A model manager without its database (loading it needs the running program).
		Constructor<ModelManager> constructor = ModelManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		ModelManager manager = constructor.newInstance();
		Field instance = ModelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, manager);
		try {
			Plugin plugin = new Plugin() {
			};
			Field bundle = Plugin.class.getDeclaredField("bundle");
			bundle.setAccessible(true);
			// The proxy answers getSymbolicName with test.plugin and every other Bundle method
			// with null.
			bundle.set(plugin, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "test.plugin" : null));

			PreferenceStore store = new PreferenceStore(manager.getResourceManager(), plugin);
			store.setValue("login", "loco");
			assertEquals("loco", store.getString("login"));
			store.save(new NullProgressMonitor(), true);
			assertEquals("not a model", new String(Files.readAllBytes(file)));
		} finally {
			// The singleton and the system property are reset even when an assertion fails, so
			// later tests see neither this manager nor this database path.
			instance.set(null, null);
			System.clearProperty(ModelManager.DATABASE_PROPERTY);
		}
	}
}
