/*
 * Builds an Eclipse Forms editor page for an XpressNet command station model object, laid out as
 * collapsible sections: dashboard, programming track, points, configuration and alarms. Buttons
 * and tool items fetch the CommandStationMyXNController from the page binder on every click and
 * run one of its named actions, such as activate, power on or detect decoder. createBinders hooks
 * a binder on the station status feature, so each status change calls updateStatus, which rewrites
 * the status label, buttons, detect toolbar and both LEDs in one pass. Widgets that updateStatus
 * and createBinders touch are kept in fields, so createFormContent has to run before either of
 * them, or those fields are still null.
 */
package org.d2002.mytrain.cube.myxn.gui.emfform;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.alarm.AlarmTreeViewer;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.myxn.controller.CommandStationMyXNController;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.d2002.swt.widget.steelseries4rap.EnumSteelLedColor;
import org.d2002.swt.widget.steelseries4rap.SteelLED;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CommandStationMyXNFormPage extends EObjectBindedFormPage<CommandStationMyXN> {
	
	/**
	 * Toggle for activating the station; updateStatus checks it in every status except
	 * DEACTIVATED.
	 */
	private OnOffButton btnActivate;
	/**
	 * Track power toggle; updateStatus enables it in POWER_OFF, POWER_ON, OVERLOAD and SERVICE,
	 * and checks it only in POWER_ON.
	 */
	private OnOffButton btnPower;
	/**
	 * Italic label whose text updateStatus replaces with one wording per station status.
	 */
	private Label lblOperationStatus;
	private Label separatorDashboard;
	/**
	 * Programming track section; its client composite holds the service toggle, the detect toolbar
	 * and the decoder group.
	 */
	private Section sctnProgrammingTrack4;
	/**
	 * Programming track toggle; updateStatus enables it only in POWER_OFF and SERVICE and checks
	 * it only in SERVICE.
	 */
	private OnOffButton btnSwitchService;
	/**
	 * Summary of the decoder on the programming track; its binder listener in createBinders drives
	 * whether the edit tool item is enabled.
	 */
	private EDecoderSummary decoderSummaryComposite;
	/**
	 * Holds the detect tool item; updateStatus makes it visible only in SERVICE.
	 */
	private ToolBar toolBarDetect;
	/**
	 * Opens the decoder editor; it starts disabled and is enabled only while the summary binder
	 * holds a non-null decoder.
	 */
	private ToolItem tlbEditDecoderOnPTrack;
	private ToolBar toolBarDecoderOnPTrack;
	/**
	 * Blue LED that updateStatus lights and blinks only in SERVICE.
	 */
	private SteelLED eLedService;
	/**
	 * Red LED that updateStatus lights and blinks only in OVERLOAD.
	 */
	private SteelLED eLEDOverload;

	/**
	 * Both constructors only pass their arguments to the bound form page superclass; the second
	 * also attaches the page to a form editor.
	 */
	public CommandStationMyXNFormPage(String id, String title) {
		super(id, title);
	}
	public CommandStationMyXNFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Creates every widget, sets its layout data and adapts it to the form toolkit so it takes the
	 * form's colours, then wires click listeners to controller actions.
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Centrale XpressNet");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two columns: the dashboard, configuration and alarm sections span both, while the
		// programming track and point sections share one row side by side.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));
		
		Section sctnDashboard = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TITLE_BAR | Section.TWISTIE);
		GridData gd_sctnDashboard = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_sctnDashboard.horizontalSpan = 2;
		sctnDashboard.setLayoutData(gd_sctnDashboard);
		sctnDashboard.setText("Tableau de bord");
		sctnDashboard.setExpanded(true);
		
		Composite cmpDashboard = new Composite(sctnDashboard, SWT.NONE);
		sctnDashboard.setClient(cmpDashboard);
		managedForm.getToolkit().adapt(cmpDashboard);
		// Five columns, filled row by row in creation order. The separator sits in column 3 and
		// spans four rows, so rows 2 to 4 each get caption, control, then two cells right of the
		// separator. Some dashboard widgets are only added near the end of this method, after the
		// other sections, but they still land in this grid.
		cmpDashboard.setLayout(new GridLayout(5, false));
		
		Label lblActivateCaption = new Label(cmpDashboard, SWT.NONE);
				
		lblActivateCaption.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblActivateCaption, true, true);
		lblActivateCaption.setText("Mise en service de la centrale :");
		
		btnActivate = new OnOffButton(cmpDashboard, SWT.NONE);
		GridData btnActivateGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		btnActivateGD.widthHint = 80;
		btnActivateGD.heightHint = 22;
		btnActivate.setLayoutData(btnActivateGD);
		
		managedForm.getToolkit().adapt(btnActivate, true, true);
		// The controller is looked up through the binder at click time, not cached, so it must be
		// registered on the binder by the time the user clicks.
		btnActivate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The button's selection after the click picks the action: checked runs activate,
				// unchecked runs deactivate.
				if (btnActivate.getSelection())
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_ACTIVATE).run();
				else
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_DEACTIVATE).run();
			}
		});
		
		separatorDashboard = new Label(cmpDashboard, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_separatorDashboard = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 4);
		gd_separatorDashboard.horizontalIndent = 5;
		gd_separatorDashboard.widthHint = 40;
		separatorDashboard.setLayoutData(gd_separatorDashboard);
		managedForm.getToolkit().adapt(separatorDashboard, true, true);
		
		Label lblOperationStatusLabel = new Label(cmpDashboard, SWT.NONE);
		lblOperationStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatusLabel, true, true);
		lblOperationStatusLabel.setText("Status des operations : ");
		
		lblOperationStatus = new Label(cmpDashboard, SWT.NONE);
		FontHelper.modifyFont(lblOperationStatus, SWT.ITALIC, null, null, null);
		lblOperationStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatus, true, true);
		lblOperationStatus.setText("inconnu");
		
		Label lblPowerCaption = new Label(cmpDashboard, SWT.NONE);
		lblPowerCaption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblPowerCaption, true, true);
		lblPowerCaption.setText("Mise sous tension de la voie :");
		
		btnPower = new OnOffButton(cmpDashboard, SWT.NONE);
		GridData btnPowerGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		btnPowerGD.widthHint = 80;
		btnPowerGD.heightHint = 22;
		btnPower.setLayoutData(btnPowerGD);
		// Red when unchecked (track off) and green when checked (track on), with white text in
		// both states.
		btnPower.setUncheckedColor(new Color(btnPower.getDisplay(), 191, 0, 0));
		btnPower.setCheckedColor(new Color(btnPower.getDisplay(), 0, 127, 0));
		btnPower.setUncheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		btnPower.setCheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// Starts disabled; only updateStatus enables it, once the station reaches a powered or
		// powerable status.
		btnPower.setEnabled(false);
		btnPower.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Checked after the click runs power on, unchecked runs power off.
				if (btnPower.getSelection()) {
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_POWERON).run();
				} else {
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});
		
		managedForm.getToolkit().adapt(btnPower, true, true);
		
		Label lblAlarmListLabel = new Label(cmpDashboard, SWT.NONE);
		lblAlarmListLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		managedForm.getToolkit().adapt(lblAlarmListLabel, true, true);
		lblAlarmListLabel.setText("Liste des alarmes : ");
		
		Label lblAlarmList = new Label(cmpDashboard, SWT.NONE);
		FontHelper.modifyFont(lblAlarmList, SWT.ITALIC, null, null, null);
		lblAlarmList.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblAlarmList, true, true);
		// Placeholder text that is replaced with an empty string later in this method.
		lblAlarmList.setText("inconnue");
		
		// The three-column client below holds two rows: caption, detect toolbar and service
		// toggle, then the decoder group followed by two empty labels that fill the rest of that
		// row.
		sctnProgrammingTrack4 = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TITLE_BAR | Section.TWISTIE);
		sctnProgrammingTrack4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		sctnProgrammingTrack4.setText("Voie de programmation");
		sctnProgrammingTrack4.setExpanded(true);
		
		Composite cmpProgrammingTrack = new Composite(sctnProgrammingTrack4, SWT.NONE);
		managedForm.getToolkit().adapt(cmpProgrammingTrack);
		sctnProgrammingTrack4.setClient(cmpProgrammingTrack);
		cmpProgrammingTrack.setLayout(new GridLayout(3, false));
		
		Label lblSwitchServiceLabel = new Label(cmpProgrammingTrack, SWT.NONE);
		managedForm.getToolkit().adapt(lblSwitchServiceLabel, true, true);
		lblSwitchServiceLabel.setText("Mise en service de la voie de programmation : ");
		
		toolBarDetect = new ToolBar(cmpProgrammingTrack, SWT.FLAT | SWT.RIGHT);
		toolBarDetect.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDetect);
		
		ToolItem tltmDetect = new ToolItem(toolBarDetect, SWT.NONE);
		tltmDetect.setToolTipText("Detection de la machine sur la voie de programmation");
		tltmDetect.setImage(ResourceManager.getPluginImage("org.d2002.util", "resources/Search-icon16.png"));
		// Runs the detect-decoder action; the toolbar holding this item is only visible in SERVICE
		// status.
		tltmDetect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
			}
		});
		
		btnSwitchService = new OnOffButton(cmpProgrammingTrack, SWT.NONE);
		GridData gd_btnSwitchService = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSwitchService.widthHint = 64;
		gd_btnSwitchService.heightHint = 22;
		btnSwitchService.setLayoutData(gd_btnSwitchService);
		btnSwitchService.setCheckedLabel("  I");
		btnSwitchService.setUncheckedLabel("O  ");
		managedForm.getToolkit().adapt(btnSwitchService);
		btnSwitchService.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checked after the click runs detect decoder; unchecked runs power off.
				if (btnSwitchService.getSelection()) {
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
				} else {
					((CommandStationMyXNController)getBinder().getController(CommandStationMyXNController.class)).getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});
		
		Group grpDecoderOnPTrack = new Group(cmpProgrammingTrack, SWT.NONE);
		grpDecoderOnPTrack.setText("Machine actuellement sur la voie de programmation");
		grpDecoderOnPTrack.setLayout(new GridLayout(2, false));
		grpDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(grpDecoderOnPTrack);
		
		decoderSummaryComposite = new EDecoderSummary(grpDecoderOnPTrack, SWT.NONE);
		decoderSummaryComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(decoderSummaryComposite);
		// Binds the summary to the station's decoder-on-programming-track reference, so it follows
		// whatever decoder the model puts there.
		decoderSummaryComposite.getBinder().setEStructuralFeatures(new EStructuralFeature[] {Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK});
				
		toolBarDecoderOnPTrack = new ToolBar(grpDecoderOnPTrack, SWT.FLAT | SWT.RIGHT);
		toolBarDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDecoderOnPTrack);
		
		tlbEditDecoderOnPTrack = new ToolItem(toolBarDecoderOnPTrack, SWT.NONE);
		tlbEditDecoderOnPTrack.setToolTipText("Edition du décodeur");
		tlbEditDecoderOnPTrack.setImage(org.d2002.mytrain.core.rwt.ResourceManager.Overlay.OVL_EDIT.getImage());
		// Disabled until the summary binder listener in createBinders sees a non-null decoder.
		tlbEditDecoderOnPTrack.setEnabled(false);
		tlbEditDecoderOnPTrack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Re-reads the reference at click time and opens the object editor only when a
				// decoder is present.
				if (getBinder().getEValue().getDecoderOnProgrammingTrack() != null)
					EMFObjectEditor.openEditor(getBinder().getEValue().getDecoderOnProgrammingTrack());
			}
		});
		
		// Empty labels that fill the last two cells of the programming track grid's second row.
		Label separator_1 = new Label(cmpProgrammingTrack, SWT.NONE);
		
		Label separator_2 = new Label(cmpProgrammingTrack, SWT.NONE);
		
		Section sctnPoint = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TITLE_BAR | Section.TWISTIE);
		sctnPoint.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		sctnPoint.setText("Control des aiguilles");
		sctnPoint.setExpanded(true);
		Label aiguillage = new Label(sctnPoint, SWT.NONE);
		aiguillage.setText("AdV");
		
		Section sctnConfiguration = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TITLE_BAR | Section.TWISTIE);
		GridData gd_sctnConfiguration = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_sctnConfiguration.horizontalSpan = 2;
		sctnConfiguration.setLayoutData(gd_sctnConfiguration);
		sctnConfiguration.setText("Configuration");
		sctnConfiguration.setExpanded(true);
		
		Composite cmpConfiguration = new Composite(sctnConfiguration, SWT.NONE);
		sctnConfiguration.setClient(cmpConfiguration);
		managedForm.getToolkit().adapt(cmpConfiguration);
		// Two columns: each caption label is followed by its bound field.
		cmpConfiguration.setLayout(new GridLayout(2, false));
		
		Label lblNom = new Label(cmpConfiguration, SWT.NONE);
		managedForm.getToolkit().adapt(lblNom, true, true);
		lblNom.setText("Nom: ");
		
		// Text field bound to the station name attribute.
		ETextString eTxtName = new ETextString(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.COMMAND_STATION__NAME);
		eTxtName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtName, true, true);
		
		Label lblXnDescription = new Label(cmpConfiguration, SWT.NONE);
		GridData gdXnDescription = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdXnDescription.widthHint = 200;
		lblXnDescription.setLayoutData(gdXnDescription);
		managedForm.getToolkit().adapt(lblXnDescription, true, true);
		lblXnDescription.setText("Type de centrale XpressNet:");
		
		// Read-only label bound to the XpressNet description attribute; its text starts as a
		// placeholder.
		Label eLblXnDescription = new ELabel.ELabelString(cmpConfiguration, SWT.NONE, MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_DESCRIPTION);
		eLblXnDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eLblXnDescription, true, true);
		eLblXnDescription.setText("<inconnue>");
		
		Label lblPort = new Label(cmpConfiguration, SWT.NONE);
		lblPort.setText("Adresse XpressNet:");
		managedForm.getToolkit().adapt(lblPort, true, true);
		
		// Integer field bound to the XpressNet address attribute; it is final because the listener
		// below refers back to it.
		final ETextInteger eTxtXnAddress = new ETextInteger(cmpConfiguration, SWT.BORDER, MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_ADDRESS);
		GridData gdXnAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdXnAddress.widthHint = 150;
		eTxtXnAddress.setLayoutData(gdXnAddress);
		managedForm.getToolkit().adapt(eTxtXnAddress, true, true);
		eTxtXnAddress.getBinder().addListener(new IBinderAdapter<Integer>() {
			@Override
			public void notifyValueChanged(IBinder<Integer> binder, Integer oldValue, Integer newValue) {
				// Any value other than 30 adds a level-2 decoration with a hint. For example, 31
				// adds the hint, and changing back to 30 removes it.
				if (newValue != 30)
					eTxtXnAddress.getBinder().decorate(2, "D'ordinaire l'adresse XpressNet conseillée est : 30");
				else
					eTxtXnAddress.getBinder().undecorate();
			}
		});
		
		Section sctnGestionDesAlarmes = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TITLE_BAR | Section.TWISTIE);
		sctnGestionDesAlarmes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		sctnGestionDesAlarmes.setText("Gestion des alarmes");
		sctnGestionDesAlarmes.setExpanded(true);
		
		// The alarm tree is set directly as the section's client, without a wrapping composite.
		AlarmTreeViewer alarmViewer = new AlarmTreeViewer(sctnGestionDesAlarmes, SWT.NONE);
		managedForm.getToolkit().adapt(alarmViewer.getTree());
		sctnGestionDesAlarmes.setClient(alarmViewer.getTree());
		
		alarmViewer.getTree().setLayout(new GridLayout(1, false));
		
		// Clears the alarm list placeholder; nothing else in this method writes this label again.
		lblAlarmList.setText("");
		
		// Fills dashboard row 3: overload caption and LED, the separator cell, then the XpressNet
		// link caption and value.
		Label lblOverloadCaption = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblOverloadCaption, true, true);
		lblOverloadCaption.setText("Court Circuit / Surcharge");
		eLEDOverload = new SteelLED(cmpDashboard, SWT.NONE);
		GridData gd_eLEDOverload = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_eLEDOverload.heightHint = 22;
		gd_eLEDOverload.widthHint = 22;
		eLEDOverload.setLayoutData(gd_eLEDOverload);
		eLEDOverload.setLedColor(EnumSteelLedColor.RED_LED);
		
		Label lblXnConnected = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblXnConnected, true, true);
		lblXnConnected.setText("Liaison Centrale XpressNet :");
		// The same RGB colour marks both XpressNet rows, link and mode, on caption and value.
		lblXnConnected.setForeground(SWTResourceManager.getColor(234, 23, 146));
		
		// Bound to the boolean connected attribute; the subclass below turns it into a connected
		// or disconnected word.
		Label eLblXnConnected = new ELabelXnConnected(cmpDashboard, SWT.NONE, MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_CONNECTED);
		eLblXnConnected.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eLblXnConnected, true, true);
		eLblXnConnected.setForeground(SWTResourceManager.getColor(234, 23, 146));
		
		// Fills dashboard row 4: service mode caption and blue LED, the separator cell, then the
		// XpressNet mode caption and status.
		Label lblServiceModeCaption = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblServiceModeCaption, true, true);
		lblServiceModeCaption.setText("Mode DCC Service");
		eLedService = new SteelLED(cmpDashboard, SWT.NONE);
		GridData gd_eLedService = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_eLedService.heightHint = 22;
		gd_eLedService.widthHint = 22;
		eLedService.setLayoutData(gd_eLedService);
		managedForm.getToolkit().adapt(eLedService, true, true);
		eLedService.setLedColor(EnumSteelLedColor.BLUE_LED);

		Label lblXnStatus = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblXnStatus, true, true);
		lblXnStatus.setText("Mode XpressNet :");
		lblXnStatus.setForeground(SWTResourceManager.getColor(234, 23, 146));
		
		Label eLblXnStatus = new ELabelCommandStationStatus(cmpDashboard, SWT.NONE, MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_STATUS);
		eLblXnStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eLblXnStatus, true, true);
		eLblXnStatus.setForeground(SWTResourceManager.getColor(234, 23, 146));
		
		// Row 5 begins below the separator's four-row span, so three cells are needed before the
		// MyNet pair: this fixed-height spacer and the two blank labels, which line the MyNet
		// caption up with the right-hand columns of the rows above.
		Label lblSpacerRow = new Label(cmpDashboard, SWT.NONE);
		GridData gdSpacerRow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdSpacerRow.heightHint = 22;
		lblSpacerRow.setLayoutData(gdSpacerRow);
		managedForm.getToolkit().adapt(lblSpacerRow, true, true);
		new Label(cmpDashboard, SWT.NONE);
		new Label(cmpDashboard, SWT.NONE);
		
		Label lblMeNetStatus = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblMeNetStatus, true, true);
		lblMeNetStatus.setText("Etat liaison MyNet :");
		
		// Bound to the device status feature from the MyTrain core package, not the XpressNet
		// package.
		Label eLblMeNetStatus = new ELabelMyNetDeviceStatus(cmpDashboard, SWT.NONE, MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS);
		eLblMeNetStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eLblMeNetStatus, true, true);
	}
	
	/**
	 * Sets up two reactions: status changes refresh the dashboard, and decoder changes toggle the
	 * edit tool item. It uses decoderSummaryComposite, so createFormContent must already have
	 * built it.
	 */
	@Override
	protected void createBinders() {
		
		// The status binder is not kept in a variable; it receives the page binder and watches the
		// station's status feature.
		new BinderMonoFeature<CommandStation, CommandStationStatus>((BinderGUI) getBinder(), new EStructuralFeature[] {Cube_dccPackage.Literals.COMMAND_STATION__STATUS}) {
			@Override
			protected void notifyValueChangedGUI(CommandStationStatus value) {
				// Rebuilds the whole dashboard state from the current status, not from the value
				// passed in.
				updateStatus();
			}
		};
		
		decoderSummaryComposite.getBinder().addListener(new IBinderAdapter<Decoder>() {
			@Override
			public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
				// Enabled exactly when a decoder is on the programming track; a null value
				// disables it again.
				tlbEditDecoderOnPTrack.setEnabled(newValue != null);
			}
		});

	}
	
	/**
	 * Every one of the six cases writes the same eleven properties: status text, activate
	 * selection, power and service enablement and selection, detect toolbar visibility, and
	 * selection and blink for both LEDs. The result therefore does not depend on the previous
	 * status. A status not among these cases falls through the switch and leaves every widget as
	 * it was.
	 */
	private void updateStatus() {
		switch (getBinder().getEValue().getStatus()) {
		// Only case that unchecks the activate toggle; power and service toggles are disabled and
		// unchecked.
		case DEACTIVATED:
			lblOperationStatus.setText("Deactivée");
			btnActivate.setSelection(false);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			eLEDOverload.setSelection(false);
			eLEDOverload.setBlink(false);
			eLedService.setSelection(false);
			eLedService.setBlink(false);
			break;
		// Station is active but the track is off, so both the power toggle and the service toggle
		// can be used.
		case POWER_OFF:
			lblOperationStatus.setText("Hors tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			eLEDOverload.setSelection(false);
			eLEDOverload.setBlink(false);
			eLedService.setSelection(false);
			eLedService.setBlink(false);
			break;
		// Power is checked; the service toggle is disabled while the track is powered.
		case POWER_ON:
			lblOperationStatus.setText("Sous tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(true);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			eLEDOverload.setSelection(false);
			eLEDOverload.setBlink(false);
			eLedService.setSelection(false);
			eLedService.setBlink(false);
			break;
		// Power stays enabled but unchecked, so the user can try again; the red LED lights and
		// blinks.
		case OVERLOAD:
			lblOperationStatus.setText("Court-circuit");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			eLEDOverload.setSelection(true);
			eLEDOverload.setBlink(true);
			eLedService.setSelection(false);
			eLedService.setBlink(false);
			break;
		// Only case where the detect toolbar is visible and the blue LED lights and blinks; the
		// service toggle shows checked.
		case SERVICE:
			lblOperationStatus.setText("Programmation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(true);
			toolBarDetect.setVisible(true);
			eLEDOverload.setSelection(false);
			eLEDOverload.setBlink(false);
			eLedService.setSelection(true);
			eLedService.setBlink(true);
			break;
		// Activate shows checked, but power and service stay disabled, as in DEACTIVATED, until a
		// later status arrives.
		case ACTIVATING:
			lblOperationStatus.setText("En cours d'activation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			eLEDOverload.setSelection(false);
			eLEDOverload.setBlink(false);
			eLedService.setSelection(false);
			eLedService.setBlink(false);
			break;
		}
	}

	/**
	 * Typed label for the station status enum; it adds no conversion of its own and uses the base
	 * label's string conversion.
	 */
	private static class ELabelCommandStationStatus extends org.d2002.mytrain.core.emf.ewidget.ELabel<CommandStationStatus> {
		public ELabelCommandStationStatus(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
	}
	
	/**
	 * Typed label for the MyNet device status enum; like the previous class, it only fixes the
	 * generic type.
	 */
	private static class ELabelMyNetDeviceStatus extends org.d2002.mytrain.core.emf.ewidget.ELabel<MyNetDeviceStatus> {
		public ELabelMyNetDeviceStatus(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
	}
	
	/**
	 * Boolean label that replaces the default string conversion with French connection wording.
	 */
	private static class ELabelXnConnected extends org.d2002.mytrain.core.emf.ewidget.ELabel<Boolean> {
		public ELabelXnConnected(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
		
		@Override
		protected String valueToString(Boolean value) {
			// True gives the connected wording and false the disconnected one.
			return ((Boolean)value ? "Connectée" : "Déconnectée");
		}
		
	}

}
