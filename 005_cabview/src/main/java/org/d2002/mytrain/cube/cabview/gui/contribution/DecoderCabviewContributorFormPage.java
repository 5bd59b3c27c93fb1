/*
 * Lays out the decoder's cab view page: a read-only combo for the contributor's cab view, a
 * renderer taking the spare space, and a row of knobs beneath. The knob row is rebuilt from the
 * contributor's stimuli each time the modification date changes, which the controller sets after
 * it rebuilds them, so a change of cab view reaches the knobs through the model.
 */
package org.d2002.mytrain.cube.cabview.gui.contribution;

import java.util.Date;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.cabview.gui.widget.CabviewRenderer;
import org.d2002.mytrain.cube.cabview.gui.widget.SteelStimulusGraphicalController;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Decoder page "Vue Cabine": choice of the cab view, the cab view itself and a knob per stimulus.
 */
public class DecoderCabviewContributorFormPage extends EObjectBindedFormPage<DecoderCabviewContributor> {

	/**
	 * Created in createFormContent; the binder below disposes and recreates its children.
	 */
	private Composite cmpStimuli;

	public DecoderCabviewContributorFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Vue Cabine");
		Composite body = form.getBody();
		FormToolkitHelper.paintBordersFor(toolkit, body);
		toolkit.decorateFormHeading(form.getForm());
		// Two columns: label and combo on the first row, then the renderer and the knob row each
		// spanning both.
		body.setLayout(new GridLayout(2, false));

		Label lblCabview = new Label(body, SWT.NONE);
		FontHelper.modifyFont(lblCabview, SWT.BOLD, null, null, null);
		toolkit.adapt(lblCabview, true, true);
		lblCabview.setText("Cabine: ");
		// Built on the contributor's cabview feature, with the model manager's label provider for
		// entry texts.
		Combo combo = new ECombo(body, SWT.READ_ONLY, CabviewPackage.Literals.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW, ModelManager.getInstance().getLabelProvider());
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 250;
		combo.setLayoutData(gd_combo);
		toolkit.adapt(combo);

		CabviewRenderer cabviewRenderer = new CabviewRenderer(body, SWT.NONE);
		// Grabs space both ways, so it takes what the other rows leave.
		cabviewRenderer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		cmpStimuli = new Composite(body, SWT.NONE);
		cmpStimuli.setLayout(new RowLayout(SWT.HORIZONTAL));
		cmpStimuli.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.adapt(cmpStimuli);
	}

	@Override
	protected void createBinders() {
		// one knob per stimulus, built again when the stimuli change
		new BinderMonoFeature<DecoderCabviewContributor, Date>((BinderGUI<?>) getBinder(), CabviewPackage.Literals.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE) {
			@Override
			protected void notifyValueChangedGUI(Date value) {
				// A notification can arrive after the page's widgets are gone; nothing is rebuilt
				// then.
				if (cmpStimuli.isDisposed()) return;
				// Old knobs are disposed first, so repeated changes do not pile them up.
				for (Control control : cmpStimuli.getChildren())
					control.dispose();
				DecoderCabviewContributor contributor = getBinder().getEValue();
				if (contributor != null)
					for (CabviewStimulus stimulus : contributor.getStimuli())
						new SteelStimulusGraphicalController(cmpStimuli, SWT.NONE, stimulus);
				// the new knobs are placed even when the row keeps its size (same count of stimuli)
				cmpStimuli.layout();
				// reflow(true) recomputes the scrolled form for a row whose height may have
				// changed.
				getManagedForm().reflow(true);
			}
		};
	}
}
