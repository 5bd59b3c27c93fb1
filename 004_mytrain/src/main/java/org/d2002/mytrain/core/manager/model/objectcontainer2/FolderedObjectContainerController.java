/*
 * Keeps an object container as a tree of ObjectFolder items under one root
 * FolderedObjectContainerDescriptor, stored in folders.xmi in the directory formed by the database
 * path and the container path. load opens or creates that root. It then scans every .xmi file in
 * the same directory, moves the items of any other descriptor into the root through importItem,
 * and renames emptied files with a .bak suffix. importItem places items by folder path, skips
 * duplicate IDs and lets the subclass's acceptItem refuse items. save bumps the version and saves
 * the root's resource, and unload detaches and closes it. save and sweep report an error until
 * load has run, and a second load without unload is refused.
 */
package org.d2002.mytrain.core.manager.model.objectcontainer2;

import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.MapList;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public abstract class FolderedObjectContainerController implements IObjectContainerController {
	/** Identifiant unique du containeur */
	private String path;
	private String name;
	private String displayName;
	private ImageDescriptor imageDescriptor;
	private Image image;
	private boolean visible;
	private boolean acceptSubFolder;

	/** Données du containeur */
	private FolderedObjectContainerDescriptor model;
	/**
	 * Resource opened from folders.xmi by load and closed by unload; the root descriptor is always
	 * its first content.
	 */
	private Resource folderResource;

	/**
	 * Filled lazily by getResourceManager; once set it is never refreshed, so a collected manager
	 * makes getResourceManager return null.
	 */
	private WeakReference<ResourceManager> wrResourceManager;

	/**
	 * visible and acceptSubFolder both start true; a null displayName falls back to name, and a
	 * null imageDescriptor falls back to the plugin's folder icon.
	 */
	public FolderedObjectContainerController(String path, String name, String displayName, ImageDescriptor imageDescriptor) {
		super();
		this.path = path;
		visible = true;
		acceptSubFolder = true;
		this.name = name;
		this.displayName = displayName != null ? displayName : name;
		this.imageDescriptor = imageDescriptor != null ? imageDescriptor : org.eclipse.wb.swt.ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.core", "icons/FOLDER16.PNG");
	}

	/**
	 * Subclass rule. importItem calls it for every imported item, folders included. isValidValue
	 * calls it only for values that are neither a root descriptor nor a folder.
	 */
	public abstract boolean acceptItem(ObjectFolder folder, EObject item);

	private ResourceManager getResourceManager() {
		if (wrResourceManager == null) {
			wrResourceManager = new WeakReference<ResourceManager>(ModelManager.getInstance().getResourceManager());
		}
		return wrResourceManager.get();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public Image getImage() {
		// The image is resolved from imageDescriptor on each call; the image field is not read
		// here.
		return org.eclipse.wb.swt.ResourceManager.getImage(imageDescriptor);
	}

	public void setImage(Image image) {
		// Replaces the descriptor with one built from the given image, so getImage returns an
		// image derived from it.
		this.image = null;
		imageDescriptor = ImageDescriptor.createFromImage(image);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isAcceptSubFolder() {
		return acceptSubFolder;
	}

	public void setAcceptSubFolder(boolean acceptSubFolder) {
		this.acceptSubFolder = acceptSubFolder;
	}

	public ObjectFolder getModel() {
		return model;
	}

	/**
	 * Turns a slash path into the separator form with a leading separator, e.g. "a/b" becomes
	 * "/a/b" on Unix or "\a\b" on Windows; the leading separator yields an empty first segment
	 * that selects the root.
	 */
	public ObjectFolder getFolder(String folder, boolean createIfNotExist) {
		folder = File.separator + folder.replaceAll("/", "\\" + File.separator);
		return getObjectFolderByPath(folder, createIfNotExist);
	}

	public String getPathOfObjectFolder(ObjectFolder folder) {
		// Builds the path back up from the root, e.g. root > a > b gives "/a/b/"; a folder whose
		// container is not an ObjectFolder yields just its name plus separator.
		if (folder.equals(model)) {
			return File.separator;
		}
		if (folder.eContainer() instanceof ObjectFolder) {
			return getPathOfObjectFolder((ObjectFolder) folder.eContainer()) + folder.getName() + File.separator;
		} else {
			return folder.getName() + File.separator;
		}
	}

	public ObjectFolder getObjectFolderByPath(String path, boolean create) {
		return getObjectFolderByPath(model, path, create);
	}

	public ObjectFolder getObjectFolderByPath(ObjectFolder root, String path, boolean create) {
		// E.g. "/a/b" splits into "", "a", "b"; an input made only of separators splits into no
		// segments and falls through to the final return of root.
		String[] segments = path.split("\\" + File.separator);

		ObjectFolder folder = null;
		// The first segment is never matched by name: it only selects root. A path without a
		// leading separator therefore loses its first real name.
		for (String segment : segments) {
			if (folder != null) {
				ObjectFolder subFolder = null;
				// No break: if sibling folders share a name, the last one in the list is used.
				for (IdentifiableItem item : folder.getItems()) {
					if ((item instanceof ObjectFolder) && segment.equals(((ObjectFolder) item).getName())) {
						subFolder = (ObjectFolder) item;
					}
				}
				if (subFolder == null) {
					if (create) {
						System.out.println("Create subfolder " + segment + " under folder " + getPathOfObjectFolder(folder));
						subFolder = MyTrainFactory.eINSTANCE.createObjectFolder();
						subFolder.setName(segment);
						folder.getItems().add(subFolder);
					} else {
						// Without create, the first missing segment ends the lookup with null,
						// even if deeper segments exist.
						return null;
					}
				}
				folder = subFolder;
			} else {
				folder = root;
			}
		}

		return folder != null ? folder : root;
	}

	private File getParentFolder() {
		return new File(ModelManager.getInstance().getDatabasePath() + File.separator + getPath());
	}

	@Override
	public IStatus load() {
		long startTS = System.currentTimeMillis();
		ComposedStatus res = new ComposedStatus("Chargement containeur %s", getDisplayName());
		try {
			System.out.println(">>>>>>>>>>> LOADING FOLDERED CONTAINER : " + this);

			// Refused while a model is held; the returned status carries only this error.
			if (model != null) {
				res.add(Activator.logger.createERRORStatus("Object container already loaded"));
				return res;
			}
			// On s'assure que l'arborescence existe
			File parentFolder = getParentFolder();
			if (!parentFolder.exists()) {
				res.add(Activator.logger.createINFOStatus("Creation du r\u00e9pertoire %s ", parentFolder));
				System.out.println("Create parent folder : " + parentFolder);
				parentFolder.mkdirs();
			}

			// On charge le fichier de description
			URI foldersFileURI = URI.createFileURI(getFoldersFile().toString());
			folderResource = getResourceManager().openResource(foldersFileURI, true, true, res);
			model = null;
			// The root is reused only when it is the first content. Otherwise a fresh one with
			// version 0 and the current login as author is inserted at index 0, so it becomes
			// first.
			if ((folderResource.getContents().size() > 0) && (folderResource.getContents().get(0) instanceof FolderedObjectContainerDescriptor)) {
				model = (FolderedObjectContainerDescriptor) folderResource.getContents().get(0);
			} else {
				System.out.println("Create root element");
				model = MyTrainFactory.eINSTANCE.createFolderedObjectContainerDescriptor();
				model.setAuthor(PreferenceConstants.getLogin());
				model.setVersion(0);
				model.setCreation(new Date());
				model.setDeleted(false);
				folderResource.getContents().add(0, model);
				res.add(Activator.logger.createINFOStatus("Creation d'un containeur vierge"));
			}

			// The stored name always follows the controller's display name.
			if (!getDisplayName().equals(model.getName())) {
				model.setName(getDisplayName());
			}
			// Back-link from the model to this controller, cleared again by unload.
			model.setController(this);

			// Chargement des descripteurs
			File[] files = getParentFolder().listFiles(new FileFilter() {
				public boolean accept(File file) {
					if (file.isFile() && file.getName().endsWith(".xmi")) {
						return true;
					}
					return false;
				}
			});
			// Each file has its own try, so a failing file only adds an error status and the other
			// files still load.
			for (File resourceFile : files) {
				try {
					URI resourceURI = URI.createFileURI(resourceFile.getCanonicalPath());
					// folders.xmi is also listed, so its URI is compared to reuse folderResource
					// rather than open the file a second time.
					Resource resource = folderResource;
					if (!folderResource.getURI().equals(resourceURI)) {
						resource = getResourceManager().openResource(resourceURI, false, true, res);
					}
					if (resource.getContents().size() != 0) {
						System.out.println("Loading " + resource.getContents().size() + " descriptors");
						// Copied to an array because descriptors are removed from the resource
						// inside the loop.
						for (EObject descriptor : resource.getContents().toArray(new EObject[0])) {
							Resource owningResource = descriptor.eResource();
							// The root stays in folders.xmi untouched; every other descriptor is
							// detached from its resource before its items are moved into the root.
							if (descriptor.equals(model)) {
								// Le descripteur racine est conservé tel quel
							} else if (descriptor instanceof FolderedObjectContainerDescriptor) {
								System.out.println("Import descriptor " + EMFHelper.getText(descriptor));
								owningResource.getContents().remove(descriptor);
								// Items are copied first because adding them to a folder moves
								// them out of the descriptor's containment list.
								for (IdentifiableItem item : ((FolderedObjectContainerDescriptor) descriptor).getItems().toArray(new IdentifiableItem[0])) {
									res.add(importItem(item, (FolderedObjectContainerDescriptor) descriptor));
								}
							} else if (descriptor instanceof SingleObjectContainerDescriptor) {
								System.out.println("Migrate old format descriptor " + EMFHelper.getText(descriptor));
								owningResource.getContents().remove(descriptor);
								for (IdentifiableItem item : ((SingleObjectContainerDescriptor) descriptor).getObjects().toArray(new IdentifiableItem[0])) {
									res.add(importItem(item, (SingleObjectContainerDescriptor) descriptor));
								}
							} else if (descriptor instanceof MultipleObjectContainerDescriptor) {
								owningResource.getContents().remove(descriptor);
								// A single item, possibly null, in which case importItem returns
								// an error status.
								IdentifiableItem item = ((MultipleObjectContainerDescriptor) descriptor).getObject();
								res.add(importItem(item, (MultipleObjectContainerDescriptor) descriptor));
							} else {
								System.out.println("Unsupported descriptor format (data will be lost) " + EMFHelper.getText(descriptor));
								res.add(Activator.logger.createERRORStatus(EMFHelper.getText(descriptor) + " est de format inconnu, son contenu sera perdu"));
								owningResource.getContents().remove(descriptor);
							}
							// Checked after each descriptor: once its resource is empty, the file
							// is closed and renamed with a .bak suffix, so the .xmi filter skips
							// it on the next load.
							if (owningResource.getContents().size() == 0) {
								System.out.println("Empty resource, delete it");
								res.add(Activator.logger.createWARNINGStatus("La ressource " + owningResource.getURI() + " a \u00e9t\u00e9 effac\u00e9 apr\u00e8s integration de son contenu"));
								getResourceManager().closeResource(owningResource);
								File file = new File(owningResource.getURI().toFileString());
								System.out.println("Delete file " + file);
								if (!file.getName().endsWith(".bak")) {
									file.renameTo(new File(file.getPath() + ".bak"));
								}
								getResourceManager().forceNextSaving();
							}
						}
					} else {
						System.out.println("Empty resource, delete it");
						res.add(Activator.logger.createWARNINGStatus("La ressource %s est vide ", resourceURI));
						// A resource that was empty from the start gets the same close-and-rename
						// treatment, without forceNextSaving.
						getResourceManager().closeResource(resource);
						File file = new File(resource.getURI().toFileString());
						System.out.println("Delete file " + file);
						file.renameTo(new File(file.getPath() + ".bak"));
					}
				} catch (Throwable e) {
					e.printStackTrace();
					res.add(Activator.logger.createERRORStatus("Erreur lors de la lecture de la ressource " + resourceFile, e));
				}
			}

			System.out.println("Container details: " + this);
			res.add(Activator.logger.createINFOStatus("Containeurs %s charg\u00e9 en %d ms", getDisplayName(), System.currentTimeMillis() - startTS));
		} catch (Throwable e) {
			res.add(Activator.logger.createERRORStatus(e));
		}
		return res;
	}

	private IStatus importItem(IdentifiableItem item, ObjectContainerDescriptor descriptor) {
		if (item == null) {
			return Activator.logger.createERRORStatus("Item inconnu detect\u00e9");
		}

		System.out.println("Import " + EMFHelper.getText(item));

		ComposedStatus res2 = new ComposedStatus("Importation de " + EMFHelper.getText(item));

		// Maps a folder path, in the form getObjectFolderByPath expects, to the items to place
		// there; the empty key means the root, since "" splits into a single empty segment.
		MapList<String, IdentifiableItem> map = new MapList<String, IdentifiableItem>();
		if (item instanceof ObjectFolder) {
			// A folder moves as a whole, with its contents, under the root.
			map.putItem("", item);
		} else {
			System.out.println("Migrate");
			migrateItem(map, item);
		}

		for (Map.Entry<String, List<IdentifiableItem>> entry : map.entrySet()) {
			// Missing folders on the path are created.
			ObjectFolder folder = getObjectFolderByPath(entry.getKey(), true);
			for (IdentifiableItem subitem : entry.getValue()) {
				System.out.println("Import element " + EMFHelper.getText(subitem) + " in folder " + entry.getKey());
				res2.add(Activator.logger.createINFOStatus("Ajout de " + EMFHelper.getText(subitem) + " " + EcoreUtil.getID(subitem) + " dans le dossier " + getPathOfObjectFolder(folder)));
				// On s'assure de ne pas cree un doublon d'Id
				if (getResourceManager().getObjectByID(subitem.getId(), model.eResource()) != null) {
					System.out.println("Duplicated ID " + subitem.getId());
					res2.add(Activator.logger.createERRORStatus("Duplication de l'ID %s", subitem.getId()));
					continue;
				}

				// Rejected items are likewise left out, with an error status.
				if (acceptItem(folder, subitem)) {
					folder.getItems().add(subitem);
				} else {
					System.out.println("Rejected by container");
					res2.add(Activator.logger.createERRORStatus("Item " + EMFHelper.getText(subitem) + " non accept\u00e9 par le container"));
				}
			}
		}
		return res2;
	}

	/**
	 * Default placement puts every item at the root; subclasses can override this to spread items
	 * over several folder paths.
	 */
	protected void migrateItem(MapList<String, IdentifiableItem> map, IdentifiableItem item) {
		map.putItem("", item);
	}

	@Override
	public IStatus unload() {
		System.out.println(">>>>>>>>>>> UNLOADING FOLDERED CONTAINER : " + this);
		ComposedStatus res = new ComposedStatus("D\u00e9chargement containeur %s", getDisplayName());
		try {
			if (model == null) {
				res.add(Activator.logger.createERRORStatus("Object container not loaded"));
				return res;
			}
			// The controller link is cleared before the model is dropped, then folderResource is
			// closed; a later unload is refused because model is null.
			model.setController(null);
			model = null;
			getResourceManager().closeResource(folderResource);

		} catch (Exception e) {
			res.add(Activator.logger.createERRORStatus(e));
		}
		return res;
	}

	/**
	 * Sauvegarde le containeur d'objets
	 * @param monitor : barre de progression
	 * @param forced : oblige la sauvegarde, cad incrémente la version du containeur
	 * @return etat de l'operation
	 */
	@Override
	public IStatus save(IProgressMonitor monitor, boolean forced) {
		System.out.println(">>>>>>>>>>> SAVING FOLDERED CONTAINER : " + this);
		long startTS = System.currentTimeMillis();
		ComposedStatus res = new ComposedStatus("Sauvegarde containeur %s", getDisplayName());
		if (model == null) {
			// Returns a bare error status, not the composed one.
			return Activator.logger.createERRORStatus("Object container not loaded");
		}
		try {
			monitor.beginTask("Sauvegarde " + getDisplayName(), 1);
			monitor.subTask("Sauvegarde " + model.eResource().getURI());
			// The version is bumped when the resource reports edits, or when it does not track
			// modifications so isModified cannot reveal them, or when forced; e.g. version 3
			// becomes 4.
			if (model.eResource().isModified() || !model.eResource().isTrackingModification() || forced) {
				model.setVersion(model.getVersion() + 1);
				model.setModification(new Date());
				model.setAuthor(PreferenceConstants.getLogin());
			}
			// The details are printed only when the resource manager reports that it saved.
			if (getResourceManager().saveResource(model.eResource(), forced, res)) {
				System.out.println("Container details: " + this);
			}
			monitor.worked(1);
			res.add(Activator.logger.createINFOStatus("Containeurs %s sauvegard\u00e9 en %d ms", getDisplayName(), System.currentTimeMillis() - startTS));
		} catch (Throwable e) {
			res.add(Activator.logger.createERRORStatus(e));
		}
		return res;
	}

	@Override
	public int requireSweep() {
		return 0;
	}

	@Override
	public IStatus sweep(IProgressMonitor monitor) {
		if (model == null) {
			return Activator.logger.createERRORStatus("Object container not loaded");
		}
		return Status.OK_STATUS;
	}

	/**
	 * Root descriptors are always refused, folders follow acceptSubFolder, and anything else goes
	 * to acceptItem; feature is ignored.
	 */
	@Override
	/**
	* Test if an item can be added to this container
	 */
	public boolean isValidValue(ObjectFolder folder, EObject value, EStructuralFeature feature) {
		// Root ?
		if (value instanceof FolderedObjectContainerDescriptor) {
			return false;
		}

		// ObjectFolder ?
		if (value instanceof ObjectFolder) {
			return acceptSubFolder;
		}

		return acceptItem(folder, value);
	}

	private File getFoldersFile() {
		// This file also matches the .xmi filter in load, where it is recognised by URI.
		return new File(getParentFolder() + File.separator + "folders.xmi");
	}

	@Override
	public String toString() {
		// Three forms: unloaded, deleted, or the full form with the version, author and dates.
		if (model == null) {
			return String.format("%s (path=%s, dn=%s%s, unloaded)", getName(), getPath(), getDisplayName(), isVisible() ? "" : "(hidden)");
		}
		if (model.isDeleted()) {
			return String.format("%s (path=%s, dn=%s%s, deteled)", getName(), getPath(), getDisplayName(), isVisible() ? "" : "(hidden)");
		}
		return String.format(
				"%s (path=%s, dn=%s%s, version=%d, author=%s, created=%s, modified=%s)",
				getName(), getPath(),
				getDisplayName(),
				isVisible() ? "" : "(hidden)",
				model.getVersion(),
				model.getAuthor(),
				model.getCreation(), model.getModification());
	}
}
