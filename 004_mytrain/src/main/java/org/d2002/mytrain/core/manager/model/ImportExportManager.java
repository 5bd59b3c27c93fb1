/*
 * Moves MyTrain data in and out of zip archives: the whole database, resource libraries and
 * bundles of items with the resources they reference. Imports read the archive's properties first
 * and dispatch on its type. Item and database exports are two-step: a request is prepared and a
 * URL is opened on the client, and the ArchiveServiceHandler later calls serviceExport to stream
 * the zip. Pending item exports are kept in exportItemMap under a random request id between those
 * two steps. initialize must run before anything else, since it sets the weak resource manager
 * reference and creates that map.
 */
package org.d2002.mytrain.core.manager.model;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.EqualityDifference;
import org.d2002.mytrain.core.emf.MyEqualityHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHandle;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.FileResourceHandle;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.RegistrationPolicy;
import org.d2002.mytrain.core.manager.model.objectcontainer2.FolderedObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.ZipHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Holds per-instance state (manager reference, pending export requests, service handler), so every
 * call must go through the same initialized instance that the ArchiveServiceHandler calls back
 * into.
 */
public class ImportExportManager {

	/**
	 * Archive type values compared against the type read from the archive properties; RESOURCES is
	 * also the folder prefix of resource entries inside item archives.
	 */
	public static final String DATABASE = "database";
	public static final String RESOURCES = "resources";
	public static final String ITEMS = "items";
	/**
	 * Created only when running under RAP, so it stays null elsewhere and every URL-based export
	 * needs RAP.
	 */
	private ArchiveServiceHandler archiveServiceHandler;

	/**
	 * Returns an empty composed status. The weak reference means this object never keeps the
	 * resource manager alive. Recreating the map drops any export requests still pending.
	 */
	public IStatus initialize(ResourceManager resourceManager)
	{
		ComposedStatus res = new ComposedStatus("Creation moteur import/export");
		this.resourceManagerWR = new WeakReference<ResourceManager>(resourceManager);
		exportItemMap = new HashMap<String, ItemExportRequest>();
		if( CrossPlatformHelper.isRAP() )
		{
			archiveServiceHandler = new ArchiveServiceHandler();
			archiveServiceHandler.register();
		}
		return res;
	}
	
	/**
	 * Requires a prior initialize, because the map must exist. Pending item exports are lost, so
	 * their URLs then get the invalid request error from serviceExport.
	 */
	public void uninitialize()
	{
		exportItemMap.clear();
		if( CrossPlatformHelper.isRAP() )
		{
			archiveServiceHandler.unregister();
		}
	}

	/**
	 * Returns null once the referenced manager has been collected.
	 */
	public ResourceManager getResourceManager()
	{
		return resourceManagerWR.get();
	}
	
	public ArchiveServiceHandler getArchiveServiceHandler() {
		return archiveServiceHandler;
	}

	/**
	 * Routes on the archive's declared type. A resource library import always uses the default
	 * maximum image size and a fresh registration policy. Any other type value yields an error
	 * status, not an exception.
	 */
	public IStatus importFile( IProgressMonitor monitor, File archive, boolean silent) throws Exception
	{
		monitor.beginTask("Detection du type d'archive",-1);
		Properties properties = MyTrainZipHelper.unzipProperties(monitor, archive, "librairie de resource");
		String type = MyTrainZipHelper.getResourceType(properties);
		if( DATABASE.equals(type) )
		{
			return importDatabase( monitor, archive, silent);
		}
		else
		if( RESOURCES.equals(type) )
		{
			RegistrationPolicy policy = new RegistrationPolicy(monitor);
			return importResourceArchive(monitor, archive, ExternalResourceHelper.DEFAULT_MAXIMAGESIZE, policy);
		}
		else
		if( ITEMS.equals(type) )
		{
			return importItems(monitor, archive);
		}
		else
		{
			return Activator.logger.createERRORStatus("Cette archive de type '%s' n'est pas supportée",MyTrainZipHelper.getResourceType(properties)); 
		}
	}

	/**
	 * Restores a full database archive by wiping the database folder and extracting the zip in its
	 * place, with the resource manager shut down in between.
	 */
	public IStatus importDatabase( IProgressMonitor monitor, File archive, boolean silent) throws Exception 
	{
		Properties properties = MyTrainZipHelper.unzipProperties(monitor, archive, "Archive MyCube");
		if( ! MyTrainZipHelper.checkResourceType(properties, DATABASE))
		{
			return Activator.logger.createERRORStatus("Cette archive de type '%s' n'est pas une database valide",MyTrainZipHelper.getResourceType(properties)); 
		}
		if( properties == null )
		{
			return Status.CANCEL_STATUS;
		}
		// Appending "." and canonicalizing gives a normalized absolute folder, so later prefix
		// comparisons work on resolved paths only.
		File databaseDir = new File(ModelManager.getInstance().getDatabasePath(), ".").getCanonicalFile();
		// The trailing separator keeps sibling folders out. With a database at /data/db, an entry
		// resolving to /data/dbx/f does not start with "/data/db/" and is rejected.
		String databaseDirPrefix = databaseDir.getPath().endsWith(File.separator) ? databaseDir.getPath() : databaseDir.getPath() + File.separator;
		// A first pass reads only entry names, so a bad entry aborts the import before any
		// existing data is deleted. Extraction later opens a second stream.
		ZipInputStream entryScan = new ZipInputStream( new FileInputStream(archive) );
		try
		{
			ZipEntry entry;
			while( (entry = entryScan.getNextEntry()) != null )
			{
				// An entry such as "../x" resolves to /data/x, which is neither the folder itself
				// nor under its prefix, so the whole import stops with an error.
				File target = new File(databaseDir, entry.getName()).getCanonicalFile();
				if( ! target.equals(databaseDir) && ! target.getPath().startsWith(databaseDirPrefix) )
				{
					return Activator.logger.createERRORStatus("Entrée d'archive invalide : '%s'", entry.getName());
				}
			}
		}
		finally
		{
			entryScan.close();
		}
		// Answering no leads to the partial-import branch, which only shows an error and cancels.
		boolean overwrite = LongProcessingHelper.openQuestion(monitor, "Import/Restoration d'une archive", "Voulez vous ecrasser les données existantes");
		if( overwrite)
		{
			// silent skips only this second confirmation and the final success message; the
			// overwrite question above is always asked.
			if( ! silent &&  ! LongProcessingHelper.openConfirm(monitor, "Restoration des données",
						"Toute vos données actuelles vont être éffacées. Voulez-vous continuer"))
			{
				LongProcessingHelper.openWarning(monitor, "Restoration des données", "Restoration des données annulée par l'utilisateur");
				return Status.CANCEL_STATUS;
			}				
			
			// The manager is shut down on the UI thread before the folder is deleted, and
			// restarted only after extraction. This means it never runs against a half-replaced
			// database.
			monitor.beginTask("Fermeture du gestionnaire de resources", -1);
			LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
				public Object run(Shell shell) throws Exception {
					getResourceManager().uninitialize();
					return null;
				}
			});
			
			monitor.beginTask("Supression des données existantes", -1);
			Misc.deleteFile(ModelManager.getInstance().getDatabasePath(), false);
			monitor.beginTask("Import des données", -1);
			FileInputStream fis = new FileInputStream(archive);
			ZipInputStream zis = new ZipInputStream( fis );
			// Extracts every entry into the database folder except MYTRAIN.txt.
			ZipHelper.unzipFile(monitor, ModelManager.getInstance().getDatabasePath(), zis,
					Arrays.asList("MYTRAIN.txt"));
			HWPlatformManager.getInstance().savePlatformProperties();
			HWPlatformManager.getInstance().saveProperties();

			monitor.beginTask("Reouverture du gestionnaire de resources", -1);
			LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
				public Object run(Shell shell) throws Exception {
					ModelManager.getInstance().getResourceManager().initialize();
					return null;
				}
			});
			if( ! silent )
				LongProcessingHelper.openInformation(monitor, "Import ...", "Import terminé avec succes");
			return Status.OK_STATUS;
		}
		else
		{
			LongProcessingHelper.openError(monitor, "Import partiel des données", "Import partiel non implementé dans cette version");
			return Status.CANCEL_STATUS;
		}
	}

	/**
	 * With no resources, it opens the database download URL in the client browser through RWT. The
	 * zip itself is built later, when that URL reaches serviceExport with the DATABASE type.
	 * Passing any resource returns an error status instead.
	 */
	public IStatus exportDatabase( IProgressMonitor monitor, boolean silent, Resource... resources) throws Exception 
	{
		if( resources.length == 0 )
		{
			LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
				public Object run(Shell shell) throws Exception {
					String url = getArchiveServiceHandler().getDatabaseURL();
					UrlLauncher launcher = RWT.getClient().getService(UrlLauncher.class);
					launcher.openURL(url);
					return null;
				}
			});
			// The status is returned as soon as the URL is opened, before the download has
			// happened.
			return Activator.logger.createINFOStatus("Export de la base de donnée complété avec succes");
		}
		else
		{
			return Activator.logger.createERRORStatus("Export partiel des données : %s", "Export partiel non implementé dans cette version");
		}
	}

	/**
	 * Imports a standalone resource library into the category named by its "category" property. It
	 * then reports the file counters that FileResourceHandle updates during registration.
	 */
	public IStatus importResourceArchive( IProgressMonitor monitor, File archive, Dimension maxImageSize, RegistrationPolicy policy ) throws Exception 
	{
		System.out.println("Importing resource library : "+archive+" with "+policy+" policy.");
		monitor.beginTask("Import dans la librairie de resources", -1);
		// extraction des propietes
		Properties properties = MyTrainZipHelper.unzipProperties(monitor, archive, "librairie de resource");
		if( ! MyTrainZipHelper.checkResourceType(properties, RESOURCES))
		{
			return Activator.logger.createERRORStatus("Cette archive de type '%s' n'est pas une resources valide",MyTrainZipHelper.getResourceType(properties)); 
		}
		if( properties == null )
		{
			return Status.CANCEL_STATUS;
		}
		// extraction du chemin de base
		String baseCategory = new File(properties.getProperty("category","")).getPath();
		// The target category must already exist; the false flag means it is not created, and the
		// import is cancelled with a message.
		if( ModelManager.getInstance().getResourceManager().getExternalResourceManager().getExternalResourceCategory(baseCategory, false) == null )
		{
			LongProcessingHelper.openError(monitor, "Import dans la librairie de resources","Categorie inconnue : '%s'", baseCategory);
			return Status.CANCEL_STATUS;
		}
		IStatus res = importResourcesOfArchive(monitor, archive, baseCategory, "", maxImageSize, policy);
		if( res.isOK() )
		{
			// "Moved" is the sum of the three signature-related replacement counters.
			LongProcessingHelper.openInformation(monitor, "", "%d resources importés\n   - %d créés\n   - %d remplacés\n   - %d déplacés",
					FileResourceHandle.importedFileCount,FileResourceHandle.createdFileCount,FileResourceHandle.existingFileReplacementCount,
					FileResourceHandle.existingSignatureReplacementCount+
					FileResourceHandle.existingSignatureReplacementByFileCount+
					FileResourceHandle.existingFileReplacementBySignatureCount);
		}
		return res;
	}

	/**
	 * Registers every file entry of the archive that lies under zipFolder, placing it under
	 * baseCategory. It then saves the external resource library once.
	 */
	public IStatus importResourcesOfArchive( IProgressMonitor monitor, File archive, final String baseCategory, final String zipFolder, final Dimension maxImageSize, final RegistrationPolicy policy ) throws Exception
	{
		final ComposedStatus status = new ComposedStatus("Import dans la librairie de resources");
		
		// The counters are static fields of FileResourceHandle. Resetting them here makes the
		// totals below cover this archive only.
		FileResourceHandle.existingSignatureReplacementCount = 0;
		FileResourceHandle.existingFileReplacementCount = 0;
		FileResourceHandle.existingSignatureReplacementByFileCount = 0;
		FileResourceHandle.existingFileReplacementBySignatureCount = 0;
		FileResourceHandle.importedFileCount = 0;
		FileResourceHandle.createdFileCount = 0;
		
		FileInputStream fis = new FileInputStream(archive);
		ZipInputStream zis = new ZipInputStream( fis );
		ZipHelper.unzipFile(zis, new ZipHelper.IZipVisitor()
		{
			public OutputStream visit(String fileName, ZipEntry entry, ZipInputStream zis)
			{
				// Skips directories, the MYTRAIN.txt entry and anything outside zipFolder. An
				// empty zipFolder matches every entry.
				if( fileName.startsWith(zipFolder) && ! fileName.equals("MYTRAIN.txt") && ! entry.isDirectory() )
				{
					if( zipFolder.length() > 0 )
					{
						// When zipFolder lacks a trailing separator, one extra character is
						// dropped. With zipFolder "resources" and entry "resources/img/a.png", the
						// result is "img/a.png".
						if( zipFolder.endsWith(File.separator))
							fileName = fileName.substring(zipFolder.length());
						else
							fileName = fileName.substring(zipFolder.length()+1);
					}
					monitor.subTask(fileName);
					File file = new File(fileName);
					// With baseCategory "Textures", "img/a.png" becomes "Textures/img/a.png". The
					// entry is then registered under name "a.png" and parent "Textures/img".
					if( baseCategory.length() > 0 )
						file = new File(new File(baseCategory), fileName);

					try
					{
						// Reads the current entry directly from the shared zip stream, so
						// registration must consume it before the helper moves to the next entry.
						ModelManager.getInstance().getResourceManager().getExternalResourceManager().registeFromInputStream(zis, file.getName(), file.getParent(), maxImageSize, policy);
					}
					catch (Exception e)
					{
						// A failing file is reported in a dialog and the loop goes on. These
						// failures are not added to the returned status.
						e.printStackTrace();
						LongProcessingHelper.openError(monitor, "Import dans la librairie de resources",
								"Erreur durant l'import du fichier '%s'\n%s",fileName,e.toString());
					}
				}
				return null;
			}
		});
		
		// The library is saved once after all entries, not per file.
		status.add(ModelManager.getInstance().getResourceManager().getExternalResourceManager().save(monitor, false));
		status.add(Activator.logger.createINFOStatus("%d resources importés",FileResourceHandle.importedFileCount)); 
		status.add(Activator.logger.createINFOStatus("%d resources créés",FileResourceHandle.createdFileCount)); 
		status.add(Activator.logger.createINFOStatus("%d resources remplacés",FileResourceHandle.existingFileReplacementCount)); 
		status.add(Activator.logger.createINFOStatus("%d resources déplacés",FileResourceHandle.existingSignatureReplacementCount+
				FileResourceHandle.existingSignatureReplacementByFileCount+
				FileResourceHandle.existingFileReplacementBySignatureCount)); 
		return status;
	}
	/**
	 * Imports every file found under the "_import" folder of the resource repository, using each
	 * file's subfolder as its category path. The monitor may be null.
	 */
	public IStatus importResourceBucket( IProgressMonitor monitor, Dimension maxImageSize, RegistrationPolicy policy ) throws Exception 
	{
		if( monitor != null )
		{
			monitor.beginTask("Scanning bucket",-1);
		}
		File rep;
		File bucket;
		rep = ModelManager.getInstance().getResourceManager().getExternalResourceManager().getRepositoryPath();
		bucket = new File(rep,"_import");
		// The bucket folder is created if missing, so an absent bucket surfaces as the
		// empty-folder exception below rather than as a null listing.
		bucket.mkdirs();
		
		if( bucket.listFiles().length == 0 )
		{
			throw new Exception("external resource bucket folder is empty:\n"+bucket.getCanonicalPath());
		}
		List<File> files = new ArrayList<File>(); 
		List<File> folders = new ArrayList<File>(); 
		// The length of the bucket path plus one separator. For /repo/_import it is 14, so
		// "/repo/_import/cars/" becomes "cars/" and a file at the bucket root gets "".
		int lenroot = bucket.getAbsolutePath().length()+1;
		scanFiles(files, bucket);

		if( monitor != null )
		{
			monitor.beginTask("Import des resources externes",files.size());
		}
		for (File file : files)
		{
			if( monitor != null )
			{
				monitor.subTask("Fichier "+file.getAbsolutePath().substring(lenroot));
			}
			// The category argument is the parent folder relative to the bucket and always ends
			// with a separator unless empty. Imported files are left in the bucket.
			ModelManager.getInstance().getResourceManager().getExternalResourceManager().registeFromFile(file, (file.getParentFile().getAbsolutePath() + File.separator).substring(lenroot), maxImageSize, policy);
			if( monitor != null )
			{
				monitor.worked(1);
			}
		}
		// Saves the library once after all files.
		return ModelManager.getInstance().getResourceManager().getExternalResourceManager().save(monitor, false);
	}

	/**
	 * Collects a folder's files before descending into its subfolders, giving a depth-first list
	 * where each folder's own files come first.
	 */
	private void scanFiles( List<File> files, File folder )
	{
		for (File file : folder.listFiles())
		{
			if( file.isFile() )
			files.add(file);
		}
		for (File file : folder.listFiles())
		{
			if( file.isDirectory() )
			scanFiles(files, file);
		}
	}
	
	/**
	 * Builds a long-running action that exports the controller's model. The model must be an
	 * IdentifiableItem or the cast fails when the action runs.
	 */
	public Action buildExportItemAction( final AbstractController<?> controler) {
		String text = "Export vers la communauté";
		LongProcessingAction action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				return exportItems(monitor, (IdentifiableItem) controler.getModel());
			}
		};
		action.setText(text);
		action.setDescription("Export cet objet ainsi que les resources associé afin de la partager avec les autres membres de la communauté.");
		action.setImageDescriptor(org.eclipse.wb.swt.ResourceManager.getPluginImageDescriptor(
				"org.d2002.mytrain.core", "/icons/EXPORT32.PNG"));
		return action;
	}	
	
	
    /**
     * Entry name of the XML model in item archives. It is also used to build a file URI under the
     * database path, but the content is only loaded from and saved to streams.
     */
    public static final String ITEMS_FILE = "items.xml";
	public static final String TITLE_IMPORT = "Import";
    
	
	/**
	 * Imports an item archive in a fixed order. Bundled file resources are registered first, so
	 * signatures can be resolved. The exported resources are then mapped onto library descriptors,
	 * and only after that are items placed or merged.
	 */
	public IStatus importItems( final IProgressMonitor monitor, File archive ) throws Exception
	{
		ComposedStatus status = new ComposedStatus("Import d'objet");
		Properties properties = MyTrainZipHelper.unzipProperties(monitor, archive, "Archive MyCube");
		if( ! MyTrainZipHelper.checkResourceType(properties, ITEMS))
		{
			return Activator.logger.createERRORStatus("Cette archive de type '%s' n'est pas un objet valide",MyTrainZipHelper.getResourceType(properties)); 
		}
		if( properties == null )
		{
			return Status.CANCEL_STATUS;
		}

		try
		{
			RegistrationPolicy policy = new RegistrationPolicy(monitor);
			// Takes only entries under the "resources" folder, without image size limit and
			// without a base category, matching the entry names written by serviceExport.
			status.add(importResourcesOfArchive(
					monitor, archive, "", RESOURCES, ExternalResourceHelper.NO_MAXIMAGESIZE, policy ));
			InputStream itemFile = ZipHelper.unzipFile(archive, ITEMS_FILE);
			ResourceSet resourceSet = new ResourceSetImpl();
			Resource resource = resourceSet.createResource(URI.createFileURI(new File(ModelManager.getInstance().getDatabasePath(), ITEMS_FILE).getAbsolutePath()));
			resource.load(itemFile, Collections.EMPTY_MAP);
			// The loaded resource must hold an ExportItems root as its first content.
			ExportItems exportItems = (ExportItems)resource.getContents().get(0);
			
			// replacing resource by ressource signature
			for (ExportedResource exportedResource : exportItems.getExportedResource())
			{
				// si c'est une resources de fichier, elle peut déjà exister
				if( exportedResource.getResource() instanceof FileResourceDescriptor )
				{
					FileResourceDescriptor frd = (FileResourceDescriptor) exportedResource.getResource(); 
					// File resources are matched by signature, not id. References from the loaded
					// items are redirected to the library descriptor, or set to null with an error
					// when the signature is unknown.
					ExternalResourceHandle existingResource = getResourceManager().getExternalResourceManager().getExternalResourceHandleBySignature(frd.getSignature());
					if( existingResource == null )
					{
						status.add(Activator.logger.createERRORStatus("Impossible de trouver la resource signée %s", frd.getSignature()));
						EMFHelper.replaceObject(exportedResource.getResource(), null, resourceSet );
					}
					else
					{
						EMFHelper.replaceObject(exportedResource.getResource(), existingResource.getDescriptor(), resourceSet );
					}
				}
				else
				{
					// c'est une resources procédurale
					ExternalResourceHandle existingResource = getResourceManager().getExternalResourceManager().getExternalResourceHandleByID(exportedResource.getResource().getId());
					boolean add = true;
					if( existingResource != null )
					{
						// la resource procédurale existe déjà
						MyEqualityHelper eh = new MyEqualityHelper();
						// An identical descriptor is reused. A different one gets a fresh UUID and
						// is added alongside, leaving the existing descriptor untouched.
						if( eh.equals(exportedResource.getResource(), existingResource.getDescriptor()))
						{
							// il s'agit de la même, on remplace
							add = false;
							EMFHelper.replaceObject(exportedResource.getResource(), existingResource.getDescriptor(), resourceSet );
						}
						else
						{
							// la resource diffère, mais ce n'es pas une ressource signé donc pas possible de la stocker
							// on la rename et on l'import
							exportedResource.getResource().setId(UUID.randomUUID().toString());
						}
					}
					if( add )
					{
						// The category is created if missing (true flag) before the descriptor is
						// added and registered.
						ExternalResourceCategory cat = getResourceManager().getExternalResourceManager().getExternalResourceCategory(exportedResource.getPath(),true);
						cat.getDescriptors().add(exportedResource.getResource());
						getResourceManager().getExternalResourceManager().registerFromDescriptor(exportedResource.getResource());
					}
				}
			}
			// Run after all remapping, so it reports references still left unresolved in the
			// loaded items.
			status.add(getResourceManager().checkUnresolvedProxies(resource));
			
			for (ExportedItem exportedItem : exportItems.getExportedItem())
			{
				System.out.println(exportedItem.getItem().getId()+" "+EMFHelper.getText(exportedItem.getItem()));
				// Items are matched by id against the whole database.
				IdentifiableItem existingItem = (IdentifiableItem)ModelManager.getInstance().getResourceManager().getObjectByID(exportedItem.getItem().getId());
				if( existingItem != null )
				{
					System.out.println("Existing in "+existingItem.eResource().getURI());
					MyEqualityHelper eh = new MyEqualityHelper();
					// Transient features are left out of the comparison, so only persisted
					// differences trigger the question.
					eh.ignoreTranscient = true;
					if( ! eh.equals(exportedItem.getItem(), existingItem))
					{
						// Shows the list of detected differences and three buttons whose index
						// drives the switch below.
						ExtendedMessageDialog.MessageDialogAnswer<Boolean> action = LongProcessingHelper.openQuestion(monitor, TITLE_IMPORT, EMFHelper.getText(exportedItem.getItem())+" existe déjà dans la base de donnée", 3,
								new QuestionCustomAreaAbstract<Boolean>() {
									@Override
									public Control createCustomArea(Composite parent) {
										ListViewer viewer = new ListViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
										GridData layoutData = new GridData(GridData.FILL_BOTH);
										layoutData.heightHint = 200;
										viewer.getList().setLayoutData(layoutData);
										for (EqualityDifference dif : eh.getDifferences())
										{
											viewer.add(dif.toString());
										}
										response = true;
										return null;
									}
									@Override
									protected String[] getButtonLabels() {
										return new String[]{"Remplacer","Ignorer","Dupliquer"};
									}
								});
						// Index 0 replaces and index 2 duplicates. Any other result, including
						// button 1, is handled as ignore.
						switch(action.getPressedButton())
						{
						case 0:
							IStatus itemStatus = importItem(monitor, exportedItem, existingItem);
							status.add(itemStatus);
							break;
						case 2:
							// dupliquer
							exportedItem.getItem().setId(UUID.randomUUID().toString());
							status.add(importItem(monitor, exportedItem, null));
							break;
						default:
							status.add(Activator.logger.createINFOStatus("Objet %s ignoré",EMFHelper.getText(exportedItem.getItem())));
							// References to the archive copy are redirected to the existing item
							// in both the editing domain and the archive resource set. Other
							// imported items that referred to it then link to the database item.
							EMFHelper.replaceObject(exportedItem.getItem(), existingItem, ModelManager.getInstance().getEditingDomain().getResourceSet());
							EMFHelper.replaceObject(exportedItem.getItem(), existingItem, resourceSet);
							break;
						}
					}
					else
					{
						status.add(Activator.logger.createINFOStatus("Objet %s non importé car identique à l'existant",EMFHelper.getText(existingItem)));
						EMFHelper.replaceObject(exportedItem.getItem(), existingItem, ModelManager.getInstance().getEditingDomain().getResourceSet());
						EMFHelper.replaceObject(exportedItem.getItem(), existingItem, resourceSet);
					}
				}
				else
				{
					status.add(importItem(monitor, exportedItem, null));
				}
			}
		}
		catch (Throwable e) {
			return Activator.logger.createERRORStatus("Archive incorrecte",e);
		}
		LongProcessingHelper.openActionStatus(monitor, status.getMessage(), status, true);
		return status;
	}

	/**
	 * Places an imported item into its container folder. When existingItem is given, the new item
	 * replaces it.
	 */
	public IStatus importItem(IProgressMonitor monitor, ExportedItem exportedItem, IdentifiableItem existingItem) throws Exception {
		ComposedStatus status = new ComposedStatus(IStatus.INFO, "Import de "+EMFHelper.getText(exportedItem.getItem()));
		if( existingItem != null )
		{
			status.add(Activator.logger.createINFOStatus("Remplacement de l'élément existant : %s",EMFHelper.getText(existingItem)));
			// Existing references in the editing domain are first redirected to the new item, then
			// the old one is deleted with its remaining references.
			EMFHelper.replaceObject(existingItem, exportedItem.getItem(), ModelManager.getInstance().getEditingDomain().getResourceSet());
			EcoreUtil.delete(existingItem, true);
		}

		// put new item
		FolderedObjectContainerController oc = (FolderedObjectContainerController) getResourceManager().getObjectContainerManager2().getObjectContainerByName(exportedItem.getContainerName());
		if( oc == null )
		{
			status.add(Activator.logger.createERRORStatus("Impossible de trouver le containeur "+exportedItem.getContainerName()));
			return status;
		}
		// The true flag creates the stored folder path if it does not exist yet.
		ObjectFolder folder = oc.getObjectFolderByPath(exportedItem.getPath(), true);
		folder.getItems().add(exportedItem.getItem());
		return status;
	}

	/**
	 * One pending item export: the id used in the download URL and the ExportItems model being
	 * filled.
	 */
	class ItemExportRequest
    {
    	String rid;
    	String msg;
    	ExportItems export;
    	
    	/**
    	 * Returns the single exported copy of a descriptor, matched by id. Every reference to the
    	 * same descriptor therefore points to one copy, which records its category path.
    	 */
    	ExportedResource addResource( ExternalResourceDescriptor erd )
    	{
			ExportedResource exportedResource;
			for (ExportedResource exi : export.getExportedResource())
			{
				if( exi.getResource().getId().equals(erd.getId()) )
				{
					System.out.println("Resource "+erd.getId()+" already exported");
					return exi;
				}
			}
			System.out.println("Exporting Resource "+erd.getId());
			exportedResource = MyTrainFactory.eINSTANCE.createExportedResource();
			
			exportedResource.setPath(ExternalResourceHelper.getCategoryPath(erd));
			exportedResource.setResource((ExternalResourceDescriptor) EcoreUtil.copy(erd));
			export.getExportedResource().add(exportedResource);
			return exportedResource;
    	}
    	
    	/**
    	 * Linear lookup by item id; null when the item is not exported yet.
    	 */
    	ExportedItem getExportedItem(IdentifiableItem item )
    	{
			for (ExportedItem exi : export.getExportedItem())
			{
				if( exi.getItem().getId().equals(item.getId()) )
				{
					return exi;
				}
			}
			return null;
    	}
    	
    	/**
    	 * Adds a copy of the item, then rewires the copy's outgoing references. Resource
    	 * descriptors get exported copies, referenced items are exported on request, and any other
    	 * reference is noted in the item message. It returns null, adding nothing, when the item
    	 * has no container.
    	 */
    	ExportedItem addItem(IProgressMonitor monitor, IdentifiableItem item)
    	{
			ExportedItem exportedItem;
			// The duplicate check also ends recursion on cyclic references, because the item is
			// added to the export before its references are walked.
			for (ExportedItem exi : export.getExportedItem())
			{
				if( exi.getItem().getId().equals(item.getId()) )
				{
					System.out.println("Item "+item.getId()+" already exported");
					return exi;
				}
			}
			System.out.println("Exporting item "+item.getId());
			exportedItem = MyTrainFactory.eINSTANCE.createExportedItem();

			IObjectContainerController oc = getResourceManager().getObjectContainerManager2().getObjectContainer(item);
			if( oc == null )
			{
				return null;
			}
			exportedItem.setContainerName(oc.getName());
			// A folder path is stored only for folder-based containers; otherwise the path is left
			// unset.
			if( oc instanceof FolderedObjectContainerController)
			{
				exportedItem.setPath(((FolderedObjectContainerController)oc).getPathOfObjectFolder((ObjectFolder) item.eContainer()));
			}
			exportedItem.setItem((IdentifiableItem) EcoreUtil.copy(item));
			export.getExportedItem().add(exportedItem);
			exportedItem.setMessage("original id"+item.getId()+" ");
			// The copy still refers to the original external objects. The cross referencer lists
			// those objects with the settings that point to them.
			Map<EObject, Collection<EStructuralFeature.Setting>> ref = EcoreUtil.CrossReferencer.find(Arrays.asList(exportedItem.getItem()));
			
			// This pass only prints the references; the rewiring happens in the loop below.
			for (EObject obj : ref.keySet())
			{
				System.out.println("OBJ="+obj);
				for (EStructuralFeature.Setting setting : ref.get(obj))
				{
					System.out.println("    - "+setting.getEStructuralFeature().getEContainingClass().getName()+"."+setting.getEStructuralFeature().getName()+"="+setting.getEObject());
				}
			}
			for (EObject obj : ref.keySet())
			{
				for (EStructuralFeature.Setting setting : ref.get(obj))
				{
					System.out.println("    - "+setting.getEStructuralFeature().getEContainingClass().getName()+"."+setting.getEStructuralFeature().getName()+"="+setting.getEObject());
					if( obj instanceof ExternalResourceDescriptor )
					{
						ExternalResourceDescriptor erd = (ExternalResourceDescriptor)obj;
						ExportedResource exportedResource = addResource(erd);
						setting.set(exportedResource.getResource());
					}
					else
					if( obj instanceof IdentifiableItem )
					{
						boolean add = false;
						IdentifiableItem referredItem = (IdentifiableItem)obj;
						ExportedItem referredExportedItem = getExportedItem(referredItem);
						if( referredExportedItem == null )
						{
							// A declined item is asked about again each time it is referenced, and
							// that reference keeps pointing at the original object.
							add = LongProcessingHelper.openQuestion(monitor, "Export", "Voulez vous également exporter %s utilisé(e) par %s",
									EMFHelper.getText(referredItem),EMFHelper.getText(item));
							if( add )
							{
								referredExportedItem = addItem(monitor, referredItem);
								if( referredExportedItem != null )
									setting.set(referredExportedItem.getItem());
							}
						}
						else
						{
							setting.set(referredExportedItem.getItem());
						}
					}
					else
					{
						// Only descriptors and identifiable items can travel in the archive. Other
						// references are recorded as unsaved in the item message.
						exportedItem.setMessage(exportedItem.getMessage()+"Propriété "+setting.getEStructuralFeature().getName()+" non sauvegardée\n");
					}
				}
			}
			return exportedItem;
		}
    }
	/**
	 * Exports only the first item; its referenced items may be added through prompts. The request
	 * is registered on the UI thread and its id is passed in the opened URL.
	 */
	public IStatus exportItems(IProgressMonitor monitor, IdentifiableItem... items) throws Exception {
		final ItemExportRequest request = new ItemExportRequest();
		request.export = MyTrainFactory.eINSTANCE.createExportItems();
		request.rid = UUID.randomUUID().toString();
		request.addItem(monitor, items[0]);
		LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
			public Object run(Shell shell) throws Exception {
				exportItemMap.put(request.rid, request);
				System.out.println("Add export request "+request.rid+" in stack ["+exportItemMap.size()+" requests pending]");
				String url = getArchiveServiceHandler().getItemURL(request.rid);
				UrlLauncher launcher = RWT.getClient().getService(UrlLauncher.class);
				launcher.openURL(url);
				return null;
			}
		});
		// Reports success once the URL is opened; the zip is produced when the browser requests
		// it.
		return Activator.logger.createINFOStatus("Export des objets complété avec succes");
	}

	/**
	 * Weak, so this object does not extend the resource manager's lifetime.
	 */
	private WeakReference<ResourceManager> resourceManagerWR;
	/**
	 * Keyed by request id; each entry is removed when served.
	 */
	private Map<String, ItemExportRequest> exportItemMap;
	
	/**
	 * Streams the requested archive into the HTTP response. Everything is saved first, so a
	 * database archive contains the current state.
	 */
	void serviceExport(ArchiveServiceHandler handler, String type, String rid) throws Exception {
		getResourceManager().save(new NullProgressMonitor(), false, true);
		if( type.equals(DATABASE) )
		{
			handler.setResponseContentType("application/octet-stream");
			String contentDisposition = "attachment; filename=\"mycube.full.zip\"";
			handler.setResponseHeader("Content-Disposition", contentDisposition);
			OutputStream out = handler.getResponseOutputStream();
			ZipOutputStream zos = new ZipOutputStream( out );
			Properties properties =  new Properties();
			properties.put("filetype", DATABASE);
			properties.put("date", new Date().toString());
			properties.put("user", PreferenceConstants.getLogin());
			// Properties go in first and carry the type that the import methods check.
			MyTrainZipHelper.zipProperties(zos, properties);
			ZipHelper.zipFile(null, ModelManager.getInstance().getDatabasePath(), zos);
			zos.close();
			out.close();
		}
		else // item
		if( type.equals(ITEMS))
		{
			// Requests are one-shot: the entry is removed on first use, so requesting the same URL
			// again gets the invalid-id error.
			ItemExportRequest request = exportItemMap.get(rid);
			if( request != null )
			{
				exportItemMap.remove(rid);
				System.out.println("Process export request "+request.rid+" from stack ["+exportItemMap.size()+" requests pending]");
				handler.setResponseContentType("application/octet-stream");
				String contentDisposition = "attachment; filename=\"item.zip\"";
				handler.setResponseHeader("Content-Disposition", contentDisposition);
				OutputStream out = handler.getResponseOutputStream();
				ZipOutputStream zos = new ZipOutputStream( out );
				Properties properties =  new Properties();
				properties.put("filetype", ITEMS);
				properties.put("date", new Date().toString());
				properties.put("user", PreferenceConstants.getLogin());
				MyTrainZipHelper.zipProperties(zos, properties);
				ResourceSet resourceSet = new ResourceSetImpl();
				Resource resource = resourceSet.createResource(URI.createFileURI(new File(ModelManager.getInstance().getDatabasePath(), ITEMS_FILE).getAbsolutePath()));
				System.out.println(resource.getURI());
				// Placing the export model into a fresh resource lets it be serialized directly
				// into the zip entry.
				resource.getContents().add(request.export);
				ZipEntry zipEntry = new ZipEntry(ITEMS_FILE);
				zos.putNextEntry(zipEntry);
				// plain XML document
				resource.save(zos, Collections.EMPTY_MAP);
	
				
				for( ExportedResource res : request.export.getExportedResource() )
				{
					// Only file resources carry data in the archive; procedural ones travel inside
					// items.xml alone.
					if( res.getResource() instanceof FileResourceDescriptor )
					{
						ExternalResourceHandle handle = ExternalResourceHelper.getExternalResourceHandle(res.getResource());
						// Entry names start with the RESOURCES prefix, which importItems later
						// strips through importResourcesOfArchive.
						ZipEntry resourceEntry = new ZipEntry(RESOURCES+handle.getCategoryPath()+handle.getName());
						zos.putNextEntry(resourceEntry);
						Misc.copyStream(handle.getServerSideURL().openStream(), zos);
					}
				}
				zos.close();
				out.close();
			}
			else
			{
				handler.sendError(500, "Request ID non valid ["+rid+"]");
			}
		}
		else
		{
			// Unknown types get an HTTP 500 with the type echoed back.
			handler.sendError(500, "Type d'archive inconnu ["+type+"]");
		}
	}
	
	
}
