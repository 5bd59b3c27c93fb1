/*
 * Coordinates loading, saving, cleanup and lookup of the EMF resources held in the ModelManager
 * editing domain's resource set. initialize creates four sub-managers and initializes each with
 * this instance. It then gives factory contributions to every ContributedItem reachable from the
 * first root, repairs unresolved proxies in each open resource and reports one combined status; a
 * non-OK status is shown in a dialog once the application window is ready. save and sweepTrashBox
 * delegate to the sub-managers in a fixed order, and the forceNextSaving flag makes the next save
 * write unmodified data. openResource, saveResource and closeResource handle single resources in
 * the shared set, and attachment listeners, keyed by object or by a shared key object, receive
 * attach and detach notifications.
 */
package org.d2002.mytrain.core.manager.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceManager;
import org.d2002.mytrain.core.manager.model.objectcontainer2.ObjectContainerManager2;
import org.d2002.mytrain.core.manager.model.preference.PreferenceManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainResourceImpl;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.util.misc.MapList;
import org.d2002.util.misc.PersistentEventNotifier;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.swt.widgets.Display;

/**
 * Listeners registered through the inherited notifier receive the "onInitialize" and
 * "onUninitialize" events by name at the end of initialize and uninitialize.
 */
public class ResourceManager extends PersistentEventNotifier<ResourceManagerListener> {
	private ExternalResourceManager externalResourceManager;
	private ObjectContainerManager2 objectContainerManager2;
	private PreferenceManager preferenceManager;
	/**
	 * Set by forceNextSaving() or by checkUnresolvedProxies after a repair; save reads and clears
	 * it, so repaired references reach disk even when nothing else changed.
	 */
	private boolean forceNextSaving = false;
	private ImportExportManager importExportManager;

	public ModelManager getModelManager() {
		return ModelManager.getInstance();
	}

	/**
	 * Until this runs, the sub-manager getters return null.
	 */
	void initialize() {

		System.out.println(">>>>>>>>>>> LOADING RESOURCES <<<<<<<<<<");

		long startTS = System.currentTimeMillis();

		// The result is discarded; the call only makes sure the factory singleton exists before
		// the sub-managers load.
		FactoryManager.getInstance();
		
		ComposedStatus res = new ComposedStatus("Chargement des ressources");

		preferenceManager = new PreferenceManager();
		externalResourceManager = new ExternalResourceManager();
		objectContainerManager2 = new ObjectContainerManager2();		
		importExportManager = new ImportExportManager();
		
		// Runs in the order preferences, external resources, object containers, import/export;
		// each returns a status that is folded into the combined one.
		res.add(preferenceManager.initialize(this));
		res.add(externalResourceManager.initialize(this));
		res.add(objectContainerManager2.initialize(this));
		res.add(importExportManager.initialize(this));

		// Requires at least one resource with at least one root object in the resource set,
		// because get(0) throws otherwise.
		Collection<EObject> list = ItemPropertyDescriptor.getReachableObjectsOfType(ModelManager.getInstance().getEditingDomain().getResourceSet().getResources().get(0).getContents().get(0), MyTrainPackage.eINSTANCE.getContributedItem());
		for (EObject cem : list) {
			FactoryManager.getInstance().contributeToContributedItem((ContributedItem) cem);
		}

		
		// Runs after the sub-managers have loaded their resources, so every open resource is
		// checked and proxies can be matched against objects in any of them.
		for (Resource r : getModelManager().getEditingDomain().getResourceSet().getResources()) {
			res.add(this.checkUnresolvedProxies(r));
		}

		res.add(Activator.logger.createINFOStatus("Chargement en %d ms", System.currentTimeMillis() - startTS));
		
		// A forced, silent save right after loading persists any proxy repair; save also clears
		// the flag.
		if (forceNextSaving) res.add(this.save(new NullProgressMonitor(), true, true));

		Activator.logger.log(res);

		// The dialog needs the active shell of the application window, so it is queued to run when
		// the platform reaches APPLICATIONWINDOW_READY rather than during loading.
		if (!res.isOK()) {
			HWPlatformManager.addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0, new Runnable() {
				@Override
				public void run() {
					ExtendedMessageDialog.openStatus(Display.getCurrent().getActiveShell(), "Chargement des resources", "Des message d'alarme ont été emis lors du chargement des ressources", 32, res);
				}
			});
		}
		
		// Fired even when loading produced errors.
		this.notifyOnIntialize();
	}

	/**
	 * Object containers are uninitialized before external resources. preferenceManager keeps its
	 * reference, so getPreferenceManager still returns it afterwards.
	 */
	public void uninitialize() throws Exception {
		
		long startTS = System.currentTimeMillis();
		
		ComposedStatus res = new ComposedStatus("Déchargement des ressources");
		
		preferenceManager.uninitialize();
		objectContainerManager2.uninitialize(); 
		externalResourceManager.uninitialize();
		importExportManager.uninitialize();
		
		objectContainerManager2 = null;
		externalResourceManager = null;
		importExportManager = null;

		res.add(Activator.logger.createINFOStatus("Déchargement en %d ms", System.currentTimeMillis() - startTS));
		
		Activator.logger.log(res);
		
		this.notifyOnUninitialize();
	}

	@Override
	public void addListener(ResourceManagerListener listener) {
		super.addListener(listener);
	}

	@Override
	public void removeListener(ResourceManagerListener listener) {
		super.removeListener(listener);
	}

	/**
	 * Only raises the flag; nothing is written until the next save call.
	 */
	public void forceNextSaving() {
		forceNextSaving = true;
	}
	
	/**
	 * monitor must not be null, or Assert throws. forced writes unmodified data too; silent=false
	 * also raises the combined status as an alarm. A pending forceNextSaving flag turns this call
	 * into a forced one and is cleared first. Sub-managers save in the order object containers,
	 * external resources, preferences.
	 */
	public IStatus save(IProgressMonitor monitor, boolean forced, boolean silent) {

		Assert.isNotNull(monitor);
		
		long startTS= System.currentTimeMillis();

		ComposedStatus res = new ComposedStatus("Sauvegarde des ressources");
		
		if (forceNextSaving) {
			forceNextSaving = false;
			forced = true;
		}
		
		if (forced) {
			res.add(Activator.logger.createINFOStatus("Force la sauvegarde des données non modifiées"));
		}

		res.add(objectContainerManager2.save(monitor, forced));
		res.add(externalResourceManager.save(monitor, forced));
		res.add(preferenceManager.save(monitor, forced));

		res.add(Activator.logger.createINFOStatus("Ressources sauvegardées en %d ms", System.currentTimeMillis() - startTS));
		
		Activator.logger.log(res);
		
		if (!silent) {
			AlarmManager3.getInstance().raiseAlarmStatus("Sauvegarde des resources", res);
		}

		return res;
	}
	
	/**
	 * Sweeps the object containers' trash, then drops unused external resources; silent is passed
	 * down, and unlike save no alarm is raised here.
	 */
	public IStatus sweepTrashBox(IProgressMonitor monitor, boolean silent) throws Exception {
		
		long startTS= System.currentTimeMillis();
		
		ComposedStatus res = new ComposedStatus("Netoyage des ressources");

		res.add(objectContainerManager2.sweepTrashBox(monitor, silent));
		res.add(externalResourceManager.cleanUnusedResources(monitor, silent));

		res.add(Activator.logger.createINFOStatus("Netoyage en %d ms", System.currentTimeMillis() - startTS));
		
		Activator.logger.log(res);
		
		return res;
	}

	public ObjectContainerManager2 getObjectContainerManager2() {
		return objectContainerManager2;
	}
	
	public ExternalResourceManager getExternalResourceManager() {
		return externalResourceManager;
	}
	
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}
	
	public ImportExportManager getImportExportManager() {
		return importExportManager;
	}

	/**
	 * Returns null when the resource has no unresolved proxy. Otherwise it sets forceNextSaving
	 * and, for each proxy, looks for a live target chosen by the form of the proxy URI, then
	 * rewrites or removes every reference to the proxy, returning a status that records each step.
	 */
	IStatus checkUnresolvedProxies(Resource resource) {

		Map<EObject, Collection<EStructuralFeature.Setting>> proxyMap = EcoreUtil.UnresolvedProxyCrossReferencer.find(resource);

		if (proxyMap.size() > 0) {
			
			
			forceNextSaving = true;
			
			ComposedStatus res = new ComposedStatus("%d références non resolues dans %s", proxyMap.size(), resource.getURI());
			
			System.out.println(proxyMap.size() + " unresolved proxy detected in " + resource.getURI());

			for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : proxyMap.entrySet()) {

				EObject oldValue = entry.getKey();
				URI uri = EcoreUtil.getURI(oldValue);
				String ID = uri.fragment();
				EObject newValue = null;
				boolean nullIsError = true;

				// Proxies with the "transcient" scheme are not looked up; newValue stays null, so
				// their references are removed without an error status.
				if (uri.scheme().equals("transcient")) {
					nullIsError = false;
				} else if (uri.fragment().startsWith("//@")) {
					// Positional fragment: read the object's ID from the backup file, then look it up
					ResourceSet resourceSet = new ResourceSetImpl();
					// The backup is read into a separate resource set so it never joins the
					// editing domain. Example: a proxy file:/data/model.xmi#//@items.3 is read
					// from file:/data/model.xmi.bak#//@items.3, the copy saveResource keeps when
					// it writes a file.
					URI uribak = uri.appendFileExtension("bak");
					res.add(Activator.logger.createINFOStatus("Recherche par bakup URI %s", uribak));
					System.out.println("Search object with bakup URI " + uribak);
					EObject objectbak = null;
					try {
						objectbak = resourceSet.getEObject(uribak, true);
					} catch (RuntimeException e) {
						// no readable backup: the proxy is unlinked below
					}
					System.out.println("Found backup object : " + objectbak);
					// With no readable backup object, ID and newValue become null and the
					// references are unlinked with an error status.
					ID = objectbak == null ? null : EcoreUtil.getID(objectbak);
					System.out.println("Backup object ID :" + ID );
					System.out.println("Search object ID " + ID);
					newValue = ID == null ? null : getObjectByID(ID);
					// Drops the loaded backup resource once its ID has been read.
					resourceSet.getResources().clear();
				} else {
					// Any other fragment is taken to be the object ID itself and searched across
					// all open resources.
					res.add(Activator.logger.createINFOStatus("Recherche par ID %s", ID));
					System.out.println("Search object ID " + ID);
					newValue = getObjectByID(ID);

				}

				// No target found: multi-valued features lose the proxy entry by its position and
				// single-valued features are unset.
				if (newValue == null) {
					
					if (nullIsError) res.add(Activator.logger.createERRORStatus("Aucun object ne correspond à l'URI %s", uri));

					for (EStructuralFeature.Setting setting : entry.getValue()) {

						res.add(Activator.logger.createINFOStatus("Alteration de la propriété %s de %s", setting.getEStructuralFeature().getName(), EMFHelper.getText(setting.getEObject())));

						if (setting.getEStructuralFeature().isMany()) {
							@SuppressWarnings("unchecked")
							List<Object> list = (List<Object>) setting.get(true);
							list.remove(list.indexOf(oldValue));
						} else {
							setting.unset();
						}
					}

				} else {
					
					// Target found: the proxy is replaced at the same list position, or set
					// directly; a failing setting is recorded as an error and the loop moves on to
					// the next one.
					res.add(Activator.logger.createINFOStatus("Correspond à %s (%s)", ID, EMFHelper.getText(newValue), EcoreUtil.getURI(newValue)));

					for (EStructuralFeature.Setting setting : entry.getValue()) {

						System.out.println("       > " + ID + " set " + setting.getEStructuralFeature().getName() + " " + setting.getEObject());
						
						try {
							if (setting.getEStructuralFeature().isMany()) {
								
								res.add(Activator.logger.createINFOStatus("Mise à jour élément de la liste %s de %s", setting.getEStructuralFeature().getName(), EMFHelper.getText(setting.getEObject())));
					
								@SuppressWarnings("unchecked")
								List<Object> list = (List<Object>) setting.get(true);
								list.set(list.indexOf(oldValue), newValue);
							} else {
								
								res.add(Activator.logger.createINFOStatus("Mise à jour élément %s de %s", setting.getEStructuralFeature().getName(), EMFHelper.getText(setting.getEObject())));
								
								setting.set(newValue);
							}
						} catch (Exception e) {
							res.add(Activator.logger.createERRORStatus("Erreur durant la mise à jour élément impossible", e));
						}
					}
				}
			}
			
			return res;
		}

		return null;
	}


	/**
	 * The URI is turned into a file path; missing parent folders are created. An existing file is
	 * loaded into the shared resource set, otherwise an empty resource is created unless
	 * createIfNotExisting is false, which throws FileNotFoundException. Any exception is added to
	 * the local status and rethrown, so the caller's status is not updated in that case.
	 */
	public Resource openResource(URI uri, boolean createIfNotExisting, boolean trackModifications, IStatus status) throws Exception {

		Resource resource = null;
		
		ComposedStatus res = new ComposedStatus("Ouverture de la resource " + uri);

		try {
			System.out.print("Open resource (uri=" + uri);

			File file = new File(uri.toFileString());

			if (!file.getParentFile().exists()) {
				res.add(Activator.logger.createINFOStatus("Creation des dossiers inférieurs"));
				file.getParentFile().mkdirs();
			}

			if (file.exists()) {
				
				res.add(Activator.logger.createINFOStatus("Lecture de la resource"));
				
				resource = getModelManager().getEditingDomain().getResourceSet().getResource(uri, true);

			} else {
				
				if (!createIfNotExisting) throw new FileNotFoundException(file.getAbsolutePath());

				res.add(Activator.logger.createINFOStatus("Creation de la resource"));
				
				resource = getModelManager().getEditingDomain().getResourceSet().createResource(uri);
				System.out.print(", created=true");
			}

		} catch (Exception e) {
			System.out.println(", exception=" + e.getLocalizedMessage() + ")");
			res.add(Activator.logger.createERRORStatus("Impossible de charger la ressource", e));
			throw e;
		}

		// Gives every contained object that implements EObjectLoadFinalize its post-load hook; a
		// newly created resource has no contents, so nothing is visited.
		TreeIterator<EObject> i = resource.getAllContents();
		while (i.hasNext()) {
			EObject eObject = i.next();
			if (eObject instanceof EObjectLoadFinalize) 
				((EObjectLoadFinalize)eObject).eLoadFinalize();
		}
			
		// Tracking is switched on only after the load hooks, so the changes they make are not
		// recorded as modifications.
		resource.setTrackingModification(trackModifications);
		System.out.print(", loaded=" + resource.isLoaded() );
		System.out.print(", tracking=" + resource.isTrackingModification());

		System.out.println(")");

		// May repair references and set forceNextSaving, so the repaired model is written on the
		// next save.
		res.add(checkUnresolvedProxies(resource));

		// A MultiStatus passed in collects the details; with any other status, or null, they are
		// logged only when not OK.
		if (status instanceof MultiStatus) {
			((MultiStatus)status).add(res);
		} else if (!res.isOK()) {
			Activator.logger.log(res);
		}
		
		return resource;
	}

	/**
	 * Returns true only when the write completed. Errors, including a resource that is not open in
	 * the editing domain, go into the status and are never thrown.
	 */
	public boolean saveResource(Resource resource, boolean forced, IStatus status) {

		boolean saved = false;

		System.out.print("Save resource (uri=" + resource.getURI());

		ComposedStatus res = new ComposedStatus("Sauvegarde de la resource %s", resource.getURI());

		try {

			if (getModelManager().getEditingDomain().getResourceSet().getResources().contains(resource)) {

				// Example: tracking on, unmodified, not forced gives an info status and no write;
				// with tracking off the resource is always written because its modified state is
				// unknown.
				if (!resource.isTrackingModification() || resource.isModified() || forced) {
					
					System.out.print(", readonly=" + getModelManager().getEditingDomain().getResourceToReadOnlyMap().get(resource));
					System.out.print(", loaded=" + resource.isLoaded());
					System.out.print(", modified=" + (forced ? "forced" : resource.isModified()));
					System.out.print(", tracking=" + resource.isTrackingModification());
					
					// Keeps one backup generation: the old .bak is deleted and the current file
					// becomes the new .bak before writing. On a first save no file exists yet, so
					// no backup is produced.
					File file = new File(resource.getURI().toFileString());
					File bakFile = new File(file.getPath() + ".bak");
					bakFile.delete();
					file.renameTo(bakFile);
					resource.save(Collections.EMPTY_MAP);
					System.out.println(", saved=completed");
					
					saved = true;
					
				} else {
					
					res.add(Activator.logger.createINFOStatus("Aucune modification détécté. Sauvegarde annulée"));
					System.out.println(", saved=canceled");
				}
			} else {
				throw new Exception("Resource not contained in the list of open ones");
			}

		} catch (Exception e) {
			System.out.println(", exception=" + e.getMessage() + ")");
			res.add(Activator.logger.createERRORStatus("Impossible de sauvegarder la ressource", e));
		}

		// Same status handling as in openResource.
		if (status instanceof MultiStatus) {
			((MultiStatus)status).add(res);
		} else if (!res.isOK()) {
			Activator.logger.log(res);
		}

		return saved;
	}

	/**
	 * Removes the resource from the shared set without saving it; throws if it is not open there.
	 */
	public void closeResource(Resource resource) throws Exception {

		System.out.print("Close resource (uri=" + resource.getURI());

		if (getModelManager().getEditingDomain().getResourceSet().getResources().contains(resource)) {
			getModelManager().getEditingDomain().getResourceSet().getResources().remove(resource);
		} else {
			throw new Exception("Resource not contained in the list of open ones");
		}

		System.out.println(")");
	}

	private void notifyOnIntialize() {
		this.notifyEvent("onInitialize");
	}

	private void notifyOnUninitialize() {
		this.notifyEvent("onUninitialize");
	}

    /**
     * Maps an object to the listeners registered for it; global listeners are kept under the all
     * key.
     */
    private MapList<EObject, IAttachementListener> attachementListenerMap = new MapList<EObject, IAttachementListener>();
    // Key under which listeners interested in every object are registered
    private EObject all = MyTrainFactory.eINSTANCE.createObjectReferenceList();
	
	public void addAttachementListener(IAttachementListener listener) {
		attachementListenerMap.putItem(all, listener);
	}
	
	public void addAttachementListener(EObject eObject, IAttachementListener listener) {
		attachementListenerMap.putItem(eObject, listener);
	}

	public void removeAttachementListener(IAttachementListener listener) {
		attachementListenerMap.removeItem(listener);
	}

	/**
	 * Outside loading, a newly attached ContributedItem gets its factory contributions here;
	 * during loading initialize does this by scanning reachable items instead. Global listeners
	 * are notified before those registered for the object.
	 */
	public void notifyAttachement(boolean isLoading, Resource resource, EObject eObject) {

		if (!isLoading && eObject instanceof ContributedItem) {
			FactoryManager.getInstance().contributeToContributedItem((ContributedItem) eObject);
		}
		
		if (attachementListenerMap.containsKey(all)) {
			for (IAttachementListener listener : attachementListenerMap.get(all)) {
				listener.notifyAttachment(isLoading, resource, eObject);
			}
		}

		if (attachementListenerMap.containsKey(eObject)) {
			for (IAttachementListener listener : attachementListenerMap.get(eObject)) {
				listener.notifyAttachment(isLoading, resource, eObject);
			}
		}
		
	}

	/**
	 * Same listener order as notifyAttachement, with no factory step.
	 */
	public void notifyDetachement(boolean isUnloading, Resource resource, EObject eObject) {

		if (attachementListenerMap.containsKey(all)) {
			for (IAttachementListener listener : attachementListenerMap.get(all)) {
				listener.notifyDetachment(isUnloading, resource, eObject);
			}
		}

		if (attachementListenerMap.containsKey(eObject)) {
			for (IAttachementListener listener : attachementListenerMap.get(eObject)) {
				listener.notifyDetachment(isUnloading, resource, eObject);
			}
		}
		
	}

    /**
     * Searches the open resources in resource-set order and returns the first hit, or null. Only
     * MyTrainResourceImpl resources support lookup; a target of another type than T fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
	public <T extends EObject> T getObjectByID(String ID) {
		for (Resource resource : ModelManager.getInstance().getEditingDomain().getResourceSet().getResources()) {
			T hit = this.<T>getObjectByID(ID, resource);
			if (hit != null) return (T) hit;
		}
		return null;    	
    }
    
    @SuppressWarnings("unchecked")
	public <T extends EObject> T getObjectByID(String ID, Resource resource) {
		
		if (resource instanceof MyTrainResourceImpl) {
			return (T) ((MyTrainResourceImpl)resource).getEObjectByID(ID);
		} else {
			return null;
		}
    }

    /**
     * Scans only what is reachable from the first root of the first resource, so it has the same
     * precondition as initialize.
     */
    public Collection<EObject> getObjectByClass(EClassifier clazz) {
		Collection<EObject> list = ItemPropertyDescriptor.getReachableObjectsOfType(ModelManager.getInstance().getEditingDomain().getResourceSet().getResources().get(0).getContents().get(0), clazz);
	   	return list;
	}

}
