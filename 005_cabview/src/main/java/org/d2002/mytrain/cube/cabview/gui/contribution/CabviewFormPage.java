/*
 * Builds the "Vue Cabine" editor page for a Cabview. A four-column header holds the bound fields
 * and the import action, followed by tabs for documentation, licence, definition and simulation
 * parameters. The definition tab pairs a tree of the cabview's content with inner tabs for the ACE
 * image, an EMF property sheet and the CVF file. Selecting in the tree drives both the ACE browser
 * and the property sheet. A change to the model's ACE file also redraws the browser through a
 * binder set up in createBinders, which also ensures that a bound Cabview has an EngineDefinition.
 */
package org.d2002.mytrain.cube.cabview.gui.contribution;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ERenderExternalResource;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.EViewerExternalResource;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.cube.cabview.Activator;
import org.d2002.mytrain.cube.cabview.CabviewHelper;
import org.d2002.mytrain.cube.cabview.controller.CabviewController;
import org.d2002.mytrain.cube.cabview.gui.widget.EngineDefinitionComposite;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.provider.CabviewItemProviderAdapterFactory;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class CabviewFormPage extends EObjectBindedFormPage<Cabview> {

	public CabviewFormPage(String id, String title) {
		super(id, title);
	}

	public CabviewFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	private Text txtImporter;
	/**
	 * Written by both the tree selection listener and the ACE-file binder, so whichever fires last
	 * decides what the browser shows.
	 */
	private Browser renderACE;
	/**
	 * Assigned at the end of createFormContent, after the tree listener that reads it is
	 * registered. The listener only uses it on a later selection event.
	 */
	private ExtendedPropertySheetPage propertySheetPage;
	private EngineDefinitionComposite compositeEngineDefintion;

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Vue Cabine");
		Composite body = form.getBody();
		FormToolkitHelper.paintBordersFor(toolkit, body);
		toolkit.decorateFormHeading(form.getForm());
		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		Composite cmpC1 = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		// Rows fill four cells each: name, name field, import button, filler; type, combo, CVF
		// label, CVF name; importer, importer field, author, author field. The tab folder then
		// spans all four.
		cmpC1.setLayout(new GridLayout(4, false));
		cmpC1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		managedForm.getToolkit().adapt(cmpC1);

		Label lblName = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblName, SWT.BOLD, null, null, null);
		managedForm.getToolkit().adapt(lblName, true, true);
		lblName.setText("Nom: ");
		ETextString eTxtName = new ETextString(cmpC1, SWT.BORDER, CabviewPackage.Literals.CABVIEW__NAME);
		eTxtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtName, true, true);

		// The button is built from the controller action ACTION_IMPORT through the inherited
		// createActionButton.
		Button btnNewButton = createActionButton(cmpC1, CabviewController.ACTION_IMPORT);
		managedForm.getToolkit().adapt(btnNewButton, true, true);
		// Empty filler for the fourth cell of the first row, so "Type de cabine" starts the second
		// row.
		new Label(cmpC1, SWT.NONE);

		Label lblType = new Label(cmpC1, SWT.NONE);
		lblType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(lblType, true, true);
		lblType.setText("Type de cabine:");
		FontHelper.modifyFont(lblType, SWT.BOLD, null, null, null);

		Combo combo = new ECombo(cmpC1, SWT.NONE, CabviewPackage.Literals.CABVIEW__TYPE, ModelManager.getInstance().getLabelProvider());
		combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		managedForm.getToolkit().adapt(combo);

		Label lblCVFName = new Label(cmpC1, SWT.NONE);
		managedForm.getToolkit().adapt(lblCVFName, true, true);
		lblCVFName.setText("Fichier CVF:");
		FontHelper.modifyFont(lblCVFName, SWT.BOLD, null, null, null);

		// A ComposedAdapterFactory uses the first listed factory that can adapt an object.
		// Cabview-specific providers therefore win, with the reflective factory as the fallback
		// for other EObjects. The factory is only used when the tree viewer is set up at the end
		// of the method.
		List factories = new ArrayList();
		factories.add(new CabviewItemProviderAdapterFactory());
		factories.add(new ResourceItemProviderAdapterFactory());
		factories.add(new ReflectiveItemProviderAdapterFactory());
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(factories);

		// Read-only label bound to the CVF name feature; the user cannot edit it here.
		Label lblNewLabel = new ELabel.ELabelString(cmpC1, SWT.NONE, CabviewPackage.Literals.CABVIEW__CVF_NAME);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);

		Label lblImporter = new Label(cmpC1, SWT.NONE);
		managedForm.getToolkit().adapt(lblImporter, true, true);
		lblImporter.setText("Importeur:");
		FontHelper.modifyFont(lblImporter, SWT.BOLD, null, null, null);

		txtImporter = new ETextString(cmpC1, SWT.BORDER, CabviewPackage.Literals.CABVIEW__IMPORTED_BY);
		txtImporter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(txtImporter, true, true);

		Label lblAuthor = new Label(cmpC1, SWT.NONE);
		GridData gd_lblAuthor = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1);
		gd_lblAuthor.heightHint = 13;
		lblAuthor.setLayoutData(gd_lblAuthor);
		managedForm.getToolkit().adapt(lblAuthor, true, true);
		lblAuthor.setText("Auteur: ");
		FontHelper.modifyFont(lblAuthor, SWT.BOLD, null, null, null);

		ETextString txtAuthor = new ETextString(cmpC1, SWT.BORDER, CabviewPackage.Literals.CABVIEW__AUTHOR);
		txtAuthor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(txtAuthor, true, true);

		TabFolder tabFolder_1 = new TabFolder(cmpC1, SWT.NONE);
		// Spans all four columns and takes the spare vertical space, so the tabs fill the rest of
		// the page.
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 4, 1));
		managedForm.getToolkit().adapt(tabFolder_1);

		TabItem tbtmDocumentation = new TabItem(tabFolder_1, SWT.NONE);
		tbtmDocumentation.setText("Documentation");

		// The resource category comes from the Cabview held by the binder when this content is
		// built. The licence renderer below takes its category the same way.
		ERenderExternalResource renderExternalResourceDocumentation = new ERenderExternalResource(tabFolder_1, SWT.NONE, CabviewPackage.Literals.CABVIEW__DOCUMENTATION, CabviewHelper.getCabviewExternalResourceCategory((Cabview) getBinder().getEValue()), new Dimension(800, 600));
		tbtmDocumentation.setControl(renderExternalResourceDocumentation);

		TabItem tbtmLicence = new TabItem(tabFolder_1, SWT.NONE);
		tbtmLicence.setText("Licence");

		ERenderExternalResource renderExternalResourceLicence = new ERenderExternalResource(tabFolder_1, SWT.NONE, CabviewPackage.Literals.CABVIEW__LICENCE, CabviewHelper.getCabviewExternalResourceCategory((Cabview) getBinder().getEValue()), new Dimension(800, 600));
		tbtmLicence.setControl(renderExternalResourceLicence);

		TabItem tbtmDefinition = new TabItem(tabFolder_1, SWT.NONE);
		tbtmDefinition.setText("Definition");

		Composite composite = new Composite(tabFolder_1, SWT.NONE);
		tbtmDefinition.setControl(composite);
		// Two columns: the scrolled tree on the left and the inner tab folder on the right.
		composite.setLayout(new GridLayout(2, false));

		ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData gd_scrolledComposite = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// The tree area is fixed at 100 pixels high and takes only horizontal space, leaving
		// vertical growth to the inner tab folder.
		gd_scrolledComposite.heightHint = 100;
		scrolledComposite.setLayoutData(gd_scrolledComposite);
		managedForm.getToolkit().adapt(scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		TreeViewer treeViewer = new TreeViewer(scrolledComposite, SWT.NONE);
		Tree tree = treeViewer.getTree();
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		managedForm.getToolkit().adapt(tabFolder);

		TabItem tbtmAce = new TabItem(tabFolder, SWT.NONE);
		tbtmAce.setText("ACE");

		renderACE = new Browser(tabFolder, SWT.NONE);
		tbtmAce.setControl(renderACE);

		TabItem tbtmProperties = new TabItem(tabFolder, SWT.NONE);
		// This tab's control is only attached at the end, once the property sheet page has created
		// its control.
		tbtmProperties.setText("Propriétés");

		TabItem tbtmCvf = new TabItem(tabFolder, SWT.NONE);
		tbtmCvf.setText("CVF");

		EViewerExternalResource renderCVF = new EViewerExternalResource(tabFolder, SWT.NONE, CabviewPackage.Literals.CABVIEW__CVF_FILE);
		tbtmCvf.setControl(renderCVF);

		// Added to the outer folder, not the inner one, so it becomes the fourth outer tab after
		// Definition.
		TabItem tbtmEngineDefinition = new TabItem(tabFolder_1, SWT.NONE);
		tbtmEngineDefinition.setText("Parametres de Simulation");

		compositeEngineDefintion = new EngineDefinitionComposite(tabFolder_1, SWT.NONE);
		// Restricts the composite's binder to the engineDefinition feature. It therefore edits the
		// EngineDefinition that the listener in createBinders creates when one is missing.
		compositeEngineDefintion.getBinder().setEStructuralFeatures(new EStructuralFeature[] { CabviewPackage.Literals.CABVIEW__ENGINE_DEFINITION });
		tbtmEngineDefinition.setControl(compositeEngineDefintion);

		/* initialisation du TreeViewer */
		treeViewer.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
		treeViewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		// The bound Cabview is the tree's root input, shown through the composed adapter factory.
		treeViewer.setInput(getBinder().getEValue());

		/* Which image and properties to display if an item is selected in the tree */
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The cast relies on a TreeViewer reporting its selection as a TreeSelection.
				TreeSelection selection = (TreeSelection) event.getSelection();
				try {
					// Example: a Control with an ACE file shows that file, and a Control without
					// one shows the placeholder text. Any other selection, such as the root, falls
					// back to the Cabview's own ACE file or the same placeholder.
					if (selection.getFirstElement() instanceof Control) {
						if (((Control) selection.getFirstElement()).getACEFile() != null) {
							ExternalResourceHelper.displayInBrowser(((Control) selection.getFirstElement()).getACEFile().getId(), renderACE, 4, 4);
						} else {
							renderACE.setText("<B><I>Pas d'image");
						}
					} else {
						if (((Cabview) getBinder().getEValue()).getACEFile() != null) {
							ExternalResourceHelper.displayInBrowser(((Cabview) getBinder().getEValue()).getACEFile().getId(), renderACE, 4, 4);
						} else {
							renderACE.setText("<B><I>Pas d'image");
						}
					}
				} catch (Exception e) {
					// Display errors are logged and swallowed, so the property sheet update below
					// still runs.
					Activator.logger.error(e);
				}
				// The property sheet follows only EObject selections. An empty selection has a
				// null first element and leaves the sheet unchanged.
				if (selection.getFirstElement() instanceof EObject) {
					propertySheetPage.selectionChanged(CabviewFormPage.this, selection);
				}
			}
		});

		/* Create the Property editor */
		propertySheetPage = ModelManager.getInstance().createPropertySheetPage();
		// The sheet is handed the whole Cabview before its control is created, so it starts by
		// showing the cabview's own properties. The control is then placed in the inner folder
		// under the Properties tab.
		propertySheetPage.selectionChanged(this, new StructuredSelection(getBinder().getEValue()));
		propertySheetPage.createControl(tabFolder);
		tbtmProperties.setControl(propertySheetPage.getControl());

	}

	@Override
	protected void createBinders() {
		// Whenever the binder receives a non-null Cabview without an EngineDefinition, a new one
		// is created and stored on the model. This guarantees the engine composite a value to
		// edit.
		getBinder().addListener(new IBinderAdapter<Cabview>() {
			@Override
			public void notifyValueChanged(IBinder<Cabview> binder, Cabview oldValue, Cabview newValue) {
				if (newValue != null && newValue.getEngineDefinition() == null) {
					newValue.setEngineDefinition(CabviewFactory.eINSTANCE.createEngineDefinition());
				}
			}
		});

		/* ACE rendering */
		new BinderMonoFeature<Cabview, ExternalResourceDescriptor>((BinderGUI) getBinder(), new EStructuralFeature[] { CabviewPackage.Literals.CABVIEW__ACE_FILE }) {
			@Override
			protected void notifyValueChangedGUI(ExternalResourceDescriptor value) {
				if (value != null) {
					ExternalResourceHelper.displayInBrowser(value.getId(), renderACE, 4, 4);
				} else {
					renderACE.setText("<B><I>Pas d'image");
				}
			}
		};

	}
}
