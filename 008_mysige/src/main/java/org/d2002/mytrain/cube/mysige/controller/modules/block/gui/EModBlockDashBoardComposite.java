/*
 * Builds the dashboard panel for one block module: a title bar of action buttons above an LCD made
 * of three script-drawn text areas, two signal renderers, a decoder image viewer and an engine
 * label. The constructor builds every widget before it registers the binders, so each binder
 * callback can rely on the widget fields being set. Model changes reach a multi-feature binder,
 * which sends each changed feature to one of three refresh methods (power, mode, track). Each of
 * those rebuilds the whole argument array for its LCD script from the bound value and the
 * controller's decoded codes, and alarm events refresh the track and power areas. Every script
 * reads its args by position, so the order of values in each refresh method must match its script.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.gui;

import org.d2002.mytrain.core.alarm3.AlarmEEvent;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.BindingFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.EViewerExternalResource;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.gui.widget.ThrottleDialog;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRenderer;
import org.d2002.mytrain.cube.mysige.controller.signal.gui.ESignalRendererSNCFLCD;
import org.d2002.mytrain.cube.mysige.controller.signal.gui.SignalList;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.longprocessing.LongProcessingSelectionListener;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedDialog;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.util.misc.FontHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Binds to an EModBlock and works through an EModBlockController; the refresh methods read both
 * the bound value and the controller's decoded flag, alarm and vacancy codes.
 */
public class EModBlockDashBoardComposite extends EObjectBindedControlledComposite<EModBlock, EModBlockController> {
	/**
	 * Created for the display of the calling thread, so the composite must be built on the UI
	 * thread; the dispose listener registered in createContents disposes it together with this
	 * composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private SteelPlate steelPlate;
	private SteelLCD lcd2;
	private SteelLCDText lcdTrackPowerStatus;
	private SteelLCDText lcdTrackMode;
	private SteelLCDText lcdTrack;
	private ESignalRenderer signalUp;
	private ESignalRenderer signalDn;
	private Composite cmpTitle;
	private Button btnOnOff;
	private Button btnOpenThrottleDialog;
	private Button btnOpenSignalDialog;
	private Button btnOpenCVEditorDialog;
	private Button btnOpenCommandDialog;
	private Label lblTitle;
	private Button btnMenu;
	private SteelLCDText lcdEngineDetails;
	private BinderMultiFeature multibinderRoster;

	/**
	 * createContents must run before createBinders, because the binder callbacks write to the
	 * buttons and LCD fields that it creates.
	 */
	public EModBlockDashBoardComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	private void createContents() {
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// Adapting the composite and the plate to the toolkit gives them the toolkit's form look.
		toolkit.adapt(this);
		setLayout(SWTHelper.createNoBorderLayout(1));
		
		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		steelPlate.setLayout(new GridLayout(1, false));
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		toolkit.adapt(steelPlate);
		
		cmpTitle = new Composite(steelPlate, SWT.NONE);
		cmpTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Seven columns, one for each child added below: the title label plus six buttons, each
		// given a 32-pixel width hint.
		GridLayout gl_cmpTitle = new GridLayout(7, false);
		gl_cmpTitle.marginLeft = 5;
		gl_cmpTitle.marginWidth = 0;
		gl_cmpTitle.verticalSpacing = 0;
		gl_cmpTitle.marginHeight = 0;
		cmpTitle.setLayout(gl_cmpTitle);
		
		lblTitle = new Label(cmpTitle, SWT.NONE);
		lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		FontHelper.modifyFont(lblTitle, SWT.BOLD, 14);
		// Only the initial title, taken from the binder's model at construction;
		// onBindedValueChanged replaces it whenever a new block is bound.
		lblTitle.setText("Module " + EMFHelper.getText(getBinder().getModel()));
		
		btnOnOff = new Button(cmpTitle, SWT.NONE);
		// Buttons start enabled only when the TEST flag is set; the PIC_MCU_DEVICE_STATE handler
		// in createBinders enables or disables them later from the device state.
		btnOnOff.setEnabled(CommandStationMYSIGEController.TEST);
		GridData gd_btnOnOff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOnOff.widthHint = 32;
		btnOnOff.setLayoutData(gd_btnOnOff);
		// Must follow setEnabled, because setOnOffImage reads isEnabled; during construction the
		// button is disabled unless TEST is set, so a greyed icon is shown until the device state
		// arrives.
		setOnOffImage();
		btnOnOff.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Toggles by reading the controller's current trackPowered flag and writing its
				// inverse to the model's powerOn; the icon changes only when a FLAGS_CODE
				// notification calls setOnOffImage.
				getBinder().getEValue().setPowerOn(!getController().getFlagsCode().trackPowered);
			}
		});
		
		btnOpenCommandDialog = new Button(cmpTitle, SWT.NONE);
		btnOpenCommandDialog.setEnabled(CommandStationMYSIGEController.TEST);
		GridData gd_btnOpenCommandDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOpenCommandDialog.widthHint = 32;
		btnOpenCommandDialog.setLayoutData(gd_btnOpenCommandDialog);
		btnOpenCommandDialog.setText("C");
		btnOpenCommandDialog.setToolTipText("Commandes");
		btnOpenCommandDialog.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog hosts an EModBlockCommandComposite bound to the same block value that
				// this dashboard shows.
				ExtendedDialog dlg = new ExtendedDialog(getShell(), SWT.TITLE | SWT.CLOSE);
				dlg.setText("Commande module " + EMFHelper.getText(getBinder().getModel()));
				dlg.open(new QuestionCustomAreaAbstract<String>() {
					@Override public Control createCustomArea(Composite parent) {
						EModBlockCommandComposite child = new EModBlockCommandComposite(parent, SWT.NONE);
						child.getBinder().setModel(getBinder().getEValue());
						return child;
					}
				});
			}
		});
		
		btnOpenCVEditorDialog = new Button(cmpTitle, SWT.NONE);
		btnOpenCVEditorDialog.setEnabled(CommandStationMYSIGEController.TEST);
		GridData gd_btnOpenCVEditorDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOpenCVEditorDialog.widthHint = 32;
		btnOpenCVEditorDialog.setLayoutData(gd_btnOpenCVEditorDialog);
		btnOpenCVEditorDialog.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "icons/dcc/CVS16.PNG"));
		btnOpenCVEditorDialog.setToolTipText("Gestion des CV (variable de configuration)");
		btnOpenCVEditorDialog.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens an information dialog whose custom area is a CVEditorComposite wired to
				// this dashboard's controller, so CV edits go through the same module controller.
				ExtendedMessageDialog.open(
						MessageDialog.INFORMATION, 
						Display.getCurrent().getActiveShell(), 
						"Generateur de messages CBUS", 
						"Generateur de messages CBUS", 
						64, 
						new QuestionCustomAreaAbstract<String>() {
							@Override public Control createCustomArea(Composite parent) {
								CVEditorComposite child = new CVEditorComposite(parent, SWT.BORDER);
								child.setModuleController(getController());
								GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
								child.setLayoutData(layoutData);
								return child;
							}
						});
			}
		});
		
		btnOpenThrottleDialog = new Button(cmpTitle, SWT.NONE);
		GridData gd_btnOpenThrottleDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOpenThrottleDialog.widthHint = 32;
		btnOpenThrottleDialog.setLayoutData(gd_btnOpenThrottleDialog);
		btnOpenThrottleDialog.setEnabled(CommandStationMYSIGEController.TEST);
		btnOpenThrottleDialog.setImage(
				ResourceManager.getScaledImage(ResourceManager.getPluginImage(
						"org.d2002.mytrain.cube.dcc", 
						"/resources/ocimages/THROTTLE32.PNG"), 
						16));
		btnOpenThrottleDialog.setToolTipText("Ouverture d'un manipulateur de traction");
		// run receives the progress monitor and does the detection and mode switch;
		// postRunInsideGUI then decides from the decoders now on track whether the throttle can be
		// opened.
		btnOpenThrottleDialog.addSelectionListener(new LongProcessingSelectionListener("Ouverture du controlleur") {
			@Override protected void run(IProgressMonitor monitor) throws Exception {
				// A detection failure is raised as an alarm instead of ending run, so the switch
				// to DCC mode below still happens after a failed detection.
				try {
					getController().detectAddress(monitor, true);
				} catch (Throwable e) {
					getController().getAlarmController().raiseAlarmException(new Exception("Impossible de détecter le train présent", e));
				}
				monitor.subTask("Entrée en mode DCC");
				getBinder().getEValue().setMode(TrackPowerMode.DCC);
			}
			@Override protected IStatus postRunInsideGUI(SelectionEvent e, IStatus status) {
				// With no decoder on track an ERROR status carrying the count is returned and no
				// throttle opens; otherwise the throttle is opened for the first decoder in the
				// list.
				if (getBinder().getEValue().getDecoderOnTrack().size() == 0) {
					return Activator.logger.createERRORStatus(
							"Aucune ou plusieurs decodeurs sélectionnés (%d)",
							getBinder().getEValue().getDecoderOnTrack().size());
				} else {
					// The dialog is opened from a runnable handed to SWTHelper.runInsideGUI with
					// the throttle button, instead of directly inside postRunInsideGUI.
					SWTHelper.runInsideGUI(100, btnOpenThrottleDialog, new Runnable() {
						@Override public void run() {
							ThrottleDialog test = new ThrottleDialog(EModBlockDashBoardComposite.this.getShell(), SWT.TITLE | SWT.RESIZE | SWT.CLOSE);
							// Only the entry at index 0 is used, even when several decoders are on
							// the track.
							test.open(getBinder().getEValue().getDecoderOnTrack().get(0).getDecoder());
						}
					});
					return Status.OK_STATUS;
				}
			}
		});
		
		btnOpenSignalDialog = new Button(cmpTitle, SWT.NONE);
		GridData gd_btnOpenSignalDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOpenSignalDialog.widthHint = 32;
		btnOpenSignalDialog.setLayoutData(gd_btnOpenSignalDialog);
		btnOpenSignalDialog.setImage(
				ResourceManager.getScaledImage(ResourceManager.getPluginImage(
						"org.d2002.mytrain.cube.mysige", 
						"icons/emod/BLOCKB32.PNG"), 
						16));
		btnOpenSignalDialog.setToolTipText("Gestion des signaux");
		// Only widgetSelected acts; widgetDefaultSelected is left empty, so a default selection
		// opens nothing.
		btnOpenSignalDialog.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ExtendedMessageDialog.open(MessageDialog.INFORMATION, getShell(), 
						"Liste des signaux", 
						"Liste des signaux du canton " + getBinder().getEValue().getName(), 
						SWT.OK | SWT.CANCEL,
						new QuestionCustomAreaAbstract<SignalList>() {
							@Override
							public Control createCustomArea(Composite parent) {
								final SignalList cmp = new SignalList(parent, SWT.NONE);
								cmp.getBinder().setModel(getBinder().getEValue());
								final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
								// The height hint gives the signal list a fixed starting height of
								// 200 pixels inside the dialog.
								data.heightHint = 200;
								cmp.setLayoutData(data);
								return cmp;
							}
						});
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		btnMenu = new Button(cmpTitle, SWT.NONE);
		GridData gd_btnMenu = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnMenu.widthHint = 32;
		btnMenu.setLayoutData(gd_btnMenu);
		btnMenu.setImage(ResourceManager.getScaledImage(
				ResourceManager.getPluginImage(
						"org.d2002.mytrain.core", 
						"icons/MENU32.PNG"), 
						16));
		btnMenu.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// A new MenuManager is filled on each click from the contributions registered
				// under the dashboard toolbar id for the bound block, so the entries follow the
				// current value.
				final MenuManager menuManager = new MenuManager();
				FactoryManager.getInstance().contributeToMenuManager(Activator.UWL_DASHBOARD_TOOLBAR, getBinder().getEValue(), menuManager);
				ShowMenuListener.showMenuOnce(menuManager, btnMenu);
			}
		});
		
		// The LCD is 400 by 80 pixels, and its children are placed with absolute bounds: the track
		// area at x 0 to 230, the mode area at 232 to 300 and the power area at 300 to 398, with
		// the signals, image viewer and engine label laid over the track area.
		lcd2 = new SteelLCD(steelPlate, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_composite_2.widthHint = 400;
		gd_composite_2.heightHint = 80;
		lcd2.setLayoutData(gd_composite_2);
		
		// Args read by this script, in the order updateTrackPowerLCD builds them: 0 current, 1
		// voltage, 2 supply voltage, 3 contact quality, 4 to 6 alarm flags that turn the matching
		// row red, 7 the powerToggled flag that draws a crossing-line glyph, 8 and 9 the two
		// sent-packet counters.
		lcdTrackPowerStatus = new SteelLCDText(lcd2, SWT.NONE);
		lcdTrackPowerStatus.setBounds(300, 2, 98, 76);
		String scriptTPS = "";
		scriptTPS += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);";
		scriptTPS += "mainCtx.fillRoundedText(1,1,96,16,'',-1,1.25,3,0,'bolder');";
		scriptTPS += "mainCtx.fillRoundedText(1,1,64,16,'VOIE',-1,1.25,3,0,'bolder');";
		// Each of the first three rows switches both its label and its value to the red colour
		// when its alarm arg (4, 5 or 6) is true.
		scriptTPS += "mainCtx.drawRoundedText(4,19,56,10,'Courrant (A)',-1,0,0,0,'italic bold','left',args[4]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(60,19,36,12,args[0],3,0,0,0,'bold',undefined,args[4]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(4,30,56,10,'Tension (V)',-1,0,0,0,'italic bold','left',args[5]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(60,30,36,12,args[1],1,0,0,0,'bold',undefined,args[5]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(4,41,56,10,'Alim (V)',-1,0,0,0,'italic bold','left',args[6]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(60,41,36,12,args[2],1,0,0,0,'bold',undefined,args[6]?'#B70000':undefined);";
		scriptTPS += "mainCtx.drawRoundedText(4,52,56,10,'Captage (%)',-1,0,0,0,'italic bold','left');";
		scriptTPS += "mainCtx.drawRoundedText(60,52,36,12,args[3],1,0,0,0,'bold');";
		scriptTPS += "mainCtx.drawRoundedText(4,63,56,10,'Paquets',-1,0,0,0,'italic bold','left');";
		// Both counters go through pad(2) and are shown as one right-aligned value separated by a
		// slash, sent packets first and roster packets second.
		scriptTPS += "mainCtx.drawRoundedText(60,63,36,12,args[8].pad(2) + '/' + args[9].pad(2),-11,0,0,0,'bold','right');";
		scriptTPS += "if (args[7]) {";
		scriptTPS +=    "mainCtx.translate(60,0);";
		scriptTPS +=    "mainCtx.strokeStyle = mainCtx.lcdColor.gradientFraction2Color;";
		scriptTPS +=    "mainCtx.drawRoundedRectangle(1,2,32,12,1.25,2);";
		scriptTPS +=    "mainCtx.lineWidth = 1.5;";
		scriptTPS +=    "mainCtx.beginPath();";
		scriptTPS +=    "mainCtx.moveTo(4,5);";
		scriptTPS +=    "mainCtx.lineTo(15,5);";
		scriptTPS +=    "mainCtx.lineTo(21,11);";
		scriptTPS +=    "mainCtx.lineTo(32,11);";
		scriptTPS +=    "mainCtx.stroke();";
		scriptTPS +=    "mainCtx.closePath();";
		scriptTPS +=    "mainCtx.beginPath();";
		scriptTPS +=    "mainCtx.moveTo(4,11);";
		scriptTPS +=    "mainCtx.lineTo(15,11);";
		scriptTPS +=    "mainCtx.lineTo(21,5);";
		scriptTPS +=    "mainCtx.lineTo(32,5);";
		scriptTPS +=    "mainCtx.stroke();";
		scriptTPS +=    "mainCtx.closePath();";
		scriptTPS += "}";
		// Only the script is stored here; the drawing gets its values from setScriptArgs in
		// updateTrackPowerLCD.
		lcdTrackPowerStatus.setScriptNoUpdate(scriptTPS);
		
		// Args: 0 trackPowered, 1 dccMode, 2 dcMode, 3 dccServiceMode, 4 trackingMode, 5
		// trackingNoLock, and 6 a JSON string holding the roster flag, the three buffer counts and
		// error flags, and the heartbeat value.
		lcdTrackMode = new SteelLCDText(lcd2, SWT.NONE);
		lcdTrackMode.setBounds(232, 2, 68, 76);
		String scriptTM = "";
		// The extra values come packed into one JSON string in args[6] and are parsed first, so
		// json fields can be read anywhere below.
		scriptTM += "const json = JSON.parse(args[6]);";
		scriptTM += "mainCtx.translate(0,0);";
		// OFF is inverted compared with the other indicators: it turns red when args[0] is false
		// (track not powered) and is nearly transparent when the track is powered.
		scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'OFF',-1,1.25,2,0,'bold',undefined,args[0]?'#00000011':'#B70000');";
		scriptTM += "mainCtx.resetTransform();";
		scriptTM += "mainCtx.translate(0,15);";
		scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'NoL',-1,1.25,2,0,'bold',undefined,args[5]?'#B70000':'#00000011');";
		scriptTM += "mainCtx.resetTransform();";
		scriptTM += "mainCtx.translate(0,30);";
		scriptTM += "    mainCtx.drawRoundedText(1,1,32,14,'RST',-1,1.25,2,0,'bold',undefined,json.rosterDisabled?'#B70000':'#00000011');";
		scriptTM += "mainCtx.resetTransform();";
		// The second column at x 34 holds the glyphs for args[2] and args[1]; each is drawn
		// between save and restore so that the dimming style of an inactive flag does not spill
		// into later drawing.
		scriptTM += "mainCtx.translate(34,0);";
		scriptTM += "mainCtx.save();";
		// When the flag is true the style is set to undefined, which canvas ignores, so the
		// context's default colour stays; when false, a nearly transparent colour dims the glyph.
		scriptTM += "mainCtx.strokeStyle=args[2]?undefined:'#00000011';";
		scriptTM += "mainCtx.fillStyle=args[2]?undefined:'#00000011';";
		scriptTM += "mainCtx.drawRoundedRectangle(1,1,32,14,1.25,2);";
		scriptTM += "mainCtx.beginPath();";
		scriptTM += "mainCtx.moveTo(3,9);";
		scriptTM += "mainCtx.lineTo(7,9);";
		scriptTM += "mainCtx.moveTo(11,9);";
		scriptTM += "mainCtx.lineTo(15,9);";
		scriptTM += "mainCtx.moveTo(19,9);";
		scriptTM += "mainCtx.lineTo(23,9);";
		scriptTM += "mainCtx.moveTo(27,9);";
		scriptTM += "mainCtx.lineTo(31,9);";
		scriptTM += "mainCtx.stroke();";
		scriptTM += "mainCtx.closePath();";
		scriptTM += "mainCtx.beginPath();";
		scriptTM += "mainCtx.moveTo(3,7);";
		scriptTM += "mainCtx.lineTo(32,7);";
		scriptTM += "mainCtx.stroke();";
		scriptTM += "mainCtx.closePath();";
		scriptTM += "mainCtx.restore();";
		scriptTM += "mainCtx.resetTransform();";
		scriptTM += "mainCtx.translate(34,15);";
		scriptTM += "mainCtx.save();";
		scriptTM += "mainCtx.strokeStyle=args[1]?undefined:'#00000011';";
		scriptTM += "mainCtx.fillStyle=args[1]?undefined:'#00000011';";
		scriptTM += "mainCtx.drawRoundedRectangle(1,1,32,14,1.25,2);";
		scriptTM += "mainCtx.beginPath();";
		scriptTM += "mainCtx.moveTo(3,8);";
		scriptTM += "mainCtx.lineTo(32,8);";
		scriptTM += "mainCtx.stroke();";
		scriptTM += "mainCtx.closePath();";
		scriptTM += "mainCtx.beginPath();";
		scriptTM += "mainCtx.moveTo(3,4);";
		scriptTM += "mainCtx.lineTo(7,4);";
		scriptTM += "mainCtx.lineTo(7,12);";
		scriptTM += "mainCtx.lineTo(12,12);";
		scriptTM += "mainCtx.lineTo(12,4);";
		scriptTM += "mainCtx.lineTo(17,4);";
		scriptTM += "mainCtx.lineTo(17,12);";
		scriptTM += "mainCtx.lineTo(22,12);";
		scriptTM += "mainCtx.lineTo(22,4);";
		scriptTM += "mainCtx.lineTo(27,4);";
		scriptTM += "mainCtx.lineTo(27,12);";
		scriptTM += "mainCtx.lineTo(32,12);";
		scriptTM += "mainCtx.stroke();";
		scriptTM += "mainCtx.closePath();";
		scriptTM += "mainCtx.restore();";
		scriptTM += "mainCtx.resetTransform();";
		scriptTM += "mainCtx.translate(34,30);";
		scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'SRV',-1,1.25,2,0,'bold',undefined,args[3]?undefined:'#00000011');";
		scriptTM += "mainCtx.resetTransform();";
		scriptTM += "mainCtx.translate(34,45);";
		scriptTM += "mainCtx.drawRoundedText(1,1,32,14,'TRK',-1,1.25,2,0,'bold',undefined,args[4]?undefined:'#00000011');";
		scriptTM += "mainCtx.resetTransform();";
		// Bottom row: the three buffer message counts side by side, each turning red when its
		// buffer reports an error, followed by the heartbeat indicator.
		scriptTM += "mainCtx.translate(0,60);";
		scriptTM += "mainCtx.drawRoundedText(1,3,18,14,json.buffer0MsgCount,-1,1.25,2,0,'bold','center',json.buffer0InError?'#B70000':'');";
		scriptTM += "mainCtx.drawRoundedText(19,3,18,14,json.buffer1MsgCount,-1,1.25,2,0,'bold','center',json.buffer1InError?'#B70000':'');";
		scriptTM += "mainCtx.drawRoundedText(37,3,18,14,json.buffer2MsgCount,-1,1.25,2,0,'bold','center',json.buffer2InError?'#B70000':'');";
		// Bit 0 of heartBit picks which of the two small rectangles is filled, so each change of
		// parity flips the indicator; for example 4 fills the lower one and 5 the upper one.
		scriptTM += "if (json.heartBit & 0x01) {";
		scriptTM +=    "mainCtx.fillRoundedRectangle(55,3,11,6,1.25,2);";
		scriptTM +=    "mainCtx.drawRoundedRectangle(55,10,11,6,1.25,2);";
		scriptTM += "} else {";
		scriptTM +=    "mainCtx.drawRoundedRectangle(55,3,11,6,1.25,2);";
		scriptTM +=    "mainCtx.fillRoundedRectangle(55,10,11,6,1.25,2);";
		scriptTM += "}";
		scriptTM += "mainCtx.resetTransform();";
		lcdTrackMode.setScriptNoUpdate(scriptTM);
		
		// Args, in updateTrackLCD order: 0 to 3 occupancy of the up and down berth and overlap, 4
		// to 7 magic-wire control and lock half-circles, 8 alarm text, 9 and 10 neighbouring track
		// names, 11 max speed, 12 signalling speed.
		lcdTrack = new SteelLCDText(lcd2, SWT.NONE);
		lcdTrack.setBounds(0, 0, 230, 78);
		String scriptT = "/* scriptT */";
		// Drawing starts at y 56 and the script translates back by -56 at its end; the speed lines
		// at y -45 and -35 therefore land at 11 and 21 on the canvas.
		scriptT += "mainCtx.translate(0,56);";
		scriptT += "mainCtx.beginPath();";
		// Each end of the track has a circle split into two half arcs, one at x 30 and one at x
		// 200; a half is filled when its arg is true and only outlined when false.
		scriptT += "mainCtx.arc(30,10,10,1.5*Math.PI,0.5*Math.PI);";
		scriptT += "if (args[4]) {mainCtx.fill();} else {mainCtx.stroke();}";
		scriptT += "mainCtx.beginPath();";
		scriptT += "mainCtx.arc(30,10,10,0.5*Math.PI,1.5*Math.PI);";
		scriptT += "if (args[6]) {mainCtx.fill();} else {mainCtx.stroke();}";
		scriptT += "mainCtx.beginPath();";
		scriptT += "mainCtx.arc(200,10,10,0.5*Math.PI,1.5*Math.PI);";
		scriptT += "if (args[5]) {mainCtx.fill();} else {mainCtx.stroke();}";
		scriptT += "mainCtx.beginPath();";
		scriptT += "mainCtx.arc(200,10,10,1.5*Math.PI,0.5*Math.PI);";
		scriptT += "if (args[7]) {mainCtx.fill();} else {mainCtx.stroke();}";
		// Each track segment is filled when its occupancy arg is true and outlined when false;
		// each pair of lines picks exactly one of the two.
		scriptT += "if (!args[0]) mainCtx.drawRoundedRectangle(71,2,120,6,1.25,3);";
		scriptT += "if (args[0]) mainCtx.fillRoundedRectangle(71,2,120,6,1.25,3);";
		scriptT += "if (!args[1]) mainCtx.drawRoundedRectangle(40,12,120,6,1.25,3);";
		scriptT += "if (args[1]) mainCtx.fillRoundedRectangle(40,12,120,6,1.25,3);";
		scriptT += "if (!args[2]) mainCtx.drawRoundedRectangle(161,12,30,6,1.25,3);";
		scriptT += "if (args[2]) mainCtx.fillRoundedRectangle(161,12,30,6,1.25,3);";
		scriptT += "if (!args[3]) mainCtx.drawRoundedRectangle(40,2,30,6,1.25,3);";
		scriptT += "if (args[3]) mainCtx.fillRoundedRectangle(40,2,30,6,1.25,3);";
		// The centre box is cleared and outlined first, so the alarm text is drawn over an empty
		// area; when args[8] is empty only the outline stays.
		scriptT += "mainCtx.clearRect(88, 0, 54, 20);";
		scriptT += "mainCtx.drawRoundedRectangle(88, 0, 54, 20,1.25,3);";
		scriptT += "if (args[8].length) mainCtx.fillRoundedText(88,0,54,20,args[8],-1,1.25,2,0,'bold',undefined,'#B70000');";
		scriptT += "mainCtx.save();";
		// The neighbour names are drawn rotated a quarter turn, near each edge of the area, inside
		// save and restore so that the rotation does not affect later drawing.
		scriptT += "mainCtx.translate(14, 20);";
		scriptT += "mainCtx.rotate(-Math.PI/2);";
		scriptT += "mainCtx.textAlign = 'left';";
		scriptT += "mainCtx.fillText(args[9], 0, 0);";
		scriptT += "mainCtx.restore();";
		scriptT += "mainCtx.save();";
		scriptT += "mainCtx.translate(224, 20);";
		scriptT += "mainCtx.rotate(-Math.PI/2);";
		scriptT += "mainCtx.textAlign = 'left';";
		scriptT += "mainCtx.fillText(args[10], 0, 0);";
		scriptT += "mainCtx.restore();";
		scriptT += "mainCtx.fillText('V-Max:'+(args[11].pad(2))+' km/h',90,-45);";
		scriptT += "mainCtx.fillText('V-Sig:'+(args[12].pad(2))+' km/h',90,-35);";
		scriptT += "mainCtx.translate(0,-56);";
		lcdTrack.setScriptNoUpdate(scriptT);
		
		// Both signals start with no model; onBindedValueChanged later binds the signals numbered
		// 1 to them.
		signalUp = new ESignalRendererSNCFLCD(lcd2, SWT.NONE);
		signalUp.setBounds(189, 8, 48, 48);
		signalUp.getBinder().setModel(null);
		
		signalDn = new ESignalRendererSNCFLCD(lcd2, SWT.NONE);
		signalDn.setBounds(18, 8, 48, 48);
		signalDn.getBinder().setModel(null);
		
		final EViewerExternalResource viewer = new EViewerExternalResource(lcd2, SWT.NONE);
		viewer.setBounds(91, 56, 48, 20);
		// The image follows a chain of features, from the block's decoder-on-track entry to its
		// decoder and then to that decoder's image; the two URLs set below are the images used for
		// the missing and no-resource cases.
		viewer.getBinder().setBinding(new BindingFeature(
				MySigEPackage.Literals.EMOD_BLOCK__DECODER_ON_TRACK, 0)
				.link(new BindingFeature(MySigEPackage.Literals.ROSTER_DECODER__DECODER))
				.link(new BindingFeature(Cube_dccPackage.Literals.DECODER__IMAGE))
				);
		viewer.setMissingURL(org.d2002.mytrain.cube.dcc.Activator.getDefault()
				.registerPluginResource("/icons/MissingImageEngine.png"));
		viewer.setNoResourceURL(org.d2002.mytrain.cube.dcc.Activator.getDefault()
				.registerPluginResource("/icons/NoImageEngine.png"));
		
		// Filled by the DECODER_ON_TRACK handler; auto-scrolling lets text wider than 88 pixels
		// remain readable.
		lcdEngineDetails = new SteelLCDText(lcd2, SWT.NONE);
		lcdEngineDetails.setBounds(71, 44, 88, 12);
		lcdEngineDetails.setAutoScrolling(true);
	}

	private void createBinders() {
		new BinderMultiFeature<EModBlock>(getBinder()) {
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// A null feature means refresh everything: the method calls itself for every
				// structural feature of the bound value's class, so a refresh method may run more
				// than once in one pass.
				if (feature == null) {
					for (EStructuralFeature feature2 : getBinder().getEValue().eClass().getEAllStructuralFeatures()) {
						notifyValueChangedGUI(feature2);
					}
					return;
				}
				
				// Several features lead to the same refresh method; each refresh rebuilds its
				// whole argument array, so repeated calls simply redraw with current values.
				if (MySigEPackage.Literals.EMOD_TRACK__CURRENT.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__VOLTAGE.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__POWER_VOLTAGE.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__CONTACT_QUALITY.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__TRACK_VACANCY.equals(feature)) {
					updateTrackLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__ALARMS_CODE.equals(feature)) {
					updateTrackPowerLCD();
					updateTrackModeLCD();
				} 
				// Flag changes affect the on/off icon as well as the power and mode areas, because
				// trackPowered and powerToggled come from the flags code.
				if (MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(feature)) {
					setOnOffImage();
					updateTrackPowerLCD();
					updateTrackModeLCD();
				} 
				if (MySigEPackage.Literals.EMOD_BLOCK__DCC_FLAGS_CODE.equals(feature)) {
					updateTrackModeLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL.equals(feature)) {
					updateTrackLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_LOCK.equals(feature)) {
					updateTrackLCD();
				}
				if (MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE.equals(feature)) {
					// In operation, the power, throttle, command and CV buttons are all enabled;
					// in any other state the power button is disabled and the other three follow
					// TEST. The signal and menu buttons are not changed here.
					switch (getBinder().getEValue().getPicMcuDeviceState()) {
					case IN_OPERATION:
						btnOnOff.setEnabled(true);
						btnOpenThrottleDialog.setEnabled(true);
						btnOpenCommandDialog.setEnabled(true);
						btnOpenCVEditorDialog.setEnabled(true);
						break;
					default:
						btnOnOff.setEnabled(false);
						btnOpenThrottleDialog.setEnabled(CommandStationMYSIGEController.TEST);
						btnOpenCommandDialog.setEnabled(CommandStationMYSIGEController.TEST);
						btnOpenCVEditorDialog.setEnabled(CommandStationMYSIGEController.TEST);
						break;
					}
					// These calls must come after the setEnabled calls: setOnOffImage reads
					// isEnabled, and updateTrackLCD shows "H.S" from the device state when no
					// alarm is active.
					setOnOffImage();
					updateTrackLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MODE.equals(feature)) {
				}
				if (MySigEPackage.Literals.EMOD_BLOCK__DECODER_ON_TRACK.equals(feature)) {
					// Label text is chosen in this order: for the first decoder on track, its name
					// with its address, or "@" and the address when it has no name, then the raw
					// decoderOnTrackAddress, then empty; a decoder named X at address 3 gives "X
					// (3)", an unnamed one gives "@3".
					if (getBinder().getEValue().getDecoderOnTrack().size() > 0) {
						if (getBinder().getEValue().getDecoderOnTrack().get(0).getDecoder().getName() == null) {
							lcdEngineDetails.setTextValue("@" + getBinder().getEValue().getDecoderOnTrack().get(0).getDecoder().getAddress());
						} else {
							lcdEngineDetails.setTextValue(getBinder().getEValue().getDecoderOnTrack().get(0).getDecoder().getName() + " ("
									+ getBinder().getEValue().getDecoderOnTrack().get(0).getDecoder().getAddress() + ")");
						}
					} else if (getBinder().getEValue().getDecoderOnTrackAddress() != null) {
						lcdEngineDetails.setTextValue(getBinder().getEValue().getDecoderOnTrackAddress());
					} else {
						lcdEngineDetails.setTextValue("");
					}
				}
				if (MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__SENT_DCC_PACKET_ROSTER.equals(feature)) {
					updateTrackPowerLCD();
				}
				if (MySigEPackage.Literals.EMOD_TRACK__LINK.equals(feature)) {
					updateTrackLCD();
				}
				// Either speed value feeds args 11 and 12 of the track script, so both trigger the
				// same refresh.
				if (MySigEPackage.Literals.EMOD_BLOCK__MAX_SPEED.equals(feature) ||
						MySigEPackage.Literals.EMOD_BLOCK__SIGNALLING_SPEED_STEP.equals(feature)) {
					updateTrackLCD();
				}
				if (MySigEPackage.Literals.EMOD_PIC_MCU__HEART_BIT.equals(feature)) {
					updateTrackModeLCD();
				}
			}
		};
		
		// An alarm event refreshes the track area, which shows the most important alarm's acronym,
		// and the power area, which colours rows from the alarm flags.
		new BinderEvent<EObject, AlarmEEvent>(getBinder()) {
			@Override
			protected void notifyEvent(AlarmEEvent event) {
				updateTrackLCD();
				updateTrackPowerLCD();
			}
		};
	}

	private void updateTrackPowerLCD() {
		// Positions must match scriptTPS. The first three values are divided by 1000.0, so a raw
		// 1250 is displayed as 1.25; contact quality and the packet counters are passed through
		// unchanged.
		lcdTrackPowerStatus.setScriptArgs(new Object[] {
				getBinder().getEValue().getCurrent() / 1000.0d, 
				getBinder().getEValue().getVoltage() / 1000.0d, 
				getBinder().getEValue().getPowerVoltage() / 1000.0d, 
				getBinder().getEValue().getContactQuality(),
				getController().getAlarmsCode().currentFailure,
				getController().getAlarmsCode().voltageFailute,
				getController().getAlarmsCode().lowPowerSupply,
				getController().getFlagsCode().powerToggled,
				getBinder().getEValue().getSentDccPacket(),
				getBinder().getEValue().getSentDccPacketRoster()
				});
	}

	private void updateTrackModeLCD() {
		// Values beyond the six positional flags are packed into one JSON object and sent as its
		// string form in args[6], where the mode script parses it.
		final JsonObject json = new JsonObject();
		json.add("rosterDisabled", getController().getDccFlagsCode().rosterDisabled);
		json.add("buffer0MsgCount", getController().getModel().getBuffer0MsgCount());
		json.add("buffer1MsgCount", getController().getModel().getBuffer1MsgCount());
		json.add("buffer2MsgCount", getController().getModel().getBuffer2MsgCount());
		json.add("buffer0InError", getController().getModel().isBuffer0InError());
		json.add("buffer1InError", getController().getModel().isBuffer1InError());
		json.add("buffer2InError", getController().getModel().isBuffer2InError());
		json.add("heartBit", getController().getModel().getHeartBit());
		lcdTrackMode.setScriptArgs(new Object[] { 
				getController().getFlagsCode().trackPowered, 
				getController().getFlagsCode().dccMode, 
				getController().getFlagsCode().dcMode, 
				getController().getFlagsCode().dccServiceMode, 
				getController().getFlagsCode().trackingMode, 
				getController().getAlarmsCode().trackingNoLock,
				json.toString()
				});
	}

	private void updateTrackLCD() {
		final EModTrack eValue = getBinder().getEValue();
		// Alarm text precedence: the most important alarm's acronym if there is one, otherwise
		// "H.S" when the device is not in operation and TEST is off, otherwise an empty string.
		final AlarmEvent aEvent = getController().getAlarmController().getMostImportantAlarm();
		String alarmTxt = "";
		if (aEvent != null) {
			alarmTxt = aEvent.getAcronym();
		} else if (!PicMcuDeviceState.IN_OPERATION.equals(getBinder().getEValue().getPicMcuDeviceState())
				&& !CommandStationMYSIGEController.TEST) {
			alarmTxt = "H.S";
		}
		// Neighbour names come from topology directions 0 and 1, each shown as an empty string
		// when there is no next track in that direction.
		final String track0 = getController().getTopology().hasNextTrack(0) ? getController().getTopology().getNextTrack(0).getDisplayName() : "";
		final String track1 = getController().getTopology().hasNextTrack(1) ? getController().getTopology().getNextTrack(1).getDisplayName() : "";
		// The vacancy flags are negated, so an occupied segment passes true and is drawn filled,
		// while a free one passes false and is drawn as an outline.
		lcdTrack.setScriptArgs(new Object[] { 
				!getController().getTrackVacancyCode().upBerthFree,
				!getController().getTrackVacancyCode().dnBerthFree,
				!getController().getTrackVacancyCode().upOverlapFree,
				!getController().getTrackVacancyCode().dnOverlapFree,
				getController().getMagicWireControlCode().mw0Dn,
				getController().getMagicWireControlCode().mw1Up,
				getController().getMagicWireLockCode().mw0Dn,
				getController().getMagicWireLockCode().mw1Up,
				alarmTxt,
				track0,
				track1,
				getBinder().getEValue().getMaxSpeed(),
				getBinder().getEValue().getSignallingSpeedStep()
				});
	}

	/**
	 * Sets the title and binds each signal renderer to the block's signal number 1 in its
	 * direction; if several signals match, the last one wins, and if none match, the renderer
	 * keeps its previous model.
	 */
	@Override	protected void onBindedValueChanged(EModBlock value) {
		lblTitle.setText(EMFHelper.getText(value));
		for (final Signal signal : value.getSignals()) {
			if (signal.getNumber() == 1 && signal.isUp())
				signalUp.getBinder().setModel(signal);
			if (signal.getNumber() == 1 && !signal.isUp())
				signalDn.getBinder().setModel(signal);
		}
	}
	
	/**
	 * When the button is enabled and a controller is present, shows the ON or OFF icon and tooltip
	 * from the controller's trackPowered flag; otherwise it shows a greyed ON icon.
	 */
	private void setOnOffImage() {
		if (btnOnOff.isEnabled() && getController() != null) {
			if (getController().getFlagsCode().trackPowered) {
				btnOnOff.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/ON16.PNG") );
				btnOnOff.setToolTipText("Mise hors tension");
			} else {
				btnOnOff.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/OFF16.PNG"));
				btnOnOff.setToolTipText("Mise sous tention");
			}
		} else {
			btnOnOff.setImage(
					ResourceManager.getGrayedImage(
							ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/overlays/ON16.PNG")));
		}
	}
}
