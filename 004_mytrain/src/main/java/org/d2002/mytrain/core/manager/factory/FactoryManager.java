/*
 * Loads the factories registered under the org.d2002.mytrain.core.factory extension point once,
 * into a singleton that createInstance must build before getInstance is used, and orders them by
 * walking bundles from the core bundle. Queries then select factories by interface and by the
 * model class they support. Controllers are created lazily from the single matching controller
 * factory and cached per model in mvcMap, which contributeToContributedItem also fills for
 * contributors. createSWTControl ties these together: it runs the matching SWT factories, then the
 * controllers of the model and its contributors, against an inception manager bracketed by prepare
 * and complete.
 */
package org.d2002.mytrain.core.manager.factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.contributor.AbstractContributorController;
import org.d2002.mytrain.core.manager.model.contributor.ContributionHelper;
import org.d2002.mytrain.core.manager.model.contributor.IContributionFactory;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.util.misc.MapList;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.wb.swt.ResourceManager;
import org.osgi.framework.Bundle;

public class FactoryManager {
	/**
	 * Assigned by the private constructor itself, so createInstance is the only way it becomes
	 * non-null.
	 */
	private static FactoryManager	instance;

	/**
	 * A second call leaves the existing instance in place: it only prints a banner and a stack
	 * trace and returns without throwing.
	 */
	public static void createInstance() {
		if (instance == null) {
			new FactoryManager();
		} else {
			System.out.flush();
			System.err.flush();
			System.out.println("*************************************************************");
			System.out.println("*                                                           *");
			System.out.println("*           CRITICAL ERROR SERVER STOPPED !                 *");
			System.out.println("*                                                           *");
			System.out.println("*************************************************************");
			System.out.println("FACTORY MANAGER creation requested twice");
			new Exception("FACTORY MANAGER created in").printStackTrace();
		}
	}

	/**
	 * Before createInstance this prints a banner and a stack trace and still returns null; nothing
	 * is thrown here.
	 */
	public static FactoryManager getInstance() {
		if (instance == null) {
			System.out.flush();
			System.err.flush();
			System.out.println("*************************************************************");
			System.out.println("*                                                           *");
			System.out.println("*           CRITICAL ERROR SERVER STOPPED !                 *");
			System.out.println("*                                                           *");
			System.out.println("*************************************************************");
			System.out.println("FACTORY MANAGER not yet created");
			new Exception("FACTORY MANAGER requested in").printStackTrace();
		}
		return instance;
	}

	/**
	 * Ordered list built once in the constructor; every instance-level factory query keeps this
	 * order.
	 */
	private List<IFactory>	factoryList;
	/**
	 * Maps a model object to its controller. A key can map to null when creation failed or no
	 * factory matched, and such an entry does not block a later creation attempt, because get
	 * returns null for it.
	 */
	private Map<EObject, Object>	mvcMap;

	private FactoryManager() {
		// Set before loading, so code that runs while the extensions are being created and calls
		// getInstance can reach this object.
		instance = this;
		Activator.logger.debug(0, ">>>>>>>>>>> LOADING FACTORIES <<<<<<<<<<");

		this.factoryList = new ArrayList<IFactory>();

		{// SORT FACTORIES
			MapList<String, IFactory> factoryMap = new MapList<String, IFactory>();

			for (IConfigurationElement configElement : Platform.getExtensionRegistry().getConfigurationElementsFor("org.d2002.mytrain.core.factory")) {
				try {
					IFactory factory = (IFactory) configElement.createExecutableExtension("factory");
					// Factories are grouped by the namespace of the contributing extension; one
					// that fails to instantiate is logged and skipped.
					factoryMap.putItem(configElement.getNamespaceIdentifier(), factory);
				} catch (Exception e) {
					Activator.logger.error("Unable to build MVC factory", e);
				}
			}

			System.out.println("SORTING FACTORIES");
			// A factory is kept only if its namespace matches a bundle reached from the core
			// bundle; the others are dropped here.
			sortFactoryList(factoryMap, Platform.getBundle("org.d2002.mytrain.core"));

			for (IFactory factory : this.factoryList) {
				Activator.logger.debug(0, "    - " + factory.getClass().getCanonicalName());
			}
		}

		this.mvcMap = new HashMap<EObject, Object>();
	}

	/**
	 * Walks depth-first from bundle through CrossPlatformHelper.getProvidedBundle, and each visit
	 * moves that bundle's factories to the end of factoryList. Example: core provides B and C, and
	 * B also provides C. The visits are core, B, C, then C again, giving core, B, C, so a bundle
	 * reached again is placed after everything visited before it.
	 */
	private void sortFactoryList(MapList<String, IFactory> factoryMap, Bundle bundle) {
		if (bundle == null) return;

		if (factoryMap.containsKey(bundle.getSymbolicName())) {
			// Removing before adding keeps each factory once while moving it to the current end.
			factoryList.removeAll((Collection) factoryMap.get(bundle.getSymbolicName()));
			factoryList.addAll((Collection) factoryMap.get(bundle.getSymbolicName()));
		}
		for (Bundle providedBundle : CrossPlatformHelper.getProvidedBundle(bundle)) {
			sortFactoryList(factoryMap, providedBundle);
		}
	}

	public IFactory[] getFactories() {
		// Returns a new array, so callers cannot reorder factoryList through it.
		return this.factoryList.toArray(new IFactory[0]);
	}

	/**
	 * Keeps factoryList order and returns an empty list when no factory implements
	 * factoryInterface.
	 */
	public <I extends IFactory> List<I> getFactoriesByFactoryInterface(Class<I> factoryInterface) {
		List<I> res;
		{
			List<I> factoryList = new ArrayList<I>();
			for (IFactory factory : this.factoryList) {
				if (factoryInterface.isInstance(factory)) {
					factoryList.add(factoryInterface.cast(factory));
				}
			}
			res = factoryList;
		}
		return res;
	}

	/**
	 * Needs no singleton. It instantiates fresh factory objects from the registry on every call,
	 * in registry order without bundle sorting, and logs and skips the ones that fail.
	 */
	public static <I extends IFactory> List<I> getFactoriesByFactoryInterfaceStatic(Class<I> factoryInterface) {
		List<I> res;
		{
			List<I> factoryList = new ArrayList<I>();
			{
				for (IConfigurationElement configElement : Platform.getExtensionRegistry().getConfigurationElementsFor("org.d2002.mytrain.core.factory")) {
					try {
						IFactory factory = (IFactory) configElement.createExecutableExtension("factory");
						if (factoryInterface.isInstance(factory)) {
							factoryList.add(factoryInterface.cast(factory));
						}
					} catch (Exception e) {
						Activator.logger.error("Unable to build MVC factory", e);
					}
				}
			}
			res = factoryList;
		}
		return res;
	}

	/**
	 * Selects IFactoryClassSupport factories that implement factoryInterface (any factory when it
	 * is null) and support requestedClass, in factoryList order and without duplicates.
	 */
	public <I extends IFactoryClassSupport> List<I> getFactories(Class<I> factoryInterface, Class requestedClass) {
		List<I> res;
		{
			List<I> factoryList = new ArrayList<I>();
			for (IFactoryClassSupport factory : getFactoriesByFactoryInterface(IFactoryClassSupport.class)) {
				if ((factoryInterface == null) || factoryInterface.isInstance(factory)) {
					List<Class> supportedClassList = factory.getClassSupported();
					// An empty supported list, or a null requested class, makes the factory match
					// anything.
					if ((supportedClassList.size() == 0) || (requestedClass == null)) {
						if (!factoryList.contains(factory)) {
							@SuppressWarnings("unchecked")
							I factoryCasted = (I) factory;
							factoryList.add(factoryCasted);
						}
					} else {
						// EMF implementation classes are matched through their model interface
						if (BasicEObjectImpl.class.isAssignableFrom(requestedClass)) {
							// With no break, the last directly declared interface that extends
							// EObject wins. For example, an implementation class declaring one
							// model interface resolves to that interface. requestedClass stays
							// replaced for the remaining factories.
							for (Class itf : requestedClass.getInterfaces()) {
								if (EObject.class.isAssignableFrom(itf)) {
									requestedClass = itf;
								}
							}
						}
						// True when no directly declared interface extends EObject; matching then
						// goes on with the implementation class.
						if (BasicEObjectImpl.class.isAssignableFrom(requestedClass)) {
							Activator.logger.warn("Invalid class for factory support %s", requestedClass.getCanonicalName());
						}

						for (Class supportedClass : supportedClassList) {
							// Exact equality always matches. A supertype such as EObject matches a
							// subclass only when the factory is not an
							// IFactoryClassSupportNotForExtendedClass.
							if (supportedClass.equals(requestedClass) ||
									(supportedClass.isAssignableFrom(requestedClass) &&
											!(factory instanceof IFactoryClassSupportNotForExtendedClass))) {
								if (!factoryList.contains(factory)) {
									@SuppressWarnings("unchecked")
									I factoryCasted = (I) factory;
									factoryList.add(factoryCasted);
								}
								// One matching supported class is enough for this factory.
								break;
							}
						}
					}
				}
			}
			res = factoryList;
		}
		return res;
	}

	public <C> C getController(EObject model, boolean createIfNotExisting) {
		return getController(model, createIfNotExisting, false);
	}

	@SuppressWarnings("unchecked")
	public <C> C getController(EObject model, boolean createIfNotExisting, boolean allowNoController) {
		C controller;
		if (model == null) {
			controller = null;
		} else {
			controller = (C) this.mvcMap.get(model);
			if ((controller == null) && createIfNotExisting) {
				List<IControllerFactory> controllerFactoryList = getFactories(IControllerFactory.class, model.getClass());
				// Zero or several matching controller factories leave controller null;
				// allowNoController only silences the zero case.
				if (controllerFactoryList.size() == 0) {
					if (!allowNoController) {
						Activator.logger.error("NO controller factory for model " + model.getClass().getCanonicalName());
					}
				} else if (controllerFactoryList.size() > 1) {
					Activator.logger.error("Too many controller factory for model " + model.getClass().getCanonicalName());
				} else {
					try {
						Activator.logger.debug(0, "FactoryManager>> Create controller for " + model);
						controller = (C) controllerFactoryList.get(0).createController(model);
						// Contributor controllers must come from contributeToContributedItem,
						// never from a controller factory.
						Assert.isTrue(!(controller instanceof AbstractContributorController));
						Activator.logger.debug(0, "FactoryManager>> Assign controller for " + controller + " to model " + model);
					} catch (Exception e) {
						Activator.logger.error("Unable to build controller for model " + model.getClass().getCanonicalName(), e);
					}
				}
				// Stored even when null, so a later call with createIfNotExisting tries again.
				this.mvcMap.put(model, controller);
				if (model instanceof ContributedItem) {
					ContributedItem contributedItem = (ContributedItem) model;
					// Contributors are synchronised first, and contributeToContributedItem
					// registers their controllers. The recursive calls below therefore find most
					// of them cached and retry only those whose creation failed.
					contributeToContributedItem(contributedItem);
					for (ContributorItem contributorItem : contributedItem.getContributor()) {
						getController(contributorItem, createIfNotExisting, allowNoController);
					}
				}
			}
		}
		return controller;
	}

	public EObject getModel(IController controller) {
		return controller.getModel();
	}

	@SuppressWarnings("unchecked")
	public <M extends EObject, I extends ISWTControlFactory<M>> List<Object> createSWTControl(UWL location, M model, UWLInceptionManager manager) {
		List<Object> result = new ArrayList<Object>();
		List<Object> existing = new ArrayList<Object>();
		// Snapshot of the children before creation; the difference afterwards is the result.
		existing.addAll(Arrays.asList(manager.getChildren()));

		Class clazz = null;
		// A null model leaves clazz null, which makes getFactories return every SWT control
		// factory.
		if (model != null) clazz = model.getClass();

		manager.prepare();

		// EXECUTE SWTcreator
		for (ISWTControlFactory<M> factory : getFactories(ISWTControlFactory.class, clazz)) {
			try {
				factory.createGraphicalControl(location, model, manager);
			} catch (Throwable e) {
				Activator.logger.error(e);
				manager.addErrorMessage(e.toString(), new RuntimeException(e));
			}
		}

		try {
			// Runs after the SWT factories, so controller-provided controls come after theirs. For
			// a null model getController returns null and nothing is added.
			Object controller = getController(model, true);
			if (controller instanceof ISWTControlProvider) {
				((ISWTControlProvider) controller).createGraphicalControl(location, manager);
			}

			if (model instanceof ContributedItem) {
				ContributedItem contributedItem = (ContributedItem) model;
				// Contributors are synchronised again here even if getController already did it.
				contributeToContributedItem(contributedItem);
				for (ContributorItem contributorItem : contributedItem.getContributor()) {
					controller = getController(contributorItem, true);
					if (controller instanceof ISWTControlProvider) {
						((ISWTControlProvider) controller).createGraphicalControl(location, manager);
					}
				}
			}
		} catch (Throwable e) {
			Activator.logger.error(e);
			manager.addErrorMessage(e.toString(), new RuntimeException(e));
		}

		// Runs after all creation, so anything it appends, such as deferred items, is also part of
		// the result.
		manager.complete();

		{// RETURN THE ADDED CONTROLS
			result.addAll(Arrays.asList(manager.getChildren()));
			// Removes, by equals, the children that existed before; only what getChildren reports
			// is compared.
			result.removeAll(existing);
		}
		return result;
	}

	public <M extends EObject, I extends ISWTControlFactory<M>> List<Object> contributeToToolBarManager(UWL location, M model, IToolBarManager manager) {
		return contributeToContributionManager(location, model, manager);
	}

	/**
	 * Build a unique menu manager, contribute the controls of the model into
	 * it and add this menu manager at the end of the given tool bar manager.
	 */
	public <M extends EObject, I extends ISWTControlFactory<M>> List<Object> contributeToToolBarManagerGrouped(UWL location, M model, IToolBarManager manager) {
		// Wrapping the tool bar means the addLast below turns the menu manager into a single
		// drop-down tool item.
		UWLInceptionContributionManager inception = new UWLInceptionContributionManager(manager);

		// FINALLY ADD MENU MANAGER
		MenuManager menuManager = new MenuManager();
		menuManager.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.core", "icons/MENU32.PNG"));
		// The menu manager is not a tool bar, so actions without an image go into it directly.
		contributeToMenuManager(location, model, menuManager);
		inception.addLast(menuManager);

		// Only the menu manager is returned, not the items contributed inside it.
		return Arrays.asList((Object) menuManager);
	}

	public <M extends EObject, I extends ISWTControlFactory<M>> List<Object> contributeToMenuManager(UWL location, M model, IMenuManager manager) {
		return contributeToContributionManager(location, model, manager);
	}

	private <M extends EObject, I extends ISWTControlFactory<M>> List<Object> contributeToContributionManager(UWL location, M model, IContributionManager manager) {
		// A fresh inception for each call, so its deferred-action list and last-added ID start
		// empty.
		UWLInceptionContributionManager inception = new UWLInceptionContributionManager(manager);

		List<Object> res = new ArrayList<Object>();
		// Controls are built for the top-level contributed item returned by ContributionHelper,
		// not necessarily for model itself.
		res.addAll(this.createSWTControl(location, ContributionHelper.getTopLevelContributedItem(model), inception));
		return res;
	}

	/**
	 * Search all installed contributions for a {@link ContributedItem}. For each
	 * contributor without controller, create its controller through its
	 * contribution factory. Finally delete the contributors which no longer
	 * have a contribution factory.
	 */
	public void contributeToContributedItem(ContributedItem contributedItem) {
		System.out.println("FactoryManager>> Contributing to " + ModelManager.getInstance().getLabelProvider().getText(contributedItem));

		Map<String, ContributorItem> map = new HashMap<String, ContributorItem>();

		// Indexes existing contributors by ID; with duplicate IDs only the last one stays in the
		// map.
		for (ContributorItem contributorItem : contributedItem.getContributor()) {
			map.put(contributorItem.getContributionID(), contributorItem);
		}

		for (IContributionFactory factory : FactoryManager.getInstance().getFactories(IContributionFactory.class, contributedItem.getClass())) {
			ContributorItem contributor = factory.createContributor(contributedItem);
			// A contributor without an ID takes its EClass name, so a contributor of EClass X gets
			// ID X and the same factory maps to the same ID on every call.
			if (contributor.getContributionID() == null) contributor.setContributionID(contributor.eClass().getName());

			if (map.containsKey(contributor.getContributionID())) {
				System.out.println("   - " + contributor.getContributionID() + " already existing");
				// The freshly created contributor is discarded and the existing one is kept;
				// removing it from the map saves it from deletion below.
				contributor = map.remove(contributor.getContributionID());
			} else {// CREATE CONTRIBUTOR
				System.out.println("   - " + contributor.getContributionID() + " added");
				contributedItem.getContributor().add(contributor);
			}

			// create is false, so this only checks mvcMap and never recurses.
			if (getController(contributor, false) == null) {
				try {
					Activator.logger.debug(0, "FactoryManager>> Create controller for " + contributor);

					IController controller = factory.createContributorController(contributor);
					// Stored directly in mvcMap, bypassing getController and its assertion against
					// contributor controllers.
					this.mvcMap.put(contributor, controller);
				} catch (Exception e) {
					Activator.logger.error("Unable to build controller for model " + contributor.getClass().getCanonicalName(), e);
				}
			}
		}

		// DELETE NON EXISTING CONTRIBUTORS
		for (ContributorItem contributorItem : map.values()) {
			System.out.println("   - " + contributorItem.getContributionID() + " deleted");
			// What remains matched no current contribution factory. EcoreUtil.delete removes it
			// from its container and clears references to it.
			EcoreUtil.delete(contributorItem);
		}
	}
}
