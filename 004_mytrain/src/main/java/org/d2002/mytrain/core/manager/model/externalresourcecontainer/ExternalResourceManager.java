/*
 * Keeps a registry of external resources described by an EMF descriptor tree stored in the
 * database's "resource" folder. initialize opens that tree and makes sure it has a single root
 * category at the current schema version. A legacy plain-category root is wrapped, and older
 * versions go through numbered migrations. It then walks every descriptor to build handles indexed
 * both by ID and by signature. The register methods turn URLs, files, streams, images and
 * clipboard content into handles through the FileResourceHandle and InternetResourceHandle
 * factories. cleanUnusedResources removes descriptors with missing content and repository files
 * and folders that nothing references. initialize must run before category lookups, which assert
 * that the root is set.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.crossplatform.eclipse.swt.dnd.ClipboardHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Manager des resources externes.
 */
public class ExternalResourceManager {

    /**
     * Schema version of the descriptor database. A stored root below this value is upgraded one
     * step at a time by migrateToVersion; for example, stored 0 with this value at 1 runs
     * migrateToVersion(1) once.
     */
    private static final int VERSION = 1;

    /**
     * Handles keyed by ID; its size is the resource count reported after loading. It must stay in
     * step with the signature map: addExternalResourceHandle puts into both, and delete removes
     * from both.
     */
    private HashMap<String, ExternalResourceHandle> erhMapByID = new HashMap<String, ExternalResourceHandle>();
    /**
     * The same handles keyed by signature; addExternalResourceHandle rejects a second handle with
     * an existing signature.
     */
    private HashMap<String, ExternalResourceHandle> erhMapBySignature = new HashMap<String, ExternalResourceHandle>();
    /**
     * EMF resource holding the descriptor tree, opened from getDescritorResourceFile in initialize
     * and closed in uninitialize.
     */
    private Resource descriptorResource;
    /**
     * Top of the descriptor tree. It is null before initialize, when loading fails before it is
     * set, and after uninitialize; category lookups assert it is non-null.
     */
    private ExternalResourceRootCategory rootCategory = null;

    /**
     * Created and registered only when running under RAP, otherwise left null, which is why
     * getRapServiceHandler asserts RAP.
     */
    private ExternalResourceServiceHandler rapServiceHandler = null;

    public ExternalResourceManager() {
    }

    // Initialization and unitialisation ******************************************************

    public IStatus initialize(ResourceManager resourceManager) {

        // Start time for the load duration reported in the status after registration.
        long startTS = System.currentTimeMillis();

        // Every failure below is caught and added here as an error status instead of being thrown,
        // so the caller always gets a status back.
        ComposedStatus res = new ComposedStatus("Chargement ressources externes");

        // Set when the root is created, rebuilt or migrated; triggers a forced save at the end of
        // loading.
        boolean saveNeeded = false;

        System.out.println(">>>>>>>>>>> LOADING EXTERNAL RESOURCES <<<<<<<<<<");
        URI uri = URI.createFileURI(getDescritorResourceFile().toString());
        System.out.println("URI=" + uri);
        try {

            // load resource
            descriptorResource = resourceManager.openResource(uri, true, true, res);

            // create default root if needed
            if (descriptorResource.getContents().size() == 0) {
                // A brand new database gets a root already at VERSION, so the migration loop below
                // does not run for it.
                ExternalResourceRootCategory root = MyTrainFactory.eINSTANCE.createExternalResourceRootCategory();
                root.setName("");
                root.setVersion(ExternalResourceManager.VERSION);
                descriptorResource.getContents().add(root);
                saveNeeded = true;
                res.add(Activator.logger.createINFOStatus("Creating root element"));
            }

            // check root element
            Assert.isTrue(descriptorResource.getContents().size() == 1);
            // A legacy file has a plain category as its root. Its descriptors, subcategories and
            // name move into a new root category marked version 0, so the migration loop below
            // then upgrades it.
            if ((descriptorResource.getContents().get(0) instanceof ExternalResourceCategory)
                    && !(descriptorResource.getContents().get(0) instanceof ExternalResourceRootCategory)) {

                ExternalResourceRootCategory root = MyTrainFactory.eINSTANCE.createExternalResourceRootCategory();
                root.setName("");
                root.setVersion(0);

                ExternalResourceCategory oldRoot = (ExternalResourceCategory) descriptorResource.getContents().get(0);
                root.getDescriptors().addAll(oldRoot.getDescriptors());
                root.getSubCategories().addAll(oldRoot.getSubCategories());
                root.setName(oldRoot.getName());
                descriptorResource.getContents().remove(oldRoot);
                descriptorResource.getContents().add(root);
                saveNeeded = true;

            }
            // Any other kind of root is rejected; the exception is caught below and becomes an
            // error status, leaving rootCategory null.
            if (!(descriptorResource.getContents().get(0) instanceof ExternalResourceRootCategory)) {
                throw new Exception("Resource root element is not an ExternalResourceRootCategory");
            }

            rootCategory = (ExternalResourceRootCategory) descriptorResource.getContents().get(0);

            long initTS = System.currentTimeMillis();

            if (rootCategory.getVersion() != VERSION) {

                try {
                    // Runs each intermediate step in order, passing the target version; a root
                    // already at VERSION skips this block.
                    for (int i = rootCategory.getVersion(); i < ExternalResourceManager.VERSION; i++) {
                        migrateToVersion(i + 1);
                    }
                    // The success message is queued to run when the platform reaches
                    // APPLICATIONWINDOW_READY, so the dialog opens on the application's active
                    // shell rather than during startup.
                    HWPlatformManager.addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0,
                            new Runnable() {
                        public void run() {
                            MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                                    "Migration base de donnée", "Migration vers la version " + VERSION
                                            + " de la base de donnée de ressources externes complétée avec succes");
                            Activator.logger
                                    .ok("Migration vers la version " + VERSION
                                            + " de la base de donnée de ressources externes complétée avec succes");
                        }
                    });

                    saveNeeded = true;
                }
                catch (final Throwable exception) {
                    HWPlatformManager.addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0,
                            new Runnable() {
                        public void run() {
                            Activator.logger.openErrorBox(
                                    "Migration de la base de donnée de ressources externes incomplete", exception);
                        }
                    });
                    saveNeeded = false;
                }

            }

            // Builds the handle maps; descriptors for which no handle can be built are deleted
            // from the tree.
            registerFromCategory(rootCategory);

            res.add(Activator.logger.createINFOStatus("%d ressource chargées en %d ms", erhMapByID.size(),
                    (System.currentTimeMillis() - startTS)));

            if (saveNeeded) {
                // save calls subTask on its monitor, so a NullProgressMonitor stands in during
                // loading; forced is true.
                res.add(save(new NullProgressMonitor(), true));
            }

        }
        catch (Throwable e) {
            res.add(Activator.logger.createERRORStatus(e));
        }

        // create RAP service handler
        if (CrossPlatformHelper.isRAP()) {
            rapServiceHandler = new ExternalResourceServiceHandler();
            rapServiceHandler.register();
        }

        return res;
    }

    /**
     * Under RAP the service handler is unregistered first. EcoreUtil.delete with recursion
     * detaches the root and clears references to it and its contents before the resource is
     * closed.
     */
    public IStatus uninitialize() throws Exception {
        if (CrossPlatformHelper.isRAP()) {
            rapServiceHandler.unregister();
        }
        EcoreUtil.delete(rootCategory, true);
        rootCategory = null;
        getResourceManager().closeResource(descriptorResource);
        descriptorResource = null;
        return Status.OK_STATUS;
    }

    // Gestion du service RAP ******************************************************************

    public ExternalResourceServiceHandler getRapServiceHandler() {
        // Only valid under RAP; elsewhere the handler is never created.
        Assert.isTrue(CrossPlatformHelper.isRAP());
        return rapServiceHandler;
    }

    // Manipulation des catégories *************************************************************

    public ExternalResourceCategory getExternalResourceCategory(String fullpathname, boolean createIfNotExist) {
        // Resolves a path split on the platform file separator; for example, "a/b" on Unix walks
        // root, then subcategory "a", then "b". A null or empty path gives the root. With
        // createIfNotExist false, the first missing element returns null. With true, missing
        // categories are created and attached to the tree, which is not saved here.
        Assert.isTrue(rootCategory != null);
        if ((fullpathname == null) || (fullpathname.length() == 0)) {
            return rootCategory;
        }

        ExternalResourceCategory category = rootCategory;
        // The separator is escaped for the regex, so on Windows the pattern matches a single
        // backslash. Consecutive separators yield an empty element, which matches or creates a
        // category with an empty name.
        for (String pathElement : fullpathname.split("\\" + File.separator)) {
            EList<ExternalResourceCategory> categories = category.getSubCategories();

            category = null;

            for (ExternalResourceCategory subCategory : categories.toArray(new ExternalResourceCategory[0])) {
                // The first subcategory with an equal name wins, so duplicate names always resolve
                // to the earliest one.
                if (pathElement.equals(subCategory.getName())) {
                    category = subCategory;
                    break;
                }
            }
            if (category == null) {
                if (!createIfNotExist) {
                    return null;
                }
                category = MyTrainFactory.eINSTANCE.createExternalResourceCategory();
                category.setName(pathElement);
                categories.add(category);
            }
        }
        return category;
    }

    public ExternalResourceCategory getRootExternalResourceCategory() {
        return rootCategory;
    }

    // Saving ****************************************************************************************

    public IStatus save(IProgressMonitor monitor, boolean forced) {
        // monitor must be non-null; forced is passed straight to the ResourceManager save.
        monitor.subTask("Sauvegarde des resources externes");
        ComposedStatus res = new ComposedStatus("Savegarde des resouces externes");

        getResourceManager().saveResource(descriptorResource, forced, res);

        return res;
    }

    // operation de nettoyage ************************************************************************

    public IStatus cleanUnusedResources(IProgressMonitor monitor, boolean silent) {
        // Works in three phases: remove resources whose handle reports missing, delete
        // unreferenced repository files and empty folders, then remove folders left empty. Each
        // phase sets its own monitor task.
        final String TITLE = "Gestion de la corbeille";
        // first clean resources whose file is missing
        System.out.println("Cleaning of file resources without drive file");
        monitor.beginTask("Détection ressources invalides", IProgressMonitor.UNKNOWN);
        final List<File> usedFileList = new ArrayList<File>();
        final List<ExternalResourceHandle> missingFileList = new ArrayList<ExternalResourceHandle>();
        // The visitor always returns false, so the walk covers every descriptor. A descriptor
        // without a handle is not recorded as missing, and its file is not marked used, so the
        // file sweep below treats that file as unreferenced.
        visit(rootCategory, new IVisitor<ExternalResourceDescriptor>() {
            public boolean visit(ExternalResourceDescriptor item) {
                ExternalResourceHandle handle = getExternalResourceHandleByDescritpor(item);
                if ((handle != null) && handle.isMissing()) {
                    missingFileList.add(handle);
                }
                else {
                    if (handle instanceof FileResourceHandle) {
                        FileResourceHandle frh = (FileResourceHandle) handle;
                        usedFileList.add(frh.getServerSideFile());
                    }
                }
                return false;
            }
        });
        if (missingFileList.size() > 0) {
            // In silent mode deletion happens without asking. Otherwise a question is shown whose
            // custom area lists each invalid resource as category path plus name, and deletion
            // runs when the returned response is non-null.
            if (silent
                    || (LongProcessingHelper.openQuestion(monitor, TITLE, missingFileList.size()
                            + " resource invalide détéctée(s)\n" + "Voulez-vous la(les) supprimer ?\n",
                            MessageDialog.QUESTION, new QuestionCustomAreaAbstract<Boolean>() {
                                public Control createCustomArea(Composite parent) {
                                    ListViewer viewer = new ListViewer(parent,
                                            SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
                                    GridData layoutData = new GridData(GridData.FILL_BOTH);
                                    // Height hint of 100 for the list of invalid resources.
                                    layoutData.heightHint = 100;
                                    viewer.getList().setLayoutData(layoutData);

                                    for (ExternalResourceHandle handle : missingFileList) {
                                        viewer.add(handle.getCategoryPath() + " " + handle.getName());
                                        System.out.println(handle.getCategoryPath() + " " + handle.getName());
                                    }
                                    this.response = true;
                                    return null;

                                };
                            }).getResponse() != null)) {
                // Each handle is removed from both maps together with its descriptor, since delete
                // is called with true.
                monitor.beginTask("Suppression ressources invalides", missingFileList.size());
                for (ExternalResourceHandle handle : missingFileList) {
                    monitor.worked(1);
                    monitor.subTask(handle.getServerSideURL().toString());
                    delete(handle, true);
                }
            }

        }

        // next clean file resources without handles
        System.out.println("Cleaning of unused server files :" + getRepositoryPath());
        // Marks the descriptor file itself as used, so the sweep never lists it.
        usedFileList.add(getDescritorResourceFile());
        final List<File> unusedFileList = new ArrayList<File>();
        monitor.beginTask("Détection fichiers inutiles", IProgressMonitor.UNKNOWN);
        // Collects repository files that are not in usedFileList, plus directories already empty
        // on disk.
        cleanUnusedServerFiles(getRepositoryPath(), usedFileList, unusedFileList);
        if (unusedFileList.size() > 0) {
            if (silent
                    || (LongProcessingHelper.openQuestion(monitor, TITLE, unusedFileList.size()
                            + " fichier(s) non référencé(s)\n" + "Voulez-vous la(les) supprimer ?\n",
                            MessageDialog.QUESTION,
                            new QuestionCustomAreaAbstract<Boolean>() {
                                public Control createCustomArea(Composite parent) {
                                    ListViewer viewer = new ListViewer(parent,
                                            SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
                                    GridData layoutData = new GridData(GridData.FILL_BOTH);
                                    layoutData.heightHint = 200;
                                    viewer.getList().setLayoutData(layoutData);

                                    for (File file : unusedFileList) {
                                        viewer.add(file.getAbsolutePath());
                                    }
                                    this.response = true;
                                    return null;

                                };
                            }).getResponse() != null)) {

                // Only regular files and directories that were already empty are in this list.
                monitor.beginTask("Suppression fichiers inutiles", unusedFileList.size());
                for (File file : unusedFileList) {
                    monitor.worked(1);
                    monitor.subTask(file.toString());
                    file.delete();
                }
            }
        }

        System.out.println("Cleaning of unused server folders :" + getRepositoryPath());
        monitor.beginTask("Suppression répertoires inutiles", IProgressMonitor.UNKNOWN);
        // Runs after file deletion, so folders emptied by it are removed too.
        cleanUnusedServerFolder(getRepositoryPath());

        System.out.println("Cleanup completed");
        // Shown even in silent mode. The method returns OK whatever the individual File.delete
        // calls returned.
        LongProcessingHelper.openInformation(monitor, TITLE, "Netoyage complété");
        return Status.OK_STATUS;
    }

    /**
     * Children are visited first, but nothing is deleted during collection, so a directory is
     * listed only if it was already empty on disk. usedFileList.contains relies on File.equals,
     * which compares paths, so used files must be built with the same path form as the listing.
     */
    private void cleanUnusedServerFiles(File file, List<File> usedFileList, List<File> unusedFileList) {
        if (file.isDirectory()) {
            for (File subfile : file.listFiles()) {
                cleanUnusedServerFiles(subfile, usedFileList, unusedFileList);
            }
            if (file.listFiles().length == 0) {
                System.out.println("    -" + file);
                unusedFileList.add(file);
            }
        }
        else {
            if (!usedFileList.contains(file)) {
                System.out.println("    -" + file);
                unusedFileList.add(file);
            }
        }
    }

    /**
     * Children are processed before the emptiness check, so a parent emptied by deleting its
     * subfolders goes in the same pass. For example, if resource/a/b is empty, b is deleted and
     * then a is deleted.
     */
    private void cleanUnusedServerFolder(File file) {
        if (file.isDirectory()) {
            for (File subfile : file.listFiles()) {
                cleanUnusedServerFolder(subfile);
            }
            if (file.listFiles().length == 0) {
                System.out.println("    -" + file);
                file.delete();
            }
        }
    }

    // path management ********************************************************************************

    public ResourceManager getResourceManager() {
        // Fetched from the ModelManager singleton on every call rather than cached.
        return ModelManager.getInstance().getResourceManager();
    }

    public File getRepositoryPath() {
        // Root of the repository; the descriptor file and the file sweep in cleanUnusedResources
        // both live under it.
        return new File(this.getResourceManager().getModelManager().getDatabasePath(), "resource");
    }

    public File getDescritorResourceFile() {
        return new File(getRepositoryPath(), "descritpor.xmi");
    }

    // Resource identification *************************************************************************

    public ExternalResourceHandle getExternalResourceHandleByID(String id) {
        // Returns null for an unknown ID.
        return erhMapByID.get(id);
    }

    /**
     * Returns null for an unknown signature.
     */
    public ExternalResourceHandle getExternalResourceHandleBySignature(String signature) {
        return erhMapBySignature.get(signature);
    }

    // Resource descriptor management ********************************************************************

    ExternalResourceHandle getExternalResourceHandleByDescritpor(ExternalResourceDescriptor descriptor) {
        // Looks up by the descriptor's ID. A miss logs a warning and still returns null, so
        // callers must handle null.
        ExternalResourceHandle erh = erhMapByID.get(descriptor.getId());
        if (erh == null) {
            Activator.logger.warn("Invalid external resource descriptor: " + descriptor);
        }
        return erh;
    }

    /**
     * Both checks run before either put, so a duplicate ID or signature makes Assert throw with
     * both maps unchanged.
     */
    void addExternalResourceHandle(ExternalResourceHandle erh) {
        Assert.isTrue(!erhMapByID.containsKey(erh.getID()), "Duplicated ID " + erh.getID());
        Assert.isTrue(!erhMapBySignature.containsKey(erh.getSignature()), "Duplicated signature " + erh.getSignature());
        erhMapBySignature.put(erh.getSignature(), erh);
        erhMapByID.put(erh.getID(), erh);
    }

    private void removeExternalResourceHandle(ExternalResourceHandle erh) {
        erhMapByID.remove(erh);
        erhMapBySignature.remove(erh);
        descriptorResource.getContents().remove(erh.descriptor);
    }

    // Resource recording factory *****************************************************************************

    public ExternalResourceHandle registerFromURL(URL url, String category, Dimension maxImageSize,
            RegistrationPolicy policy) throws IOException {
        // category must be non-null and non-empty. Internet-type URIs are handed to
        // InternetResourceHandle without reading any content. Other URLs are read through
        // openStream and named by their last segment; for example, ".../img/photo.png" gives
        // "photo.png".
        System.out.println(">>>ERM>>>Create an external resource for URL " + url + " in category " + category);
        Assert.isTrue(category != null);
        Assert.isTrue(category.length() > 0);

        URI uri = URI.createURI(url.toString());

        if (ExternalResourceHelper.isInternetType(uri)) {
            return InternetResourceHandle.registerFromURL(this, url);
        }

        return registeFromInputStream(url.openStream(), uri.lastSegment(), category, maxImageSize, policy);
    }

    public FileResourceHandle registerFromImage(Image image, String category, Dimension maxImageSize,
            RegistrationPolicy policy) throws IOException {
        // Converts the SWT Image to ImageData through an ImageDescriptor, then follows the
        // image-data path.
        return registerFromImageData(ImageDescriptor.createFromImage(image).getImageData(), category, maxImageSize,
                policy);
    }

    public FileResourceHandle registerFromImageData(ImageData imagedata, String category, Dimension maxImageSize,
            RegistrationPolicy policy) throws IOException {
        System.out.println(">>>ERM>>>Create an external resource for imagedata in category " + category);
        Assert.isTrue(category != null);
        Assert.isTrue(category.length() > 0);

        // Re-encodes the pixels as BMP in memory and registers them under the fixed name
        // "image.bmp", whatever format the source image had.
        ImageLoader loader = new ImageLoader();
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        loader.data = new ImageData[] {imagedata};
        loader.save(bout, SWT.IMAGE_BMP);

        return registeFromByteArray(bout.toByteArray(), "image.bmp", category, maxImageSize, policy);
    }

    public FileResourceHandle registeFromFile(File file, String category, Dimension maxImageSize,
            RegistrationPolicy policy) throws IOException {
        System.out.println(">>>ERM>>>Create an external resource for file " + file + " in category " + category);

        // Reads the whole file into memory and keeps its file name as the resource name. Unlike
        // the URL and image paths, category is not asserted here.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Misc.copyStream(new FileInputStream(file), bos);

        return FileResourceHandle.registerFromInputStream(this, bos.toByteArray(), category, file.getName(),
                maxImageSize, policy);

    }

    public FileResourceHandle registeFromInputStream(InputStream is, String resourceName, String category,
            Dimension maxImageSize, RegistrationPolicy policy) throws IOException {
        System.out.println(">>>ERM>>>Create an external resource from input stream  " + resourceName + " in category " + category);

        // Drains the stream into a byte array, since the FileResourceHandle factory takes bytes
        // despite its name.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Misc.copyStream(is, bos);

        return FileResourceHandle.registerFromInputStream(this, bos.toByteArray(), category, resourceName, maxImageSize,
                policy);
    }

    public FileResourceHandle registeFromByteArray(byte[] data, String resourceName, String category,
            Dimension maxImageSize, RegistrationPolicy policy) throws IOException {
        System.out.println(">>>ERM>>>Create an external resource from byte array  " + resourceName + " in category "
                + category);

        // Passes the bytes straight to the factory without copying them.
        return FileResourceHandle.registerFromInputStream(this, data, category, resourceName, maxImageSize, policy);

    }

    /**
     * Uses the same precedence as registerFromClipBoard: image data, then files, then text. Only
     * the first file counts, and it must exist. Any non-null text answers true without checking
     * that it parses as a URL.
     */
    public boolean canRegisterFromClipBoard(Display display) {
        ClipboardHelper cph = new ClipboardHelper(display);

        ImageData imagedata = cph.getImageDataContent();
        if (imagedata != null) {
            return true;
        }

        String[] files = cph.getFileContent();
        if ((files != null) && (files.length > 0)) {
            return new File(files[0]).exists();
        }

        String text = cph.getTextContent();
        if (text != null) {
            return true;
        }

        return false;
    }

    /**
     * Returns null when the clipboard holds none of the three kinds. Text is parsed as a URL, and
     * text that does not parse throws MalformedURLException, which is an IOException.
     */
    public ExternalResourceHandle registerFromClipBoard(Display display, String category, Dimension maxImageSize,
            RegistrationPolicy policy) throws IOException {
        ClipboardHelper cph = new ClipboardHelper(display);

        ImageData imagedata = cph.getImageDataContent();
        if (imagedata != null) {
            return registerFromImageData(imagedata, category, maxImageSize, policy);
        }

        String[] files = cph.getFileContent();
        if ((files != null) && (files.length > 0)) {
            return registeFromFile(new File(files[0]), category, maxImageSize, policy);
        }

        String text = cph.getTextContent();
        if (text != null) {
            return registerFromURL(new URL(text), category, maxImageSize, policy);
        }

        return null;

    }

    /**
     * Dispatches on descriptor type and returns null for any other type, which
     * registerFromCategory treats as an invalid descriptor.
     */
    public ExternalResourceHandle registerFromDescriptor(EObject descriptor) {
        if (descriptor instanceof FileResourceDescriptor) {
            return FileResourceHandle.registerFromDescriptor(this, (FileResourceDescriptor) descriptor);
        }
        if (descriptor instanceof InternetResourceDescriptor) {
            return InternetResourceHandle.registerFromDescriptor(this, (InternetResourceDescriptor) descriptor);
        }
        return null;
    }

    private void registerFromCategory(ExternalResourceCategory category) {

        // Walks every descriptor under the root. Deleting the current descriptor does not disturb
        // the walk, because visit iterates over an array copy of each descriptor list.
        visit(rootCategory, new IVisitor<ExternalResourceDescriptor>() {

            public boolean visit(ExternalResourceDescriptor descriptor) {
                if (registerFromDescriptor(descriptor) == null) {
                    // invalid descriptor's been detected
                    EcoreUtil.delete(descriptor);
                }
                return false;
            }

        });

    }

    // Migrations *************************************************************************************************

    private void migrateToVersion(int version) throws Exception {
        // Each case upgrades from the version just below it; a version without a case does nothing
        // and leaves the stored version as it was.
        switch (version) {

        case 1:
            // Version 1 moves each file descriptor's content from its version-0 location to its
            // version-1 location, but only when the old path is an existing regular file.
            Assert.isTrue(rootCategory.getVersion() == 0, "Invalid original version for migrating to version " + version);
            System.out.println("MIGRATING RESOURCE DATABASE to version 1 schema");

            visit(rootCategory, new IVisitor<ExternalResourceDescriptor>() {

                public boolean visit(ExternalResourceDescriptor descriptor) {
                    if (descriptor instanceof FileResourceDescriptor) {

                        File file0 = ExternalResourceHelper.getServerSideFile_0(ExternalResourceManager.this,
                                (FileResourceDescriptor) descriptor);
                        File file1 = ExternalResourceHelper.getServerSideFile_1(ExternalResourceManager.this,
                                (FileResourceDescriptor) descriptor);

                        if (file0.exists() && file0.isFile()) {
                            file0.renameTo(file1);
                        }

                    }
                    return false;
                }

            });
            System.out.println("MIGRATIION to version 1 schema COMPLETED");

            // The version is bumped only after the whole walk, so a failure above leaves the root
            // at version 0.
            rootCategory.setVersion(1);

            break;

        }

    }

    // Ressources visite ****************************************************************************************

    boolean visit(ExternalResourceCategory category, IVisitor<ExternalResourceDescriptor> visitor) {
        // Depth-first: subcategories come before a category's own descriptors. A visitor returning
        // true stops the whole walk, and visit then returns true.
        for (ExternalResourceCategory sub : category.getSubCategories()) {
            if (visit(sub, visitor)) {
                return true;
            }
        }
        // Descriptors are copied to an array so a visitor may delete the descriptor it is given.
        for (ExternalResourceDescriptor desc : category.getDescriptors().toArray(new ExternalResourceDescriptor[0])) {
            if (visitor.visit(desc)) {
                return true;
            }
        }
        return false;
    }

    // Gestion de la suppression ******************************************************************

    void delete(ExternalResourceHandle handle, boolean deleteDescriptor) {
        // When deleteDescriptor is true, the descriptor is removed from the model with
        // EcoreUtil.delete. Either way the handle leaves both maps. Nothing on disk is deleted
        // here; the file sweep in cleanUnusedResources later finds such files unreferenced.
        System.out.println("DELETING " + handle.getDescriptor());
        if (deleteDescriptor) {
            EcoreUtil.delete(handle.getDescriptor());
        }
        erhMapByID.remove(handle.getID());
        erhMapBySignature.remove(handle.getSignature());
    }
}
