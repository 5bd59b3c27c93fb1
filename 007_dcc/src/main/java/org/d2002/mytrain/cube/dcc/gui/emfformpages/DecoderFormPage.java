/*
 * Builds the editor page of one decoder. Content creation reads the decoder from the page's
 * binder, so a model must be set before the page content is created. That decoder is passed to the
 * plug-in contribution mechanism twice: once to fill the form's tool bar and once to fill the
 * configuration section. The identification and configuration sections sit side by side above a
 * full-width section that pairs a CV table with a CV editor. createBinders links the two so the
 * editor follows the row selected in the table.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManagerComposite;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVEditor;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVTable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * "Décodeur" page: identification of the decoder and its configuration variables (CV table and
 * editor); the tool bar and the configuration section take the contributions of other plugins.
 */
public class DecoderFormPage extends EObjectBindedFormPage<Decoder> {

	/**
	 * Created in createFormContent and used in createBinders, so the content must exist before the
	 * binders are made.
	 */
	private EDecoderCVTable	cvTable;
	private EDecoderCVEditor	cvEditor;

	public DecoderFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Décodeur");
		toolkit.decorateFormHeading(form.getForm());
		Decoder decoder = (Decoder) getBinder().getModel();
		// Other plug-ins add their actions for this decoder here; update(true) then makes the tool
		// bar show the items added after it was built.
		FactoryManager.getInstance().contributeToToolBarManager(Activator.UWL_DECODERFORM_ACTION, decoder, form.getToolBarManager());
		form.getToolBarManager().update(true);
		Composite body = form.getBody();
		// Two columns of equal width, so the identification and configuration sections get the
		// same width.
		body.setLayout(new GridLayout(2, true));

		Section sctIdentification = toolkit.createSection(body, Section.TITLE_BAR);
		sctIdentification.setText("Identification");
		sctIdentification.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite cmpIdentification = toolkit.createComposite(sctIdentification);
		cmpIdentification.setLayout(new GridLayout(2, false));
		sctIdentification.setClient(cmpIdentification);
		addField(toolkit, cmpIdentification, "Nom :", new ETextString(cmpIdentification, SWT.BORDER, Cube_dccPackage.Literals.FOLDER_ITEM__NAME));
		addField(toolkit, cmpIdentification, "Description :", new ETextString(cmpIdentification, SWT.BORDER, Cube_dccPackage.Literals.FOLDER_ITEM__DESCRIPTION));
		addField(toolkit, cmpIdentification, "Adresse (CV 1/17/18/29) :", new ETextString(cmpIdentification, SWT.BORDER, Cube_dccPackage.Literals.DECODER__ADDRESS));
		// A read-only label: the programmed address is shown, not edited.
		addField(toolkit, cmpIdentification, "Adresse programmée :", new ELabel.ELabelString(cmpIdentification, SWT.NONE, Cube_dccPackage.Literals.DECODER__PROGRAMMED_ADDRESS));
		addField(toolkit, cmpIdentification, "Identifiant (CV 105/106) :", new ETextInteger(cmpIdentification, SWT.BORDER, Cube_dccPackage.Literals.DECODER__USER_ID));
		addField(toolkit, cmpIdentification, "Constructeur (CV 8) :", new ELabel<Integer>(cmpIdentification, SWT.NONE, Cube_dccPackage.Literals.DECODER__MANUFACTURER_ID) {
			@Override
			protected String valueToString(Integer value) {
				// A missing manufacturer value shows as an empty text instead of calling the name
				// lookup with null.
				return value == null ? "" : DccHelper.getManufacturerName(value);
			}
		});

		Section sctConfiguration = toolkit.createSection(body, Section.TITLE_BAR);
		sctConfiguration.setText("Configuration");
		sctConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite cmpConfiguration = toolkit.createComposite(sctConfiguration);
		cmpConfiguration.setLayout(new GridLayout(1, false));
		sctConfiguration.setClient(cmpConfiguration);
		// The content of this section comes from other plug-ins through the factory; with no
		// contribution it stays empty.
		FactoryManager.getInstance().createSWTControl(Activator.UWL_DECODERFORM_CONFIGURATION, decoder, new UWLInceptionManagerComposite(cmpConfiguration));

		Section sctCV = toolkit.createSection(body, Section.TITLE_BAR);
		sctCV.setText("Variables de configuration");
		// Spans both columns and grabs vertical space, so the CV area takes the rest of the page.
		sctCV.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		Composite cmpCV = toolkit.createComposite(sctCV);
		cmpCV.setLayout(new GridLayout(2, false));
		sctCV.setClient(cmpCV);
		cvTable = new EDecoderCVTable(cmpCV, SWT.NONE);
		GridData gd_cvTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Preferred height of the table, in pixels, which the grid uses when it computes the page
		// size.
		gd_cvTable.heightHint = 300;
		cvTable.setLayoutData(gd_cvTable);
		toolkit.adapt(cvTable);
		cvEditor = new EDecoderCVEditor(cmpCV, SWT.NONE);
		// The editor keeps its natural width and sits at the top, next to the table, which takes
		// the free width.
		cvEditor.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	}

	/**
	 * Unlike the NMRA page's variant, this one left-aligns the caption and never lets it grow, so
	 * all extra width goes to the value.
	 */
	private void addField(FormToolkit toolkit, Composite parent, String caption, Control value) {
		Label lblCaption = toolkit.createLabel(parent, caption);
		lblCaption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(value, true, true);
	}

	@Override
	protected void createBinders() {
		// the CV selected in the table goes to the editor
		cvTable.addSelectionChangedListener(event -> {
			// Only the first selected element is used. An empty selection, or one that is not a
			// ConfigurationVariable, clears the editor with null.
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			cvEditor.setCv(selected instanceof ConfigurationVariable ? (ConfigurationVariable) selected : null);
		});
	}
}
