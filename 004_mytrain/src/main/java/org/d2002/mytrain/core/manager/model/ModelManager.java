/*
 * Builds, once per process, the EMF editing machinery shared by the whole application: a composed
 * adapter factory, an editing domain with its command stack over one resource set, a label
 * provider and a ResourceManager. getInstance creates it under a class lock and then has the
 * ResourceManager load the database. Other code reaches the domain, the factories and the paths
 * through the getters. The database folder is resolved lazily from a system property or the
 * instance area.
 */
package org.d2002.mytrain.core.manager.model;

import java.io.File;
import java.util.HashMap;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainItemProviderAdapterFactory;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainResourceFactoryImpl;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Singleton owning the editing domain of the whole database and its ResourceManager. The first
 * getInstance loads the database.
 */
public class ModelManager {
	/**
	 * System property naming the database folder; by default the folder "database" of the OSGi
	 * instance area.
	 */
	public static final String		DATABASE_PROPERTY	= "mytrain.database";

	/**
	 * Null until the first call, and null again after a failed load.
	 */
	private static ModelManager		instance;

	private ComposedAdapterFactory		adapterFactory;
	private AdapterFactoryEditingDomain	editingDomain;
	private AdapterFactoryLabelProvider	labelProvider;
	private ResourceManager				resourceManager;
	private File						databasePath;

	/**
	 * The instance is published before the load, so the managers reach it while loading. A load
	 * that throws drops it: the next call loads again.
	 */
	public static synchronized ModelManager getInstance() {
		// The lock is reentrant, so loading code on the same thread that calls back here gets the
		// half-loaded instance, while other threads wait for the load to end.
		if (instance == null) {
			instance = new ModelManager();
			try {
				instance.resourceManager.initialize();
			} catch (RuntimeException | Error e) {
				instance = null;
				throw e;
			}
		}
		return instance;
	}

	private ModelManager() {
		// Item providers of every model registered in the edit registry, the core model first.
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new MyTrainItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());

		// The map is the domain's resource-to-read-only map; the command stack records the
		// commands run through the domain.
		editingDomain = new AdapterFactoryEditingDomain(adapterFactory, new BasicCommandStack(), new HashMap<Resource, Boolean>());
		// Every database file is read as a MyTrain resource, whose objects are found by ID.
		editingDomain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new MyTrainResourceFactoryImpl());

		// One label provider for the whole application, built over the same adapter factory.
		labelProvider = new AdapterFactoryLabelProvider(adapterFactory);
		resourceManager = new ResourceManager();
	}

	public AdapterFactoryEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	public ILabelProvider getLabelProvider() {
		return labelProvider;
	}

	public ResourceManager getResourceManager() {
		return resourceManager;
	}

	public File getDatabasePath() {
		if (databasePath == null) {
			// An empty property counts as unset, so -Dmytrain.database= falls back to the database
			// folder of the instance area.
			String path = System.getProperty(DATABASE_PROPERTY);
			if ((path == null) || path.isEmpty()) {
				path = new File(Platform.getInstanceLocation().getURL().getFile(), "database").getPath();
			}
			// Made absolute and cached, so the folder is resolved and printed only once.
			databasePath = new File(path).getAbsoluteFile();
			System.out.println("Database folder " + databasePath);
		}
		return databasePath;
	}

	public ExtendedPropertySheetPage createPropertySheetPage() {
		// A new page is built on each call, so each view or dialog gets its own; properties come
		// from the item providers of the shared adapter factory.
		ExtendedPropertySheetPage propertySheetPage = new ExtendedPropertySheetPage(editingDomain);
		propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		return propertySheetPage;
	}
}
