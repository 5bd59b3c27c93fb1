/*
 * Builds an Eclipse Forms editor page for a SPROG command station model object. The page has a
 * dashboard with activation and track-power switches plus a status line, a programming-track area,
 * a points-control section, a configuration section bound to name, host and port, and an alarm
 * viewer. Button clicks fetch the CommandStationSPROG2Controller through the page binder and run
 * one of its named actions. Status changes, observed by the binder made in createBinders, go to
 * updateStatus, which resets the switches. createFormContent must run before createBinders,
 * because createBinders uses decoderSummaryComposite and the widget fields assigned there.
 */
package org.d2002.mytrain.cube.sprog.gui.emfformpages;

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
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sprog.Strings;
import org.d2002.mytrain.cube.sprog.controller.commandstation.CommandStationSPROG2Controller;
import org.d2002.mytrain.cube.sprog.gui.widget.EPointsConrollerComposite;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.d2002.util.misc.FontHelper;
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

/**
 * Page typed on CommandStationSPROG2; getBinder().getEValue() returns the edited object that the
 * listeners and updateStatus read.
 */
public class CommandStationSPROG2FormPage extends EObjectBindedFormPage<CommandStationSPROG2> {
	/**
	 * Selected whenever the status is anything but DEACTIVATED; clicking it runs the activate or
	 * deactivate action.
	 */
	private OnOffButton btnActivate;
	/**
	 * Disabled at creation; updateStatus enables it in POWER_OFF, POWER_ON, OVERLOAD and SERVICE,
	 * and selects it only in POWER_ON.
	 */
	private OnOffButton btnPower;
	private Label lblOperationStatus;
	private ETextInteger eTxtPort;
	private Label label;
	private Section sctnProgrammingTrack4;
	/**
	 * Programming-track switch; updateStatus enables it only in POWER_OFF and SERVICE, and selects
	 * it only in SERVICE.
	 */
	private OnOffButton btnSwitchService;
	private EDecoderSummary decoderSummaryComposite;
	/**
	 * Holds the detect tool item; updateStatus makes it visible only in SERVICE.
	 */
	private ToolBar toolBarDetect;
	/**
	 * Enabled by the decoder-summary listener in createBinders whenever a decoder is on the
	 * programming track.
	 */
	private ToolItem tlbEditDecoderOnPTrack;
	private ToolBar toolBarDecoderOnPTrack;
	
	public CommandStationSPROG2FormPage(String id, String title) {
		super(id, title);
	}

	/**
	 * Variant that also attaches the page to its form editor; both constructors only delegate to
	 * the superclass.
	 */
	public CommandStationSPROG2FormPage(FormEditor editor, String id,
			String title) {
		super(editor, id, title);
	}

	/**
	 * Creates every widget and wires click listeners to controller actions. Status-driven state is
	 * applied later by updateStatus, once the status binder in createBinders reports a value.
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();

		form.setText(Strings.commandStationSprog);
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two columns: sections with horizontalSpan 2 take the full width, while the
		// programming-track and points sections sit side by side.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));		
		
		Section sctnDashboard = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		GridData gd_sctnDashboard = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_sctnDashboard.horizontalSpan = 2;
		sctnDashboard.setLayoutData(gd_sctnDashboard);
		sctnDashboard.setText("Tableau de bord");
		sctnDashboard.setExpanded(true);
		Composite cmpDashboard = new Composite(sctnDashboard, SWT.NONE);
		sctnDashboard.setClient(cmpDashboard);
		managedForm.getToolkit().adapt(cmpDashboard);
		// Five columns fill two rows. Row one is caption, activate switch, separator, status
		// caption, status value. Row two is caption, power switch, alarm caption, alarm value,
		// with the separator still taking the third cell.
		cmpDashboard.setLayout(new GridLayout(5, false));
		
		Label lblNewLabel = new Label(cmpDashboard, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
		lblNewLabel.setText("Mise en service de la centrale SPROG :");
		
		btnActivate = new OnOffButton(cmpDashboard, SWT.NONE);
		GridData btnActivateGD = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		btnActivateGD.widthHint = 80;
		btnActivateGD.heightHint = 22;
		btnActivate.setLayoutData(btnActivateGD);
		managedForm.getToolkit().adapt(btnActivate, true, true);
		// Reads the switch state after the click: selected runs ACTION_ACTIVATE, unselected runs
		// ACTION_DEACTIVATE. The resulting status change then sets the switch again through
		// updateStatus.
		btnActivate.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnActivate.getSelection())
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_ACTIVATE).run();
				else
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_DEACTIVATE).run();
			}
		});
		
		label = new Label(cmpDashboard, SWT.SEPARATOR | SWT.VERTICAL);
		// verticalSpan 2 lets the separator cover both dashboard rows, so the second row needs
		// only four widgets to fill five columns.
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2);
		gd_label.horizontalIndent = 5;
		gd_label.widthHint = 40;
		label.setLayoutData(gd_label);
		managedForm.getToolkit().adapt(label, true, true);
		
		Label lblOperationStatusLabel = new Label(cmpDashboard, SWT.NONE);
		lblOperationStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatusLabel, true, true);
		lblOperationStatusLabel.setText("Status des operations : ");
		
		lblOperationStatus = new Label(cmpDashboard, SWT.NONE);
		FontHelper.modifyFont(lblOperationStatus, SWT.ITALIC, null, null, null);
		lblOperationStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		managedForm.getToolkit().adapt(lblOperationStatus, true, true);
		// Placeholder until the first status notification reaches updateStatus.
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
		// Unchecked shows dark red (191,0,0) and checked dark green (0,127,0), both with white
		// labels.
		btnPower.setUncheckedColor(new Color(btnPower.getDisplay(), 191, 0, 0));
		btnPower.setCheckedColor(new Color(btnPower.getDisplay(), 0, 127, 0));
		btnPower.setUncheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		btnPower.setCheckedLabelColor(btnPower.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		btnPower.setEnabled(false);
		// Selected runs ACTION_POWERON, unselected runs ACTION_POWEROFF, through the same
		// controller lookup as the activate switch.
		btnPower.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnPower.getSelection())
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_POWERON).run();
				else
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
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
		// Local label only; its placeholder text is replaced at the end of this method.
		lblAlarmList.setText("inconnue");
		
		sctnProgrammingTrack4 = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnProgrammingTrack4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		sctnProgrammingTrack4.setText("Voie de programmation");
		sctnProgrammingTrack4.setExpanded(true);
		
		Composite composite_1 = new Composite(sctnProgrammingTrack4, SWT.NONE);
		managedForm.getToolkit().adapt(composite_1);
		sctnProgrammingTrack4.setClient(composite_1);
		// Three columns. Row one is caption, detect toolbar, service switch. Row two is the
		// decoder group followed by two empty filler labels.
		composite_1.setLayout(new GridLayout(3, false));
		
		Label lblSwitchServiceLabel = new Label(composite_1, SWT.NONE);		
		managedForm.getToolkit().adapt(lblSwitchServiceLabel, true, true);
		lblSwitchServiceLabel.setText("Mise en service de la voie de programmation : ");
		
		toolBarDetect = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBarDetect.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDetect);
		ToolItem tltmDetect = new ToolItem(toolBarDetect, SWT.NONE);
		tltmDetect.setToolTipText("Detection de la machine sur la voie de programmation");
		tltmDetect.setImage(ResourceManager.getPluginImage("org.d2002.util", "resources/Search-icon16.png"));
		// Runs ACTION_DETECTDECODER on each click, with no check of the switch states.
		tltmDetect.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
			}
		});
		
		btnSwitchService = new OnOffButton(composite_1, SWT.NONE);
		GridData gd_btnSwitchService = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSwitchService.widthHint = 64;
		gd_btnSwitchService.heightHint = 22;
		btnSwitchService.setLayoutData(gd_btnSwitchService);
		btnSwitchService.setCheckedLabel("  I");
		btnSwitchService.setUncheckedLabel("O  ");
		managedForm.getToolkit().adapt(btnSwitchService);
		// Turning the switch on runs ACTION_DETECTDECODER, and turning it off runs
		// ACTION_POWEROFF.
		btnSwitchService.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnSwitchService.getSelection())
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
				else
					((CommandStationSPROG2Controller)getBinder().getController(CommandStationSPROG2Controller.class)).getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
			}
		});
		
		Group grpDecoderOnPTrack = new Group(composite_1, SWT.NONE);
		grpDecoderOnPTrack.setText("Machine actuellement sur la voie de programmation");
		grpDecoderOnPTrack.setLayout(new GridLayout(2, false));
		grpDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(grpDecoderOnPTrack);
		
		decoderSummaryComposite = new EDecoderSummary(grpDecoderOnPTrack, SWT.NONE);
		decoderSummaryComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(decoderSummaryComposite);
		// Binds the summary to the station's decoder-on-programming-track feature; its value
		// changes drive the edit tool item through the listener in createBinders.
		decoderSummaryComposite.getBinder().setEStructuralFeatures(new EStructuralFeature[]{Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK});
		
		toolBarDecoderOnPTrack = new ToolBar(grpDecoderOnPTrack, SWT.FLAT | SWT.RIGHT);
		toolBarDecoderOnPTrack.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(toolBarDecoderOnPTrack);
		tlbEditDecoderOnPTrack = new ToolItem(toolBarDecoderOnPTrack, SWT.NONE);
		tlbEditDecoderOnPTrack.setToolTipText("Edition du décodeur");
		tlbEditDecoderOnPTrack.setImage(ResourceManager.Overlay.OVL_EDIT.getImage());
		// Starts disabled because no decoder value has been reported yet.
		tlbEditDecoderOnPTrack.setEnabled(false);
		tlbEditDecoderOnPTrack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Guards against a click while no decoder is on the track, since the enable state
				// may lag the model.
				if (getBinder().getEValue().getDecoderOnProgrammingTrack() != null)
					EMFObjectEditor.openEditor(getBinder().getEValue().getDecoderOnProgrammingTrack());				
			}
		});
		
		// Empty labels fill the last two cells of the three-column grid after the decoder group.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		// Right-hand column next to the programming-track section.
		Section sctnPoint = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnPoint.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		sctnPoint.setText("Control des aiguilles");
		sctnPoint.setExpanded(true);
		EPointsConrollerComposite pointConrollerComposite = new EPointsConrollerComposite(sctnPoint, SWT.NONE);
		managedForm.getToolkit().adapt(pointConrollerComposite);
		sctnPoint.setClient(pointConrollerComposite);		
		
		/*
			Section Configuration
		 */
		
		Section sctnConfiguration = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		// Spans both body columns; unlike the other sections, setExpanded is not called on it.
		GridData gd_sctnConfiguration = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_sctnConfiguration.horizontalSpan = 2;
		sctnConfiguration.setLayoutData(gd_sctnConfiguration);
		sctnConfiguration.setText("Configuration");
		Composite cmpConfiguration = new Composite(sctnConfiguration, SWT.NONE);
		sctnConfiguration.setClient(cmpConfiguration);
		managedForm.getToolkit().adapt(cmpConfiguration);
		// Four columns in three rows: name label and field, then hardware version label and value;
		// address label and host field, then firmware label and value; port label and field, then
		// two filler labels.
		cmpConfiguration.setLayout(new GridLayout(4, false));
		
		Label lblNom = new Label(cmpConfiguration, SWT.NONE);
		managedForm.getToolkit().adapt(lblNom, true, true);
		lblNom.setText("Nom: ");
		
		ETextString eTxtName = new ETextString(cmpConfiguration, SWT.BORDER, Cube_dccPackage.Literals.COMMAND_STATION__NAME);
		eTxtName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtName, true, true);
		
		Label lblNewLabel_2 = new Label(cmpConfiguration, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblNewLabel_2, true, true);
		lblNewLabel_2.setText("Version SPROG: ");				
		
		// Read-only label bound to the hardware version feature; the placeholder text is set
		// before any bound value arrives.
		ELabel lblHWVer = new ELabel.ELabelString(cmpConfiguration, SWT.NONE, SprogPackage.Literals.COMMAND_STATION_SPROG2__HARDWARE_VERSION);
		GridData gd_lblHWVer = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblHWVer.widthHint = 64;
		lblHWVer.setLayoutData(gd_lblHWVer);
		lblHWVer.setText("<inconnue>");
		managedForm.getToolkit().adapt(lblHWVer, true, true);
		
		Label lblProperties = new Label(cmpConfiguration, SWT.NONE);
		GridData gd_lblProperties = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblProperties.widthHint = 100;
		lblProperties.setLayoutData(gd_lblProperties);
		managedForm.getToolkit().adapt(lblProperties, true, true);
		lblProperties.setText("Addresse:");
		
		final ETextString eTxtHost = new ETextString(cmpConfiguration, SWT.BORDER, SprogPackage.Literals.COMMAND_STATION_SPROG2__HOST);
		eTxtHost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(eTxtHost, true, true);
		eTxtHost.getBinder().addListener(new IBinderAdapter<String>() {
			@Override
			public void notifyValueChanged(IBinder<String> binder, String oldValue, String newValue) {
				if (!newValue.equalsIgnoreCase("localhost") && !newValue.equalsIgnoreCase("127.0.0.1"))
					eTxtHost.getBinder().decorate(SWT.ICON_WARNING, "D'ordinaire l'adresse du SPROG est localhost ou 127.0.0.1");
				else
					eTxtHost.getBinder().undecorate();
			}
		});
		
		Label lblNewLabel_3 = new Label(cmpConfiguration, SWT.NONE);
		lblNewLabel_3.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_3.widthHint = 150;
		lblNewLabel_3.setLayoutData(gd_lblNewLabel_3);
		managedForm.getToolkit().adapt(lblNewLabel_3, true, true);
		lblNewLabel_3.setText("Version Firmware: ");
		
		ELabel lblFWVer = new ELabel.ELabelString(cmpConfiguration, SWT.NONE, SprogPackage.Literals.COMMAND_STATION_SPROG2__FIRMWARE_VERSION);
		lblFWVer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblFWVer.setText("<inconnue>");
		managedForm.getToolkit().adapt(lblFWVer, true, true);
		
		Label lblPort = new Label(cmpConfiguration, SWT.NONE);
		lblPort.setText("Port:");
		managedForm.getToolkit().adapt(lblPort, true, true);
		
		eTxtPort = new ETextInteger(cmpConfiguration, SWT.BORDER, SprogPackage.Literals.COMMAND_STATION_SPROG2__PORT);
		GridData gd_eTxtPort = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_eTxtPort.widthHint = 150;
		eTxtPort.setLayoutData(gd_eTxtPort);
		managedForm.getToolkit().adapt(eTxtPort, true, true);
		
		new Label(cmpConfiguration, SWT.NONE);
		new Label(cmpConfiguration, SWT.NONE);
		// The Integer is unboxed for the comparison. A port of 2003 gets the warning decoration,
		// and 2002 removes it.
		eTxtPort.getBinder().addListener(new IBinderAdapter<Integer>() {
			@Override
			public void notifyValueChanged(IBinder<Integer> binder, Integer oldValue, Integer newValue) {
				if (newValue != 2002)
					eTxtPort.getBinder().decorate(SWT.ICON_WARNING, "D'ordinaire le SPROG se trouve sur le port 2002");
				else
					eTxtPort.getBinder().undecorate();
			}
		});
		
		// Spans both columns; the alarm tree itself becomes the section client.
		Section sctnGestionDesAlarmes = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnGestionDesAlarmes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		sctnGestionDesAlarmes.setText("Gestion des alarmes");
		sctnGestionDesAlarmes.setExpanded(true);				
		
		AlarmTreeViewer alarmViewer = new AlarmTreeViewer(sctnGestionDesAlarmes, SWT.NONE);
		managedForm.getToolkit().adapt(alarmViewer.getTree());		
		sctnGestionDesAlarmes.setClient(alarmViewer.getTree());
		alarmViewer.getTree().setLayout(new GridLayout(1, false));
		
		// Clears the alarm-list placeholder; nothing else on this page writes to this label.
		lblAlarmList.setText("");
	}
	
	/**
	 * Registers the model-to-GUI listeners. It uses decoderSummaryComposite and
	 * tlbEditDecoderOnPTrack, so it depends on createFormContent having run.
	 */
	@Override
	protected void createBinders() {
		// Binder on the station status feature, built on the page binder and not kept in a field.
		// Each status change reaches notifyValueChangedGUI, which refreshes the dashboard and
		// programming-track widgets.
		new BinderMonoFeature<CommandStation, CommandStationStatus>((BinderGUI)getBinder(), new EStructuralFeature[]{Cube_dccPackage.Literals.COMMAND_STATION__STATUS}) {
			@Override
			protected void notifyValueChangedGUI(CommandStationStatus value) {
				updateStatus();
			}			
		};
		
		// Enables the edit tool item exactly when the bound decoder is non-null, and disables it
		// when the decoder is cleared.
		decoderSummaryComposite.getBinder().addListener(new IBinderAdapter<Decoder>() {
			@Override
			public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
				tlbEditDecoderOnPTrack.setEnabled(newValue != null);
			}
		});
	}	    
	
	/**
	 * Maps the current status to the text and state of the switches. For example, SERVICE selects
	 * the activate switch, enables but deselects power, enables and selects the service switch,
	 * and shows the detect toolbar. Statuses outside the six cases hit default and leave every
	 * widget unchanged.
	 */
	private void updateStatus(){
		switch (getBinder().getEValue().getStatus()){
		case DEACTIVATED:
			lblOperationStatus.setText("Deactivée");
			btnActivate.setSelection(false);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Only state besides SERVICE that enables the service switch, letting the user enter
		// programming mode from track-off.
		case POWER_OFF:
			lblOperationStatus.setText("Hors tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		case POWER_ON:
			lblOperationStatus.setText("Sous tension");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(true);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Power stays enabled but unselected, so the user can switch it back on after the short
		// circuit.
		case OVERLOAD:
			lblOperationStatus.setText("Court-circuit");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		case SERVICE:
			lblOperationStatus.setText("Programmation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(true);
			toolBarDetect.setVisible(true);
			break;
		// Power and service switches stay disabled while activation is in progress.
		case ACTIVATING:
			lblOperationStatus.setText("En cours d'activation");
			btnActivate.setSelection(true);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		default:
			break;
		}
	}
	
}
