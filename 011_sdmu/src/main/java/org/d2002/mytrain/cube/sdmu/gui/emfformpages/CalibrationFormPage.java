/*
 * Builds the "Calibration" editor page for one DecoderMesuredItem and keeps it in step with the
 * model. createFormContent lays out a left dashboard (SDMU combo, mode and state labels, maximum
 * speed field, log terminal and chart) and a right steel panel (report LCD, four action buttons,
 * status LEDs, speed gauge and sample statistics). createBinders registers binders on the page
 * binder: log events go to the terminal, each new bound item fetches its controller, report
 * changes go to updateReport, and speed-table changes redraw the chart. updateReport reads the
 * item's report and refreshes only the widgets tied to the feature that changed. The binder
 * callbacks write to widget fields, so they rely on createFormContent having built those widgets
 * first.
 */
package org.d2002.mytrain.cube.sdmu.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.emf.ewidget.ECombo2;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextDouble;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.sdmu.Activator;
import org.d2002.mytrain.cube.sdmu.controller.DecoderMesuredItemController;
import org.d2002.mytrain.cube.sdmu.controller.ScenarioControllerLogEvent;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.d2002.swt.widget.highcharts.Chart;
import org.d2002.swt.widget.logview.LogView;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.EnumSteelLedColor;
import org.d2002.swt.widget.steelseries4rap.MultiLCDButtonManager;
import org.d2002.swt.widget.steelseries4rap.SteelButton;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDLabel;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.swt.widget.steelseries4rap.SteelLED;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.swt.widget.steelseries4rap.SteelRadialBargraph;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CalibrationFormPage extends EObjectBindedFormPage<DecoderMesuredItem>  {	
	/**
	 * Widget-data key under which each action button stores the SteelLCDLabel whose text is the
	 * command it sends.
	 */
	private static final String DATA_BACTION = "org.d2002.mytrain.cube.sdmu.gui.emfformpages.CalibrationFormPage.bactionName";

	/**
	 * Set by the value-change listener in createBinders each time a new item is bound; it stays
	 * null before the first binding, and the button listener uses it.
	 */
	private DecoderMesuredItemController controller;

	private Composite cmpDashboard;
	private SteelPlate steelPlateDMIReport;
	private SteelRadialBargraph steelRadialBargraphSpeed;
	private Label lblSDMU;
	private ECombo2 comboSDMU;
	private Label lblNewLabel;
	private Label lblVitesseMaximale;

	private Chart chart;
	private LogView logView;
	private ELabel<KphMode> lblMode;
	private Text lblMaxKph;

	private Label lblEngineAbnormalStop;
	private Label lblSampling;
	private Label lblSdmuAttached;
	private Label lblScenarioInProgress;
	
	private SteelLCD steelLCD;

	private SteelLED ledSdmuAttached;
	private SteelLED ledSampling;
	private SteelLED ledScenarioInProgress;
	private SteelLED ledSdmuSignalLost;
	private SteelLED ledEngineAbnormalStop;
	private SteelLED ledScenarioException;
	private Label lblSdmuSignalLost;
	private Label lblScenarioException;
	private SteelLCDLabel lblLCDSummary;
	private BinderMultiFeature<DMIReporting> dmiReportBinder;
	private Composite cmpControl;
	private Composite cmpBActionButtons;
	private SteelButton steelButtonBAction1;
	private SteelButton steelButtonBAction2;
	private SteelButton steelButtonBAction3;
	private SteelButton steelButtonBAction4;
	private SteelLCDLabel lblBAction1;
	private SteelLCDLabel lblBAction2;
	private SteelLCDLabel lblBAction3;
	private SteelLCDLabel lblBAction4;
	private ELabel<DMIState> lblNewLabel_3;
	private Composite cmpIndicators;
	private GridLayout gl_cmpIndicators;
	private Composite cmpLED;
	private SteelLCD steelLCD_1;
	private SteelLCDLabel lblSpeedStep;
	
	private SteelLCDText steelLCDStep;
	private SteelLCDText lcdMinSample;
	private SteelLCDText lcdAverageSample;
	private SteelLCDText lcdMaxSample;
	private SteelLCDText lcdSampleCount;
	private SteelLCDText lcdProgress;
	private Composite cmpLogs;
	
	private Label lblNewLabel_4;
	private Label lblDummy;
	private Text text_1;
	private SteelLCDLabel lcdSamplingState;
	private SteelLCDLabel stlcdlblMoyenne;
	private SteelLCDLabel lcdLogs;
	private SteelLCDLabel stlcdlblMax;
	private Label lblFallbackMode;
	private Label lblEtatOprationel;

	public CalibrationFormPage(String id, String title) {
		super(id, title);
	}

	public CalibrationFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Create contents of the form body.
	 * @param managedForm
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
        // A single listener serves all four action buttons; it finds the command through the label
        // that each button stores under DATA_BACTION.
        final SelectionListener buttonListener = new SelectionListener() {
			
	    	@Override
			public void widgetSelected(SelectionEvent e) {
				SteelButton button = (SteelButton) e.getSource();
				// The command runs only when the button reports itself selected after the event.
				if (button.isSelected()) {
					SteelLCDLabel label = (SteelLCDLabel) button.getData(DATA_BACTION);
					// A blank label means no action is published for that slot, so pressing the
					// button does nothing. Any exception from the controller is printed and then
					// sent to the alarm manager as an error status named after the command text.
					if (label.getLcdText().length() > 0) 
						try {
							controller.processBAction(label.getLcdText());
						} catch (Exception ex) {
							ex.printStackTrace();
							AlarmManager2.getInstance().notifyActionResult(label.getLcdText(), Activator.logger.createERRORStatus("Impossible d'executer la command\n" + ex.toString(), ex));
						}
				}
			}
	    	
	    	@Override
	    	public void widgetDefaultSelected(SelectionEvent e) {
	    	}
	    };
      
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Calibration");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// The body has two columns: the dashboard composite on the left and the steel report plate
		// on the right.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));
				
		// Dashboard
		cmpDashboard = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		cmpDashboard.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		managedForm.getToolkit().adapt(cmpDashboard);
		// The four-column grid places widgets row by row, so each row is filled with exactly four
		// cells. Empty labels below pad rows that have fewer widgets.
		cmpDashboard.setLayout(new GridLayout(4, false));
		
		// SDMU attache
		lblSDMU = new Label(cmpDashboard, SWT.NONE);
		lblSDMU.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblSDMU, true, true);
		lblSDMU.setText("Wagon SDMU tracté:");
		
		comboSDMU = new ECombo2(cmpDashboard, SWT.NONE, SdmuPackage.Literals.MESURED_ITEM__SDMU, ModelManager.getInstance().getLabelProvider());
		GridData gd_comboSDMU = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_comboSDMU.widthHint = 256;
		comboSDMU.setLayoutData(gd_comboSDMU);
		managedForm.getToolkit().adapt(comboSDMU);
		
		// This empty label takes the fourth cell of the SDMU row and absorbs the extra width,
		// because it is the only widget in that row that grabs horizontal space.
		lblDummy = new Label(cmpDashboard, SWT.NONE);
		lblDummy.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,  1));
		managedForm.getToolkit().adapt(lblDummy, true, true);
		
		// Mode de Calcul
		lblNewLabel = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
		lblNewLabel.setText("Mode de calcul:");
		
		lblMode = new ELabelKphMode(cmpDashboard, SWT.NONE, SdmuPackage.Literals.DECODER_MESURED_ITEM__MODE);
		lblMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblMode, true, true);
		
		lblFallbackMode = new ELabelKphMode(cmpDashboard, SWT.NONE,SdmuPackage.Literals.DECODER_MESURED_ITEM__FALLBACK_MODE);
		lblFallbackMode.setFont(SWTResourceManager.getFont("Arial", 7, SWT.ITALIC));
		managedForm.getToolkit().adapt(lblFallbackMode, true, true);
		
		// Filler that completes the mode row after the label, the mode and the fallback mode.
		new Label(cmpDashboard, SWT.NONE);
		
		lblEtatOprationel = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblEtatOprationel, true, true);
		lblEtatOprationel.setText("Etat opérationel:");
		
		lblNewLabel_3 = new ELabelDMIState(cmpDashboard, SWT.NONE, SdmuPackage.Literals.DECODER_MESURED_ITEM__STATE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		managedForm.getToolkit().adapt(lblNewLabel_3, true, true);
		
		// Filler that completes the state row, since the state label spans two columns.
		new Label(cmpDashboard, SWT.NONE);
				
		lblVitesseMaximale = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblVitesseMaximale, true, true);
		lblVitesseMaximale.setText("Vitesse maximale:");
		
		// ETextDouble is bound to the item's MAX_KPH attribute. updateReport also reads that value
		// to rescale the speed gauge.
		lblMaxKph = new ETextDouble(cmpDashboard, SWT.BORDER, SdmuPackage.Literals.DECODER_MESURED_ITEM__MAX_KPH);		
		GridData gd_lblMaxKph = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblMaxKph.widthHint = 96;
		lblMaxKph.setLayoutData(gd_lblMaxKph);
		managedForm.getToolkit().adapt(lblMaxKph, true, true);
		
		lblNewLabel_4 = new Label(cmpDashboard, SWT.NONE);
		managedForm.getToolkit().adapt(lblNewLabel_4, true, true);
		lblNewLabel_4.setText("km/h");
		
		// Filler that completes the maximum speed row (label, field, unit).
		new Label(cmpDashboard, SWT.NONE);
		
		// The log view spans three columns of the last row, and the chart takes the fourth. It
		// auto-scrolls so the newest trace lines stay visible.
		logView = new LogView(cmpDashboard, SWT.BORDER);
		final GridData gd_logView = new GridData(SWT.FILL, SWT.FILL, false, true, 3, 1);
		managedForm.getToolkit().adapt(logView, true, true);
		logView.setAutoScroll(true);
		logView.setLayoutData(gd_logView);
		logView.setForeground(ResourceManager.getColor(SWT.COLOR_BLACK));
		logView.traceln("######################################");
		logView.traceln("#          SCENARIO TERMINAL         #");
		logView.traceln("######################################");

		// The chart's setup script is loaded as a resource next to this class. Series 0 is filled
		// later by the KPH_TABLE_MAIN binder.
		chart = new Chart(cmpDashboard, SWT.BORDER, this.getClass(), "CalibrationFormPage.chart1.js");
		GridData gd_chart = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_chart.widthHint = 223;
		gd_chart.heightHint = 128;
		chart.setLayoutData(gd_chart);
		
		// Second column of the body: a single-column plate that stacks the control row, the LED
		// grid and the indicators.
		steelPlateDMIReport = new SteelPlate(managedForm.getForm().getBody(), SWT.NONE);
		steelPlateDMIReport.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		steelPlateDMIReport.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		steelPlateDMIReport.setLayout(new GridLayout(1, false));
		
		cmpControl = new Composite(steelPlateDMIReport, SWT.NONE);
		GridLayout gl_cmpControl = new GridLayout(2, false);
		gl_cmpControl.marginWidth = 0;
		gl_cmpControl.marginHeight = 0;
		cmpControl.setLayout(gl_cmpControl);
		cmpControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// Two-column LCD: the left column holds the summary and progress bar, and the right column
		// holds the four action labels stacked one per row.
		steelLCD = new SteelLCD(cmpControl, SWT.NONE);
		steelLCD.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		steelLCD.setLayout(new GridLayout(2, false));
		
		cmpLogs = new Composite(steelLCD, SWT.NONE);
		GridLayout gl_cmpLogs = new GridLayout(1, false);
		gl_cmpLogs.marginWidth = 0;
		gl_cmpLogs.marginHeight = 0;
		cmpLogs.setLayout(gl_cmpLogs);
		// The summary column spans four rows so that it sits beside all four action labels.
		cmpLogs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 4));
		
		lblLCDSummary = new SteelLCDLabel(cmpLogs, SWT.WRAP);
		lblLCDSummary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblLCDSummary.setText("<b>Scenario: </b>Evaluation<br/><b>Operation: </b>Calibration<br/>");
		lblLCDSummary.setBorder(0);
		
		lcdProgress = new SteelLCDText(cmpLogs, SWT.NONE);
		GridData gd_lcdProgress = new GridData(SWT.FILL, SWT.BOTTOM, true, false, 1, 1);
		gd_lcdProgress.heightHint = 14;
		lcdProgress.setLayoutData(gd_lcdProgress);
		// The script draws an outline and then fills it in proportion to args[0], so the progress
		// value is a fraction. With width 107 and 0.25, the fill is (107-7)*0.25 = 25 px. The bar
		// starts at half.
		lcdProgress.setScript("mainCtx.strokeRect(3.5,0.5,width-7,8);mainCtx.fillRect(3.5,0.5,(width-7)*args[0],8);", 0.5);
		
		// Action labels 2 to 4 start empty. Their text is replaced from the report's ACTIONS
		// feature, and that text is also what the matching button sends to the controller.
		lblBAction1 = new SteelLCDLabel(steelLCD, SWT.WRAP);
		lblBAction1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblBAction1.setAlignment(SWT.CENTER);
		GridData gd_lblActionButton1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblActionButton1.widthHint = 96;
		gd_lblActionButton1.heightHint = 32;
		lblBAction1.setLayoutData(gd_lblActionButton1);
		lblBAction1.setText("Annulation Scenario");
		
		lblBAction2 = new SteelLCDLabel(steelLCD, SWT.WRAP);
		lblBAction2.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lblBAction2.setAlignment(SWT.CENTER);
		GridData gd_lblActionButton2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblActionButton2.widthHint = 96;
		gd_lblActionButton2.heightHint = 32;
		lblBAction2.setLayoutData(gd_lblActionButton2);
		lblBAction2.setText("");
		
		lblBAction3 = new SteelLCDLabel(steelLCD, SWT.WRAP);
		lblBAction3.setAlignment(SWT.CENTER);
		lblBAction3.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		GridData gd_lblActionButton3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblActionButton3.widthHint = 96;
		gd_lblActionButton3.heightHint = 32;
		lblBAction3.setLayoutData(gd_lblActionButton3);
		lblBAction3.setText("");
		
		lblBAction4 = new SteelLCDLabel(steelLCD, SWT.WRAP);
		lblBAction4.setAlignment(SWT.CENTER);
		lblBAction4.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		GridData gridData_1 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gridData_1.widthHint = 96;
		gridData_1.heightHint = 32;
		lblBAction4.setLayoutData(gridData_1);
		lblBAction4.setText("");
		
		// The buttons sit in a one-column composite to the right of the LCD, in the same order as
		// the labels, so button N lines up with label N.
		cmpBActionButtons = new Composite(cmpControl, SWT.NONE);
		GridLayout gl_composite_1_1 = new GridLayout(1, false);
		gl_composite_1_1.marginWidth = 0;
		cmpBActionButtons.setLayout(gl_composite_1_1);
		cmpBActionButtons.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		steelButtonBAction1 = new SteelButton(cmpBActionButtons, SWT.NONE);
		steelButtonBAction1.addSelectionListener(buttonListener);
		// Ties the button to its label for the shared listener; buttons 2 to 4 are wired the same
		// way.
		steelButtonBAction1.setData(DATA_BACTION, lblBAction1);
		
		
		steelButtonBAction2 = new SteelButton(cmpBActionButtons, SWT.NONE);
		steelButtonBAction2.addSelectionListener(buttonListener);
		steelButtonBAction2.setData(DATA_BACTION, lblBAction2);
		
		steelButtonBAction3 = new SteelButton(cmpBActionButtons, SWT.NONE);
		steelButtonBAction3.addSelectionListener(buttonListener);
		steelButtonBAction3.setData(DATA_BACTION, lblBAction3);
		
		steelButtonBAction4 = new SteelButton(cmpBActionButtons, SWT.NONE);
		steelButtonBAction4.addSelectionListener(buttonListener);
		steelButtonBAction4.setData(DATA_BACTION, lblBAction4);
		
		// Voyants d'etat
		cmpLED = new Composite(steelPlateDMIReport, SWT.NONE);
		// Four columns hold two LED/label pairs per row. LEDs left at the default color are the
		// ones updateReport makes blink for fault conditions.
		GridLayout gl_cmpLED = new GridLayout(4, false);
		gl_cmpLED.marginWidth = 0;
		gl_cmpLED.marginHeight = 0;
		cmpLED.setLayout(gl_cmpLED);
		cmpLED.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		ledSdmuAttached = new SteelLED(cmpLED, SWT.NONE);
		ledSdmuAttached.setLedColor(EnumSteelLedColor.GREEN_LED);
		
		lblSdmuAttached = new Label(cmpLED, SWT.NONE);
		lblSdmuAttached.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblSdmuAttached.setText("SDMU associé");
		
		ledSdmuSignalLost = new SteelLED(cmpLED, SWT.NONE);
		
		lblSdmuSignalLost = new Label(cmpLED, SWT.NONE);
		lblSdmuSignalLost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblSdmuSignalLost.setText("Perte du signal SDMU");
		
		ledScenarioInProgress = new SteelLED(cmpLED, SWT.NONE);
		ledScenarioInProgress.setLedColor(EnumSteelLedColor.GREEN_LED);
		
		lblScenarioInProgress = new Label(cmpLED, SWT.NONE);
		lblScenarioInProgress.setText("Scenario en cours");
		
		ledEngineAbnormalStop = new SteelLED(cmpLED, SWT.NONE);
		
		lblEngineAbnormalStop = new Label(cmpLED, SWT.NONE);
		lblEngineAbnormalStop.setText("Arret anormal de la machine");
		
		ledSampling = new SteelLED(cmpLED, SWT.NONE);
		ledSampling.setLedColor(EnumSteelLedColor.GREEN_LED);
		
		lblSampling = new Label(cmpLED, SWT.NONE);
		lblSampling.setText("Echantillonage en cours");
		
		ledScenarioException = new SteelLED(cmpLED, SWT.NONE);
		
		lblScenarioException = new Label(cmpLED, SWT.NONE);
		lblScenarioException.setText("Erreur durant l'execution");
		
		cmpIndicators = new Composite(steelPlateDMIReport, SWT.NONE);
		// Stored in a field as well as used here. Two columns put the radial speed gauge beside
		// the statistics LCD.
		gl_cmpIndicators = new GridLayout(2, false);
		gl_cmpIndicators.marginWidth = 0;
		gl_cmpIndicators.marginHeight = 0;
		cmpIndicators.setLayout(gl_cmpIndicators);
		GridData gd_cmpIndicators = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_cmpIndicators.heightHint = 222;
		cmpIndicators.setLayoutData(gd_cmpIndicators);
		
		steelRadialBargraphSpeed = new SteelRadialBargraph(cmpIndicators, SWT.NONE);
		// Initial scale only. updateReport rescales it from the item's maximum speed when a speed
		// update arrives.
		steelRadialBargraphSpeed.setMaxValue(300.0);
				
		steelLCD_1 = new SteelLCD(cmpIndicators, SWT.NONE);
		// Two columns hold label/value pairs: speed step, sampling state/count, MIN, average and
		// MAX, then a logs label across both columns.
		steelLCD_1.setLayout(new GridLayout(2, false));
		GridData gd_steelLCD_1 = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gd_steelLCD_1.heightHint = 218;
		steelLCD_1.setLayoutData(gd_steelLCD_1);
		
		lblSpeedStep = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		lblSpeedStep.setBorder(0);
		lblSpeedStep.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lblSpeedStep.setText("CRAN DE TRACTION");
		GridData gd_steelLCDText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_steelLCDText.heightHint = 24;
		lblSpeedStep.setLayoutData(gd_steelLCDText);
		
		steelLCDStep = new SteelLCDText(steelLCD_1, SWT.NONE);
		GridData gd_steelLCDStep = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_steelLCDStep.heightHint = 24;
		steelLCDStep.setLayoutData(gd_steelLCDStep);
		steelLCDStep.setBorderSize(1.5);
		steelLCDStep.setDecimals(0);
		// Shows "--" until the first SPEED_STEP update; decimals are set to 0 because the step is
		// a whole number.
		steelLCDStep.setTextValue("--");
		
		lcdSamplingState = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		lcdSamplingState.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lcdSamplingState.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		lcdSamplingState.setBorder(0);
		lcdSamplingState.setText("- - -");
		
		lcdSampleCount = new SteelLCDText(steelLCD_1, SWT.NONE);
		GridData gd_lcdSampleCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lcdSampleCount.heightHint = 24;
		lcdSampleCount.setLayoutData(gd_lcdSampleCount);
		lcdSampleCount.setBorderSize(1.5);
		
		stlcdlblMax = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		stlcdlblMax.setBorder(0);
		stlcdlblMax.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		stlcdlblMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		stlcdlblMax.setText("MIN");
		
		lcdMinSample = new SteelLCDText(steelLCD_1, SWT.NONE);
		lcdMinSample.setBorderSize(1.5);
		GridData gd_lcdMinSample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lcdMinSample.heightHint = 24;
		lcdMinSample.setLayoutData(gd_lcdMinSample);
		lcdMinSample.setDecimals(1);
		
		stlcdlblMoyenne = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		stlcdlblMoyenne.setBorder(0);
		stlcdlblMoyenne.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		stlcdlblMoyenne.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		stlcdlblMoyenne.setText("MOYENNE");
		
		lcdAverageSample = new SteelLCDText(steelLCD_1, SWT.NONE);
		GridData gd_lcdAverageSample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lcdAverageSample.heightHint = 24;
		lcdAverageSample.setLayoutData(gd_lcdAverageSample);
		lcdAverageSample.setBorderSize(1.5);
		lcdAverageSample.setDecimals(1);
		
		stlcdlblMax = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		stlcdlblMax.setBorder(0);
		stlcdlblMax.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		stlcdlblMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		stlcdlblMax.setText("MAX");
		
		lcdMaxSample = new SteelLCDText(steelLCD_1, SWT.NONE);
		GridData gd_lcdMaxSample = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lcdMaxSample.heightHint = 24;
		lcdMaxSample.setLayoutData(gd_lcdMaxSample);
		lcdMaxSample.setBorderSize(1.5);
		lcdMaxSample.setDecimals(1);
		
		// Spans both columns under the statistics. It is filled only by a specific LOGS
		// notification in updateReport.
		lcdLogs = new SteelLCDLabel(steelLCD_1, SWT.NONE);
		lcdLogs.setFont(SWTResourceManager.getFont("Arial", 8, SWT.NORMAL));
		GridData gd_lcdLogs = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lcdLogs.heightHint = 56;
		lcdLogs.setLayoutData(gd_lcdLogs);
		lcdLogs.setText("");
		lcdLogs.setVerticalAlign(SWT.CENTER);
		lcdLogs.setAlign(SWT.LEFT);
		
		// Registers each label with its button through the shared manager, in addition to the
		// DATA_BACTION link used by the listener.
		MultiLCDButtonManager.attachLabelToButton(lblBAction1, steelButtonBAction1);
		MultiLCDButtonManager.attachLabelToButton(lblBAction2, steelButtonBAction2);
		MultiLCDButtonManager.attachLabelToButton(lblBAction3, steelButtonBAction3);
		MultiLCDButtonManager.attachLabelToButton(lblBAction4, steelButtonBAction4);
	}

	@Override
	protected void createBinders() {
		// Each ScenarioControllerLogEvent message is appended to the terminal with trace, not
		// traceln, so line breaks depend on the message text itself.
		new BinderEvent<DecoderMesuredItem, ScenarioControllerLogEvent>((BinderGUI<DecoderMesuredItem>) getBinder()) {
			/**
			 * Notification des messages de l'evaluation
			 */
			@Override
			protected void notifyEvent(ScenarioControllerLogEvent value) {
				logView.trace(value.getMessage());
			}
		};
		getBinder().addListener(new IBinderAdapter<DecoderMesuredItem>() {
			/**
			 * Le contrôleur est fourni par le binder
			 */
			@Override
			public void notifyValueChanged(IBinder<DecoderMesuredItem> binder,	DecoderMesuredItem oldValue, DecoderMesuredItem newValue) {
				// The controller is taken from the binder, not from the model, and is fetched
				// again on every value change so that it matches the newly bound item.
				controller = (DecoderMesuredItemController) getBinder().getController(DecoderMesuredItemController.class);
			}
		});
		// Watches the item's REPORT feature. The changed feature is passed on so that updateReport
		// can refresh only the matching widgets.
		new BinderMultiFeature<DMIReporting>((BinderGUI<DecoderMesuredItem>)getBinder(), new EStructuralFeature[] { SdmuPackage.Literals.DECODER_MESURED_ITEM__REPORT }) {
			/**
			 * Mise à jour de la partie contenant les compte rendu
			 */
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature feature) {
				updateReport(feature);
			}
		};
		
		// Fires when KPH_TABLE_MAIN changes, but the string value itself is ignored: the numbers
		// come from the controller's parsed table.
		new BinderMonoFeature<DecoderMesuredItem,String>((BinderGUI<DecoderMesuredItem>) getBinder(), new EStructuralFeature[] { SdmuPackage.Literals.DECODER_MESURED_ITEM__KPH_TABLE_MAIN }) {
			@Override
			protected void notifyValueChangedGUI(String value) {
				// La table du controleur est precedee d'un point a 0 pour le graphe
				double[] table = ((DecoderMesuredItemController) getBinder().getController(DecoderMesuredItemController.class)).getKphTable();
				// A zero point is put in front so the curve starts at the origin. For example, a
				// table {10, 20} is plotted as {0, 10, 20}.
				double[] shiftedTable = new double[table.length + 1];
				shiftedTable[0] = 0; 
				System.arraycopy(table, 0, shiftedTable, 1, table.length);
				chart.setData(0, shiftedTable);
			}
		};
	}
	
	/**
	 * Applies one report feature to its widgets. A null feature runs every branch except LOGS,
	 * which refreshes the whole panel. Each branch reads the current report from the bound item,
	 * not from the notification.
	 */
	private void updateReport(EStructuralFeature feature) {
		DMIReporting report = ((DecoderMesuredItem) getBinder().getEValue()).getReport();
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__ENGINE_ABORMAL_STOP))
			ledEngineAbnormalStop.setBlink(report.isEngineAbormalStop());
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__REPORT)) {
			lblLCDSummary.setText(report.getReport());
			// In the DIALOG state the summary is shown boxed (border 1.55) and centred both ways.
			// In other states it has no border and is aligned left and top.
			lblLCDSummary.setBorder(((DecoderMesuredItem) getBinder().getEValue()).getState().equals(DMIState.DIALOG) ? 1.55 : 0);
			lblLCDSummary.setAlign(((DecoderMesuredItem) getBinder().getEValue()).getState().equals(DMIState.DIALOG) ? SWT.CENTER : SWT.LEFT);
			lblLCDSummary.setVerticalAlign(((DecoderMesuredItem) getBinder().getEValue()).getState().equals(DMIState.DIALOG) ? SWT.CENTER : SWT.TOP);

		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SAMPLING_IN_PROGRESS))
			ledSampling.setSelection(report.isSamplingInProgress());
		// Calcul sommaire des echantillons
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SAMPLE_DATA)) {
			// Sample data is a "<sp>"-separated string: sampling state, sample count, then one
			// value per sample. For example, "RUN<sp>3<sp>10<sp>20<sp>30" shows RUN, count 3, MIN
			// 10, average 20, MAX 30.
			String[] data = report.getSampleData().split("<sp>");
			// With fewer than two fields, the only field is shown as the count and the state falls
			// back to "- - -".
			if (data.length >= 2) {
				lcdSamplingState.setText(data[0]);
				lcdSampleCount.setTextValue(data[1]);
				try {
					int len = Integer.parseInt(data[1]);
					if (len != 0) {
					// min starts at Double.MAX_VALUE and max starts at 0, so the maximum shown is
					// never below 0. The sum is divided by the declared count.
					double sample = 0, min = Double.MAX_VALUE, max = 0, avg = 0;
					for (int i = 0; i < len; i++) {
						sample = Double.valueOf(data[2 + i]);
						min = Math.min(min, sample);
						max = Math.max(max, sample);
						avg += sample;
					}
					lcdAverageSample.setNumericValue(avg / len);
					lcdMinSample.setNumericValue(min);
					lcdMaxSample.setNumericValue(max);
					}
					else {
						// A count of 0 shows dashes rather than dividing by zero.
						lcdMinSample.setTextValue("-");
						lcdAverageSample.setTextValue("-");
						lcdMaxSample.setTextValue("-");
					}
				} catch (Throwable e) {
					// A non-numeric count or value, or a count larger than the number of values
					// present (index out of bounds), ends up here. MIN and MAX are cleared, and
					// the average keeps its previous value.
					lcdMinSample.setTextValue("");
					lcdMaxSample.setTextValue("");
				}
			}
			else {
				lcdSampleCount.setTextValue(data[0]);
				lcdSamplingState.setText("- - -");
			}
		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SCENARIO_IN_PROGRESS))
			ledScenarioInProgress.setSelection(report.isScenarioInProgress());
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SDMU_ATTACHED)) {
			ledSdmuAttached.setSelection(report.isSdmuAttached());
			// The signal-lost LED blinks only when an SDMU is attached but not connected. It is
			// recomputed on both ATTACHED and CONNECTED changes because it depends on both flags.
			ledSdmuSignalLost.setBlink(!report.isSdmuConnected() && report.isSdmuAttached());
		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SDMU_CONNECTED)) {
			ledSdmuSignalLost.setBlink(!report.isSdmuConnected() && report.isSdmuAttached());
		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SPEED_STEP))
			steelLCDStep.setTextValue(report.getSpeedStep() + "");
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__SDMU_SPEED)) {
			// Mise a l'echelle du bargraph sur la vitesse maximale de l'item
			if (((DecoderMesuredItem) getBinder().getEValue()).getMaxKph()  * 1.5 != steelRadialBargraphSpeed.getMaxValue() * 1.5) {
				steelRadialBargraphSpeed.setMaxValue(((DecoderMesuredItem) getBinder().getEValue()).getMaxKph() * 1.5);
				steelRadialBargraphSpeed.setThreshold(((DecoderMesuredItem) getBinder().getEValue()).getMaxKph());
			}
			steelRadialBargraphSpeed.setValue(report.getSdmuSpeed());
		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__ACTIONS)) {
			// Actions are ";"-separated and fill the four labels in order; missing slots are
			// cleared. For example, "Stop;Resume" sets labels 1 and 2 and empties 3 and 4.
			// String.split drops trailing empty entries, and any entries past the fourth are
			// ignored.
			String[] actions = report.getActions().split(";");
			lblBAction1.setText(actions.length > 0 ? actions[0] : "");
			lblBAction2.setText(actions.length > 1 ? actions[1] : "");
			lblBAction3.setText(actions.length > 2 ? actions[2] : "");
			lblBAction4.setText(actions.length > 3 ? actions[3] : "");
		}		
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__PROGRESS)) {
			// A negative progress value hides the bar. Otherwise the value goes to the drawing
			// script as a fraction of the bar width.
			if (report.getProgress() < 0) {
				lcdProgress.setVisible(false);
			} else {
			lcdProgress.setVisible(true);
			lcdProgress.setScriptArgs(report.getProgress());
			}
		}
		if (feature == null || feature.equals(SdmuPackage.Literals.DMI_REPORTING__EXCEPTION))
			ledScenarioException.setBlink(report.getException() != null);
		// Unlike the other branches, LOGS needs an explicit non-null feature, so a full refresh
		// leaves the logs label unchanged.
		if (feature != null && feature.equals(SdmuPackage.Literals.DMI_REPORTING__LOGS)) {
			lcdLogs.setText(report.getLogs());
		}
	}

	/**
	 * Fixes ELabel's type parameter to KphMode. The constructor forwards its arguments unchanged;
	 * it is used for both the mode and the fallback mode labels.
	 */
	public static class ELabelKphMode extends ELabel<KphMode> {
		public ELabelKphMode(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
	}
	
	/**
	 * Fixes ELabel's type parameter to DMIState, for the operational state label bound to
	 * DECODER_MESURED_ITEM__STATE.
	 */
	public static class ELabelDMIState extends ELabel<DMIState> {
		public ELabelDMIState(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
	}
}
