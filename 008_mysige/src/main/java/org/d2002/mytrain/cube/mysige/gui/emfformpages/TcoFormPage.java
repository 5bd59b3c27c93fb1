/*
 * Builds the TCO editor page for a command station. The body holds one composite tied to the
 * station's TOPOLOGY feature and pointed at a fixed SVG path. getTCO exposes that composite to
 * callers once the content has been created.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.mysige.controller.tco.gui.ETcoComposite;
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

public class TcoFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {

	public static final String PAGENAME = "TCO";

	/**
	 * Assigned only in createFormContent, so it stays null until the form content has been built.
	 */
	private ETcoComposite tcoComposite;

	public TcoFormPage(String id, String title) {
		super(id, title);
	}

	public TcoFormPage(FormEditor editor, String id, String title) {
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
		form.setText("TCO");
		final Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());

		FormToolkitHelper.paintBordersFor(toolkit, body);

		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		// Like the topology page, this composite is given the TOPOLOGY feature literal of the
		// command station.
		tcoComposite = new ETcoComposite(
				managedForm.getForm().getBody(), SWT.NONE, MySigEPackage.Literals.COMMAND_STATION_MYSIGE__TOPOLOGY);
		tcoComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		managedForm.getToolkit().adapt(tcoComposite, true, true);
		
		// A fixed relative path is passed as the SVG location after layout and adaptation; every
		// page instance uses the same one.
		tcoComposite.setUrlSVG("devpt/TCOTEST/SVG1");
		



	}

	/**
	 * Create the binders.
	 */
	@Override
	protected void createBinders() {
	}
	
	/**
	 * Returns null if called before createFormContent has run.
	 */
	public ETcoComposite getTCO()
	{
		return tcoComposite;
	}
}
