/*
 * Builds an Eclipse Forms editor page for a command-station model object with three collapsible
 * sections. The dashboard section holds activate, power and reset controls and a status readout.
 * The configuration section holds widgets bound to model features, and the signal section shows a
 * sample signal rendering. Dashboard clicks do not change widget state themselves; they run
 * actions fetched from the CommandStationMYSIGEController through the page binder. The status
 * listener set up in createBinders sends every status change through updateStatus, which rewrites
 * the label and the buttons. That method reads widget fields assigned only in createFormContent,
 * so those widgets must exist before the first status notification is handled.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.EButtonBoolean;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.mysige.Strings;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.signal.LightState;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalLight;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalState;
import org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRenderer;
import org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRendererSNCFModern;
import org.d2002.mytrain.cube.mysige.gui.ewidget.EButtonEIStatus;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class CommandStationEMODFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {
	private ExtendedPropertySheetPage propertySheetPage;
	/**
	 * Widgets kept as fields because updateStatus changes them after construction; they stay null
	 * until createFormContent has run.
	 */
	private Label lblOperationStatus;
	private OnOffButton btnPower;
	private OnOffButton btnActivate;
	private Button btnReset;

	/**
	 * Create the form page.
	 */
	public CommandStationEMODFormPage(String id, String title) {
		super(id, title);
	}

	/**
	 * Create the form page.
	 */
	public CommandStationEMODFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Create contents of the form.
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText(Strings.commandStationEmod);

		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// A single-column grid on the body lets the modules composite below take the whole width
		// and height.
		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

		Composite compositeModules = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		compositeModules.setLayout(new GridLayout(1, false));
		// Grabbing space in both directions lets the three sections stack vertically and share the
		// body.
		compositeModules.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		managedForm.getToolkit().adapt(compositeModules);

		{
			Section sctnDashBoard = managedForm.getToolkit().createSection(compositeModules,
					Section.TITLE_BAR | Section.TWISTIE);
			sctnDashBoard.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			sctnDashBoard.setText("Tableau de bord");
			sctnDashBoard.setExpanded(true);

			Composite cmpDashboard = new Composite(sctnDashBoard, SWT.NONE);
			sctnDashBoard.setClient(cmpDashboard);
			managedForm.getToolkit().adapt(cmpDashboard);
			// Row one holds, in its seven columns, the activation label and toggle, a separator,
			// Reset, a second separator, and the status caption and value. Both separators span
			// two rows. On row two the power label and toggle take columns one and two, and the
			// validation-status button lands in column four, under Reset.
			cmpDashboard.setLayout(new GridLayout(7, false));

			Label lblNewLabel = new Label(cmpDashboard, SWT.NONE);
			lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
			managedForm.getToolkit().adapt(lblNewLabel, true, true);
			lblNewLabel.setText("Mise en service de la centrale :");

			btnActivate = new OnOffButton(cmpDashboard, SWT.NONE);
			GridData btnActivateGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
			// Same 80 by 22 hint as the power toggle, so the two toggles line up in column two.
			btnActivateGD.widthHint = 80;
			btnActivateGD.heightHint = 22;
			btnActivate.setLayoutData(btnActivateGD);
			managedForm.getToolkit().adapt(btnActivate, true, true);
			btnActivate.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The toggle's new selection picks the action: checked runs ACTION_ACTIVATE
					// and unchecked runs ACTION_DEACTIVATE. The controller is looked up from the
					// binder on every click.
					if (btnActivate.getSelection()) {
						((CommandStationMYSIGEController) getBinder()
								.getController(CommandStationMYSIGEController.class))
								.getAction(AbstractCommandStationController.ACTION_ACTIVATE).run();
					} else {
						((CommandStationMYSIGEController) getBinder()
								.getController(CommandStationMYSIGEController.class))
								.getAction(AbstractCommandStationController.ACTION_DEACTIVATE).run();
					}
				}
			});

			Label label_1 = new Label(cmpDashboard, SWT.SEPARATOR | SWT.VERTICAL);
			// Vertical span of two keeps this separator beside both dashboard rows, which pushes
			// the second-row widgets into the expected columns.
			label_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
			managedForm.getToolkit().adapt(label_1, true, true);

			btnReset = new Button(cmpDashboard, SWT.NONE);
			btnReset.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			managedForm.getToolkit().adapt(btnReset, true, true);
			btnReset.setText("Reset");
			// Runs ACTION_RESETALL whatever the toggle states are. updateStatus disables this
			// button while the station is deactivated or activating.
			btnReset.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					((CommandStationMYSIGEController) getBinder().getController(CommandStationMYSIGEController.class))
							.getAction(CommandStationMYSIGEController.ACTION_RESETALL).run();
				}
			});

			Label label = new Label(cmpDashboard, SWT.SEPARATOR | SWT.VERTICAL);
			GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2);
			gd_label.horizontalIndent = 5;
			label.setLayoutData(gd_label);
			managedForm.getToolkit().adapt(label, true, true);

			Label lblOperationStatusLabel = new Label(cmpDashboard, SWT.NONE);
			lblOperationStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
			managedForm.getToolkit().adapt(lblOperationStatusLabel, true, true);
			lblOperationStatusLabel.setText("Status des operations : ");

			lblOperationStatus = new Label(cmpDashboard, SWT.NONE);
			// Italic marks this as the live value, unlike the plain caption before it.
			FontHelper.modifyFont(lblOperationStatus, SWT.ITALIC, null, null, null);
			lblOperationStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
			managedForm.getToolkit().adapt(lblOperationStatus, true, true);
			// Placeholder shown until the first status notification reaches updateStatus.
			lblOperationStatus.setText("inconnu");

			Label lblNewLabel_1 = new Label(cmpDashboard, SWT.NONE);
			lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
			managedForm.getToolkit().adapt(lblNewLabel_1, true, true);
			lblNewLabel_1.setText("Mise sous tension de la voie :");

			btnPower = new OnOffButton(cmpDashboard, SWT.NONE);
			GridData btnPowerGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
			btnPowerGD.widthHint = 80;
			btnPowerGD.heightHint = 22;
			btnPower.setLayoutData(btnPowerGD);
			// Dark red when off and dark green when on, with white label text in both states.
			btnPower.setUncheckedColor(new Color(btnPower.getDisplay(), 191, 0, 0));
			btnPower.setCheckedColor(new Color(btnPower.getDisplay(), 0, 127, 0));
			btnPower.setUncheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			btnPower.setCheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			// Starts disabled; updateStatus enables it only for POWER_OFF, POWER_ON, OVERLOAD and
			// SERVICE.
			btnPower.setEnabled(false);
			btnPower.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Same pattern as the activation toggle: checked runs ACTION_POWERON and
					// unchecked runs ACTION_POWEROFF.
					if (btnPower.getSelection()) {
						((CommandStationMYSIGEController) getBinder()
								.getController(CommandStationMYSIGEController.class))
								.getAction(AbstractCommandStationController.ACTION_POWERON).run();
					} else {
						((CommandStationMYSIGEController) getBinder()
								.getController(CommandStationMYSIGEController.class))
								.getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
					}
				}
			});
			managedForm.getToolkit().adapt(btnPower, true, true);

			// Widget bound to the validation-status feature of the model; it gets no layout data
			// here, so the grid places it with defaults.
			Button button = new EButtonEIStatus(cmpDashboard, SWT.NONE, MySigEPackage.Literals.COMMAND_STATION_MYSIGE__VALIDATION_STATUS);
			button.setText("Etat de validité");
			managedForm.getToolkit().adapt(button, true, true);
		}
		{
			Section sctnConfiguration = managedForm.getToolkit().createSection(compositeModules,
					Section.TITLE_BAR | Section.TWISTIE);
			sctnConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			sctnConfiguration.setText("Configuration");
			sctnConfiguration.setExpanded(true);

			Composite composite_1 = new Composite(sctnConfiguration, SWT.NONE);
			managedForm.getToolkit().adapt(composite_1);
			sctnConfiguration.setClient(composite_1);
			// Two columns make each bold label and the bound widget after it share one row.
			composite_1.setLayout(new GridLayout(2, false));

			Label lblName = new Label(composite_1, SWT.NONE);
			FontHelper.modifyFont(lblName, SWT.BOLD);
			managedForm.getToolkit().adapt(lblName, true, true);
			lblName.setText("Nom: ");
			// The name comes from the base command-station package (Cube_dccPackage), while the
			// two check boxes below use features of the MySigE package.
			ETextString eTxtName = new ETextString(composite_1, SWT.BORDER,
					Cube_dccPackage.Literals.COMMAND_STATION__NAME);
			eTxtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			managedForm.getToolkit().adapt(eTxtName, true, true);

			Label lblupdateDisabled = new Label(composite_1, SWT.NONE);
			FontHelper.modifyFont(lblupdateDisabled, SWT.BOLD);
			managedForm.getToolkit().adapt(lblupdateDisabled, true, true);
			lblupdateDisabled.setText("Désactiver la mise à jour: ");

			// SWT.CHECK makes this a check box bound to the update-disabled flag; the next one
			// does the same for update-forced.
			EButtonBoolean eBtnUpdateDisabled = new EButtonBoolean(composite_1, SWT.CHECK,
					MySigEPackage.Literals.COMMAND_STATION_MYSIGE__UPDATE_DISABLED);
			eBtnUpdateDisabled.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 1, 1));
			managedForm.getToolkit().adapt(eBtnUpdateDisabled, true, true);

			Label lblupdateForced = new Label(composite_1, SWT.NONE);
			FontHelper.modifyFont(lblupdateForced, SWT.BOLD);
			managedForm.getToolkit().adapt(lblupdateForced, true, true);
			lblupdateForced.setText("Forcer la mise à jour: ");

			EButtonBoolean eBtnUpdateForced = new EButtonBoolean(composite_1, SWT.CHECK,
					MySigEPackage.Literals.COMMAND_STATION_MYSIGE__UPDATE_FORCED);
			eBtnUpdateForced.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 1, 1));
			managedForm.getToolkit().adapt(eBtnUpdateForced, true, true);
		}
		{
			Section sctnSignal = managedForm.getToolkit().createSection(compositeModules,
					Section.TITLE_BAR | Section.TWISTIE);
			sctnSignal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			sctnSignal.setText("Signal");
			sctnSignal.setExpanded(true);

			Composite compositeSignal = new Composite(sctnSignal, SWT.NONE);
			managedForm.getToolkit().adapt(compositeSignal);
			sctnSignal.setClient(compositeSignal);
			// One-column layout without borders holds the single renderer.
			compositeSignal.setLayout(SWTHelper.createNoBorderLayout(1));
			{
				// The sample signal is made by the factory and never attached to the page's model
				// object; it only feeds the renderer below.
				Signal sig = MySigEFactory.eINSTANCE.createSignal();
				// The type is set first because the SignalState constructor reads it through
				// getMtype.
				sig.setMtype(49);
				// The state starts from zero, then E and A are turned on and RR set to BLINK1. The
				// combined value is written back to the signal with setState.
				SignalState state = new SignalState(sig.getMtype(), 0);
				state.setLightState(SignalLight.E, LightState.ON);
				state.setLightState(SignalLight.A, LightState.ON);
				state.setLightState(SignalLight.RR, LightState.BLINK1);
				sig.setState(state.getState());
				sig.setLights(255);

				ESignalRenderer signal = new ESignalRendererSNCFModern(compositeSignal, SWT.NONE);
				// The renderer has its own binder, which takes the sample signal as its model.
				signal.getBinder().setModel(sig);
				GridData ld = new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1);
				// Fixed 128 by 128 hint keeps the rendering square and centred in the section.
				ld.widthHint = 128;
				ld.heightHint = 128;
				signal.setLayoutData(ld);
			}
		}
	}

	@Override
	protected void createBinders() {
		// Listens to the station status feature through the page binder; the anonymous instance is
		// not kept in a field.
		new BinderMonoFeature<CommandStationMYSIGE, CommandStationStatus>(getBinder(),
				new EStructuralFeature[] { Cube_dccPackage.Literals.COMMAND_STATION__STATUS }) {
			@Override
			protected void notifyValueChangedGUI(CommandStationStatus value) {
				// The passed value is ignored; updateStatus reads the status again from the model
				// object.
				CommandStationEMODFormPage.this.updateStatus();
			}
		};
	}

	private void updateStatus() {
		// The status must be non-null, since a switch on a null enum throws NullPointerException.
		switch (getBinder().getEValue().getStatus()) {
		// Only state with the activation toggle unchecked; power is unchecked and disabled, and
		// Reset is disabled.
		case DEACTIVATED:
			lblOperationStatus.setText("Deactivée");
			btnActivate.setSelection(false);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnReset.setEnabled(false);
			break;
		// POWER_OFF, OVERLOAD and SERVICE set the same widget states and differ only in label
		// text. Activation is checked, power is enabled but unchecked, and Reset is enabled, so
		// from any of them a click on power runs ACTION_POWERON.
		case POWER_OFF:
			lblOperationStatus.setText("Hors tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnReset.setEnabled(true);
			break;
		// Only state in which the power toggle is shown checked.
		case POWER_ON:
			lblOperationStatus.setText("Sous tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(true);
			btnReset.setEnabled(true);
			break;
		case OVERLOAD:
			lblOperationStatus.setText("Court-circuit");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnReset.setEnabled(true);
			break;
		case SERVICE:
			lblOperationStatus.setText("Programmation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnReset.setEnabled(true);
			break;
		// Matches DEACTIVATED except that the activation toggle is checked; power and Reset stay
		// disabled until a later status arrives.
		case ACTIVATING:
			lblOperationStatus.setText("En cours d'activation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnReset.setEnabled(false);
			break;
		// Any other status leaves every widget and the label text as they were.
		default:
			break;
		}
	}
}
