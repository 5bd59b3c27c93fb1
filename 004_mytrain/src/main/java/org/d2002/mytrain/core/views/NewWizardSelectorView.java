/*
 * Shows a prompt label, a NewWizardSelectorComposite that fills the free space, and a button that
 * imports data from an archive. The button asks for a .zip file. If one is chosen and exists, it
 * runs the resource manager's ImportExportManager import as a long-processing task; otherwise it
 * warns that the operation was cancelled. The FormToolkit lives as long as the view and is
 * disposed in dispose.
 */
package org.d2002.mytrain.core.views;

import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorComposite;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;

public class NewWizardSelectorView extends ViewPart {
	/**
	 * The ID of the view as specified by the extension.
	 */
	public static final String ID = "org.d2002.mytrain.cube.core.views.NewWizardSelectorView";

	/**
	 * Created when the view object is constructed, using Display.getCurrent(), which is null off
	 * the UI thread, so the view must be constructed on that thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private NewWizardSelectorComposite rendererComposite;
	private Label lblText;
	private Button btnImport;

	/**
	 * The constructor.
	 */
	public NewWizardSelectorView() {
	}

	/**
	 * Creates the selector and the import button of the view.
	 */
	@Override
	public void createPartControl(Composite parent) {

		Composite container = toolkit.createComposite(parent, SWT.NONE);
		FormToolkitHelper.paintBordersFor(toolkit, container);

		// Single column, so the label, the selector and the button are stacked vertically.
		container.setLayout(new GridLayout(1, false));

		lblText = new Label(container, SWT.NONE);
		lblText.setAlignment(SWT.CENTER);
		GridData gd_lblText = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblText.heightHint = 32;
		lblText.setLayoutData(gd_lblText);
		toolkit.adapt(lblText, true, true);
		lblText.setText("Veuillez selection l'élement à ajouter:");

		rendererComposite = new NewWizardSelectorComposite(container, SWT.NONE);
		// Only the selector grabs extra space; the label keeps its 32-pixel height hint and the
		// button its natural height.
		rendererComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(rendererComposite);

		btnImport = new Button(container, SWT.NONE);
		btnImport.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				FileDialogHelper fdh = new FileDialogHelper(Display.getCurrent().getActiveShell());
				// Only *.zip files are offered; the result is null when the dialog is cancelled.
				final File archive = fdh.openFileDialog("Veuillez selectionner l'archive contenant\nles données à importer", new String[] { "*.zip" });
				if ((archive != null) && (archive.exists())) {

					// The chosen archive is captured as a final local so the long-processing task
					// can use it, and the task's IStatus is the import's result.
					LongProcessingHelper.run("Import des données", new ILongProcessingRunnable() {

						@Override
						public IStatus run(IProgressMonitor monitor) throws Exception {
							IStatus res = ModelManager.getInstance().getResourceManager().getImportExportManager().importFile(monitor, archive, false);
							return res;
						}
					});

				}
				else {
					// Shown both when the dialog was cancelled and when the chosen file does not
					// exist.
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Selectionnez l'archive à importer/restorer", "Operation annulée par l'utilisateur");
					return;
				}
			}
		});
		btnImport.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(btnImport, true, true);
		btnImport.setText("Import d'objet communautaire");
		btnImport.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "/icons/IMPORT32.PNG"));
	}

	@Override
	public void dispose() {
		// The toolkit is disposed before the part itself, since the view owns it.
		this.toolkit.dispose();
		super.dispose();
	}

	private void createActions() {
	}

	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	public void setFocus() {
	}
}
