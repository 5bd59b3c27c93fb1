/*
 * Gives the cab view controller an Import action. The user picks a CVF or ZIP file in prerun, and
 * the job's run builds a CabviewImporter for it. importCabview then writes the model and its
 * external resources on the UI thread. It stores the CVF bytes and every image the importer
 * produces under the cab view's own resource category. The REPLACE policy makes a re-import
 * overwrite files that have the same name.
 */
package org.d2002.mytrain.cube.cabview.controller;

import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ERegistrationPolicy;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.RegistrationPolicy;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.mytrain.cube.cabview.CabviewHelper;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller of a cab view: import of an MSTS cab view (CVF file, or ZIP archive of the CABVIEW
 * folder with the ACE images).
 */
public class CabviewController extends AbstractController<Cabview> {

	/**
	 * Action ID derived from this class and "import"; the action is added under it.
	 */
	public static final String ACTION_IMPORT = ActionProvider.createId(CabviewController.class, "import");

	public CabviewController(Cabview model) {
		super(model);
	}

	@Override
	protected void makeActions() {
		// Keeps the actions made by AbstractController before adding this one.
		super.makeActions();
		LongProcessingAction action = new LongProcessingAction() {
			// Carries the chosen file from prerun to run, so prerun must set it first.
			private File file;

			@Override
			protected boolean prerun() {
				// Asks for the file in the active shell and returns false when no file was chosen.
				file = new FileDialogHelper(Display.getCurrent().getActiveShell()).openFileDialog(
						"Fichier CVF de la cabine, ou archive ZIP du dossier CABVIEW", new String[] { "*.cvf;*.zip", "*.*" });
				return file != null;
			}

			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The importer is built in the job before switching to the UI thread.
				final CabviewImporter importer = new CabviewImporter(file);
				// the model and the resources change on the UI thread, as when edited in the
				// editor
				LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
					@Override
					public Object run(Shell shell) throws Exception {
						importCabview(importer);
						return null;
					}
				});
				return Status.OK_STATUS;
			}
		};
		action.setText("Importer ...");
		action.setDescription("Import d'une cabine MSTS (fichier CVF et images ACE)");
		addAction(action, ACTION_IMPORT);
	}

	/**
	 * The CVF file and the images go into the category of the cab view.
	 */
	void importCabview(CabviewImporter importer) throws Exception {
		final Cabview cabview = getModel();
		final ExternalResourceManager manager = ModelManager.getInstance().getResourceManager().getExternalResourceManager();
		final String category = CabviewHelper.getCabviewExternalResourceCategory(cabview);
		// REPLACE: identical content keeps its existing handle, and new content under a taken name
		// overwrites the file.
		final RegistrationPolicy policy = new RegistrationPolicy(ERegistrationPolicy.REPLACE);
		cabview.setCVFName(importer.getCvfName());
		// The model keeps the registered file's descriptor, not its handle.
		cabview.setCVFFile(manager.registeFromByteArray(importer.getCvfData(), importer.getCvfName(), category, null, policy).getDescriptor());
		// Records who imported the cab view, taken from the login preference.
		cabview.setImportedBy(PreferenceConstants.getLogin());
		// The importer fills the cab view and hands each image to this registry. Each image is
		// stored in the same category with the same policy as the CVF file, and its descriptor
		// goes back to the importer.
		importer.fill(cabview, new CabviewImporter.IImageRegistry() {
			@Override
			public ExternalResourceDescriptor register(String name, byte[] png) throws Exception {
				return manager.registeFromByteArray(png, name, category, null, policy).getDescriptor();
			}
		});
	}
}
