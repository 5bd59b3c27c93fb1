/*
 * Builds the topology editor page for a command station as one link composite. That composite
 * fills the single-column body and is tied to the station's TOPOLOGY feature. The page only lays
 * it out and adapts it to the form toolkit, and no binders are created.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.mysige.controller.topology.gui.ETopologyLinkComposite;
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

public class TopologyFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {

	public static final String PAGENAME = "Topologie";

	/**
	 * Set in createFormContent; no accessor exposes it.
	 */
	private ETopologyLinkComposite topoComposite;

	public TopologyFormPage(String id, String title) {
		super(id, title);
	}

	public TopologyFormPage(FormEditor editor, String id, String title) {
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
		form.setText("Topologie");
		final Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());

		FormToolkitHelper.paintBordersFor(toolkit, body);

		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		// The feature literal, not its current value, is passed, so the composite resolves the
		// topology from the bound station.
		topoComposite = new ETopologyLinkComposite(
				managedForm.getForm().getBody(), SWT.NONE, MySigEPackage.Literals.COMMAND_STATION_MYSIGE__TOPOLOGY);
		topoComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));

		managedForm.getToolkit().adapt(topoComposite, true, true);



	}

	/**
	 * Create the binders.
	 */
	@Override
	protected void createBinders() {
	}
}
