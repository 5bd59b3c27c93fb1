/*
 * Builds and owns the ordered list of object container controllers, loads each one, and gathers
 * the root folders of the visible ones into the ObjectReferenceList shown by the explorer.
 * initialize must run before any lookup, save or sweep; it rebuilds everything from scratch.
 * uninitialize unloads every container and drops the model. Save and sweep walk the same list and
 * merge each container's status into one ComposedStatus, so one failing container never stops the
 * others. The lookups by item climb the EMF containment chain.
 */
package org.d2002.mytrain.core.manager.model.objectcontainer2;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.swt.util.ComposedStatus;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.graphics.Image;

/**
 * Loads, saves and sweeps the object containers: the core's "System" container (folder
 * "system" of the database) and "Transcient" one (never saved), then those of every
 * IObjectContainerFactory, in factory order.
 */
public class ObjectContainerManager2 {
	/**
	 * These names are keys for getObjectContainerByName, so a factory container using either one
	 * is rejected.
	 */
	public static final String				SYSTEM_CONTAINER		= "System";
	public static final String				TRANSCIENT_CONTAINER	= "Transcient";

	/**
	 * Order matters: system first, transcient second, then the factory containers. Loading,
	 * saving, sweeping and the explorer model all follow this order.
	 */
	private List<IObjectContainerController>	containers				= new ArrayList<IObjectContainerController>();
	private IObjectContainerController			systemContainer;
	private IObjectContainerController			transcientContainer;
	/** Root of the visible containers, input of the explorer */
	private ObjectReferenceList					model;

	public IStatus initialize(ResourceManager resourceManager) {
		ComposedStatus res = new ComposedStatus("Chargement des containeurs d'objets");

		model = MyTrainFactory.eINSTANCE.createObjectReferenceList();
		containers = new ArrayList<IObjectContainerController>();
		systemContainer = new FolderedObjectContainerController("system", SYSTEM_CONTAINER, "Système", null) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				return true;
			}
		};
		transcientContainer = new TranscientObjectContainerController();
		containers.add(systemContainer);
		containers.add(transcientContainer);

		// Factories are asked in the order FactoryManager returns them, so on a name clash the
		// earlier container wins.
		for (IObjectContainerFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(IObjectContainerFactory.class)) {
			try {
				for (IObjectContainerController container : factory.createObjectContainers()) {
					// A duplicate name is reported as an error, and the later container is dropped
					// without ever being loaded.
					if (getObjectContainerByName(container.getName()) != null) {
						res.add(Activator.logger.createERRORStatus("Containeur %s déjà existant", container.getName()));
					} else {
						containers.add(container);
					}
				}
			} catch (Exception e) {
				res.add(Activator.logger.createERRORStatus("Impossible de créer les containeurs de " + factory.getClass().getCanonicalName(), e));
			}
		}

		// Loading starts only once every container is registered; a container whose load fails
		// still stays in the list.
		for (IObjectContainerController container : containers) {
			res.add(container.load());
			// The transcient container is never visible, and a container whose model is still null
			// after loading is kept out of the explorer.
			if (container.isVisible() && (container.getModel() != null)) {
				model.getObjects().add(container.getModel());
			}
		}
		return res;
	}

	public void uninitialize() {
		// Unload problems are only logged, so every container still gets unloaded.
		for (IObjectContainerController container : containers) {
			IStatus status = container.unload();
			if (!status.isOK()) Activator.logger.log(status);
		}
		// From here on, lookups by name return null until initialize runs again.
		containers.clear();
		model = null;
	}

	public IStatus save(IProgressMonitor monitor, boolean forced) {
		ComposedStatus res = new ComposedStatus("Sauvegarde des containeurs d'objets");
		for (IObjectContainerController container : containers) {
			// Every container is asked in turn; the transcient one only answers with an INFO
			// status.
			res.add(container.save(monitor, forced));
		}
		return res;
	}

	/**
	 * Sweeps the containers that report pending sweep tasks.
	 */
	public IStatus sweepTrashBox(IProgressMonitor monitor, boolean silent) {
		ComposedStatus res = new ComposedStatus("Netoyage des containeurs d'objets");
		for (IObjectContainerController container : containers) {
			// Containers reporting zero pending tasks are skipped entirely.
			if (container.requireSweep() > 0) {
				res.add(container.sweep(monitor));
			}
		}
		return res;
	}

	public ObjectReferenceList getModel() {
		return model;
	}

	public IObjectContainerController getObjectContainerByName(String name) {
		for (IObjectContainerController container : containers) {
			// A null name matches nothing, so the result is null.
			if (container.getName().equals(name)) return container;
		}
		return null;
	}

	/**
	 * Container of an item: the controller of the container root above it, or null.
	 */
	public IObjectContainerController getObjectContainer(EObject item) {
		// The walk starts with the item itself, and the nearest enclosing foldered descriptor
		// wins; an item outside every container gives null.
		for (EObject object = item; object != null; object = object.eContainer()) {
			if (object instanceof FolderedObjectContainerDescriptor) {
				return ((FolderedObjectContainerDescriptor) object).getController();
			}
		}
		return null;
	}

	/**
	 * Descriptor of the container holding an object (or the object itself), or null.
	 */
	public ObjectContainerDescriptor getObjectContainerDescriptor(Object object) {
		// Anything that is not an EObject, null included, gives null.
		if (!(object instanceof EObject)) return null;
		for (EObject eObject = (EObject) object; eObject != null; eObject = eObject.eContainer()) {
			if (eObject instanceof ObjectContainerDescriptor) return (ObjectContainerDescriptor) eObject;
		}
		return null;
	}

	public IObjectContainerController getSystemObjectContainer() {
		return systemContainer;
	}

	public IObjectContainerController getTranscientObjectContainer() {
		return transcientContainer;
	}

	/**
	 * In-memory container of the objects not yet placed elsewhere; its resource has the
	 * "transcient" scheme, whose references are dropped without error once saved elsewhere.
	 */
	private static class TranscientObjectContainerController implements IObjectContainerController {
		/**
		 * Null before load and after unload; getModel and getFolder return it as is.
		 */
		private FolderedObjectContainerDescriptor	model;

		@Override
		public ObjectFolder getModel() {
			return model;
		}

		@Override
		public ObjectFolder getFolder(String folder, boolean createIfNotExist) {
			// Both arguments are ignored: every folder request resolves to the single root, and
			// nothing is ever created.
			return model;
		}

		@Override
		public String getName() {
			return TRANSCIENT_CONTAINER;
		}

		@Override
		public String getPath() {
			// No path, since nothing is ever written to disk.
			return null;
		}

		@Override
		public String getDisplayName() {
			return "Objets temporaires";
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public boolean isVisible() {
			return false;
		}

		@Override
		public IStatus save(IProgressMonitor monitor, boolean forced) {
			return Activator.logger.createINFOStatus("Containeur %s non sauvegardé", getDisplayName());
		}

		@Override
		public IStatus load() {
			// The resource sits in the editing domain's resource set, so its objects can be edited
			// and referenced like those of the saved containers.
			Resource resource = ModelManager.getInstance().getEditingDomain().getResourceSet().createResource(URI.createURI("transcient:/objects.xmi"));
			model = MyTrainFactory.eINSTANCE.createFolderedObjectContainerDescriptor();
			model.setName(getDisplayName());
			// This back-link lets getObjectContainer find the controller from any object placed
			// inside.
			model.setController(this);
			resource.getContents().add(model);
			return Activator.logger.createINFOStatus("Containeur %s en mémoire", getDisplayName());
		}

		@Override
		public IStatus unload() {
			if (model != null) {
				// Removing the whole resource takes the root and its contents out of the resource
				// set.
				ModelManager.getInstance().getEditingDomain().getResourceSet().getResources().remove(model.eResource());
				model = null;
			}
			return Status.OK_STATUS;
		}

		@Override
		public int requireSweep() {
			return 0;
		}

		@Override
		public IStatus sweep(IProgressMonitor monitor) {
			return Status.OK_STATUS;
		}

		@Override
		public boolean isValidValue(ObjectFolder folder, EObject value, EStructuralFeature feature) {
			// Container descriptors are refused, so no container root can be nested inside the
			// transcient one.
			return !(value instanceof FolderedObjectContainerDescriptor);
		}
	}
}
