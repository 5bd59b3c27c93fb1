/*
 * Builds the editor page of a simulated NMRA command station. The form body is a two-column grid.
 * The station summary fills the left cell and grows with the window. A titled "Configuration"
 * section on the right holds caption and field rows for the station name and the simulation delay
 * in milliseconds. Each field widget is given its model feature directly, and this page adds no
 * binders of its own.
 */
package org.d2002.mytrain.cube.dcc.gui.emfformpages;

import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.dcc.gui.ewidget.ECommandStationSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Page of the simulated NMRA station: its state (summary) and its configuration.
 */
public class CommandStationNMRAFormPage extends EObjectBindedFormPage<CommandStationNMRA> {

	public CommandStationNMRAFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Centrale NMRA (simulation)");
		toolkit.decorateFormHeading(form.getForm());
		Composite body = form.getBody();
		// Two columns of unequal width: the summary widget takes the first cell and the
		// configuration section takes the second.
		body.setLayout(new GridLayout(2, false));

		ECommandStationSummary summary = new ECommandStationSummary(body, SWT.NONE);
		summary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(summary);

		Section sctConfiguration = toolkit.createSection(body, Section.TITLE_BAR);
		sctConfiguration.setText("Configuration");
		// Top aligned and not grabbing vertical space, so the section keeps its natural height
		// while the summary stretches.
		sctConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		Composite cmpConfiguration = toolkit.createComposite(sctConfiguration);
		cmpConfiguration.setLayout(new GridLayout(2, false));
		sctConfiguration.setClient(cmpConfiguration);
		addField(toolkit, cmpConfiguration, "Nom :", new ETextString(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.COMMAND_STATION__NAME));
		addField(toolkit, cmpConfiguration, "Délai de simulation (ms) :", new ETextInteger(cmpConfiguration, SWT.BORDER, NmraPackage.Literals.COMMAND_STATION_NMRA__DELAY));
	}

	/**
	 * Adds a caption and a value to a two-column grid, so each call fills one whole row. The value
	 * widget must already have been created with the same parent.
	 */
	private void addField(FormToolkit toolkit, Composite parent, String caption, Control value) {
		toolkit.createLabel(parent, caption);
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Gives the widget the form toolkit's look and lets the toolkit track its focus and
		// keyboard events.
		toolkit.adapt(value, true, true);
	}

	@Override
	protected void createBinders() {
	}
}
