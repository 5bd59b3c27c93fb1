/*
 * Builds an editor page for a command station that hands its whole body to one roster composite.
 * That composite is tied to the station's ROSTER feature. The page only lays it out and adapts it
 * to the form toolkit, and createBinders adds nothing.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.mysige.controller.roster.gui.ERosterComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class RosterFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {

	public static final String PAGENAME = "E-Roster";

	/**
	 * Set in createFormContent and null before it runs.
	 */
	private ERosterComposite rosterComposite;

	public RosterFormPage(String id, String title) {
		super(id, title);
	}

	public RosterFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Create contents of the editor part.
	 * 
	 * @param managedForm
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		final FormToolkit toolkit = managedForm.getToolkit();
		final ScrolledForm form = managedForm.getForm();
		form.setText("Gestion des d\u00e9codeurs actifs");
		final Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());

		FormToolkitHelper.paintBordersFor(toolkit, body);

		// A single column holds only the roster composite, which fills the body in both
		// directions.
		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		// The composite gets the ROSTER feature literal rather than a value, so it works out what
		// to show from the station feature.
		rosterComposite = new ERosterComposite(
				managedForm.getForm().getBody(), SWT.NONE, MySigEPackage.Literals.COMMAND_STATION_MYSIGE__ROSTER);
		rosterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 1, 1));

		managedForm.getToolkit().adapt(rosterComposite, true, true);



	}
	/**
	 * Create the binders.
	 */
	@Override
	protected void createBinders() {
	}
}
