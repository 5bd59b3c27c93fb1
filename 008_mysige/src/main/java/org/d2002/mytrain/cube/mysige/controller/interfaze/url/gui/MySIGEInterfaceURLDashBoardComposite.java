/*
 * Shows one URL interface model as a dashboard panel: a titled steel plate with a command button,
 * a contributed menu and an LCD holding two script-drawn displays. The constructor builds the
 * widgets and then registers binders. When the bound model reports its measure heartbeat feature,
 * input and output current and voltage are packed into JSON for the first display's script. On its
 * statistics heartbeat, the message and byte counters and a 45-slot ring buffer of total byte
 * counts go to the second display. Each drawing script is set once at creation, and later updates
 * only pass new script arguments.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.gui;

import org.d2002.mytrain.core.alarm3.AlarmEEvent;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.MySIGEInterfaceURLController;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
import org.eclipse.wb.swt.ResourceManager;

public class MySIGEInterfaceURLDashBoardComposite extends EObjectBindedControlledComposite<MySIGEInterfaceURL,MySIGEInterfaceURLController> {
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private SteelPlate steelPlate;
	private SteelLCD lcd2;
	private SteelLCDText lcdCurrentVoltage;
	private SteelLCDText lcdSBusStatistics;
	private Composite cmpTitle;
	private Button btnOpenCommandDialog;
	private Label lblTitle;
	private Button btnMenu;
	private BinderMultiFeature multibinderRoster;
	/**
	 * Ring buffer of the last SAMPLECOUNT total-byte readings, serialized whole into the
	 * statistics script on every update.
	 */
	private JsonArray sampleArray = new JsonArray();
	/**
	 * Slot the next reading is written to. After each write it points at the oldest reading, which
	 * the script uses as the left end of the graph.
	 */
	private int sampleIndex = 0;
	/**
	 * Divisor that turns a byte count into a bar height in pixels; recomputed from the buffer's
	 * maximum on each statistics update.
	 */
	private int sampleRatio = 5;
	/**
	 * At 2 pixels per bar starting at x=5, the 45 bars span x=5 to x=93, inside the 96-pixel-wide
	 * statistics panel.
	 */
	private static final int SAMPLECOUNT = 45;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public MySIGEInterfaceURLDashBoardComposite(Composite parent, int style) {
		super(parent, style);
		// Fills every slot with zero so that updateSBusStatistics can call set(sampleIndex) on an
		// index that already exists, and the first graph draws flat.
		for (int i=0;i<SAMPLECOUNT;i++) {
			sampleArray.add(0);
		}
		// Widgets must exist before the binders are created, because binder callbacks write
		// straight into the LCD fields and the title label.
		createContents();
		createBinders();
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		// The toolkit is owned by this composite, so it is disposed together with it.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		setLayout(SWTHelper.createNoBorderLayout(1));
		
		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		steelPlate.setLayout(new GridLayout(2, false));
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		toolkit.adapt(steelPlate);
		
		this.cmpTitle = new Composite(steelPlate, SWT.NONE);
		cmpTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_cmpTitle = new GridLayout(3, false);
		gl_cmpTitle.marginLeft = 5;
		gl_cmpTitle.marginWidth = 0; gl_cmpTitle.verticalSpacing = 0; gl_cmpTitle.marginHeight = 0;
		cmpTitle.setLayout(gl_cmpTitle);
		
		lblTitle = new Label(cmpTitle, SWT.NONE);
		lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		FontHelper.modifyFont(lblTitle, SWT.BOLD, 14);
		// Initial title from the model bound at construction; onBindedValueChanged replaces it
		// whenever a new value is bound.
		lblTitle.setText(EMFHelper.getText(getBinder().getModel()));
		
		btnOpenCommandDialog = new Button(cmpTitle, SWT.NONE);
		GridData gd_btnOpenCommandDialog = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnOpenCommandDialog.widthHint = 32;
		btnOpenCommandDialog.setLayoutData(gd_btnOpenCommandDialog);
		btnOpenCommandDialog.setText("C");
		btnOpenCommandDialog.setToolTipText("Commandes");
		btnOpenCommandDialog.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each click builds a new dialog whose custom area is created only when the dialog
				// opens.
				ExtendedDialog dlg = new ExtendedDialog(getShell(),SWT.OK|SWT.YES);
				dlg.setText("Commande module "+EMFHelper.getText(getBinder().getModel()));
				dlg.open(new QuestionCustomAreaAbstract<String>() {
					@Override
					public Control createCustomArea(Composite parent) {
						MySIGEInterfaceURLCommandComposite child = new MySIGEInterfaceURLCommandComposite(parent, SWT.NONE);
						// The command composite is bound to the same model value this dashboard
						// currently shows.
						child.getBinder().setModel(getBinder().getEValue());
						return child;
					}
				});
			}
		});
		
		btnMenu = new Button(cmpTitle, SWT.NONE);
		GridData gd_btnMenu = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnMenu.widthHint = 32;
		btnMenu.setLayoutData(gd_btnMenu);
		btnMenu.setImage(ResourceManager.getScaledImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/MENU32.PNG"), 16));
		btnMenu.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// A fresh MenuManager is filled on each click, so the entries reflect the
				// currently bound value and registered contributors at that moment.
				MenuManager menuManager = new MenuManager();
		        FactoryManager.getInstance().contributeToMenuManager(Activator.UWL_DASHBOARD_TOOLBAR,getBinder().getEValue(),menuManager);
		        ShowMenuListener.showMenuOnce(menuManager, btnMenu);
			}
		});
		
		// The 310-pixel width hint leaves room for the current/voltage display at x=2 (198 wide)
		// and the statistics display at x=200 (98 wide).
		lcd2 = new SteelLCD(steelPlate, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_composite_2.widthHint = 310;
		gd_composite_2.heightHint = 80;
		lcd2.setLayoutData(gd_composite_2);
		
		Label l = new Label(steelPlate,SWT.NONE);
		l.setImage(org.d2002.mytrain.core.rwt.ResourceManager.getPluginImage("org.d2002.mytrain.cube.mysige", "icons/emod/EmergencyButton80.PNG"));
		l.setAlignment(SWT.CENTER);
		GridData gd_composite_l = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_l.heightHint = 80;
		l.setLayoutData(gd_composite_l);
		
		lcdCurrentVoltage = new SteelLCDText(lcd2,SWT.NONE);
		lcdCurrentVoltage.setBounds(2, 2, 198, 76);
		
		// The script receives one argument, the JSON string built by updateCurrentVoltage.
		// Currents and voltages are divided by 1000 before display, so a model value of 1500 is
		// shown as 1.5.
		String scriptCurrentVoltage = "const json = JSON.parse(args[0]);";
		
		scriptCurrentVoltage += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);";
		scriptCurrentVoltage += "mainCtx.fillRoundedText(1,1,96,16,'',-1,1.25,3,0,'bolder');";
		scriptCurrentVoltage += "mainCtx.fillRoundedText(1,3,96,14,'ENTREE',-1,1.25,3,0,'bolder');";
		// The 88.88 pattern is drawn first in the near-transparent colour #00000011, and the live
		// value is drawn over it in the same box.
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,19,80,21,88.88,2,0,0,0,'',undefined,'#00000011','D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,19,80,21,json.currentIN/1000.0,2,0,0,0,'',undefined,undefined,'D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,41,80,21,888.8,1,0,0,0,'',undefined,'#00000011','D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,41,80,21,json.voltageIN/1000.0,1,0,0,0,'',undefined,undefined,'D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(84,29,10,10,'A',-1,0,0,0,'italic bold','left',undefined);";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(84,51,10,10,'V',-1,0,0,0,'italic bold','left',undefined);";
		
		scriptCurrentVoltage += "mainCtx.drawRoundedRectangle(4,65,90,7,1.25,3);";
		scriptCurrentVoltage += "mainCtx.drawRoundedRectangle(4,65,90,7,1.25,3);";
		// Current bar: values of 400 or less are drawn as 400, and the width is 90*current/8000
		// capped at 90. For example, 4000 gives 45 px, 200 becomes 400 and gives 4.5 px, and 10000
		// gives 112.5, which is capped to 90.
		scriptCurrentVoltage += "if (json.currentIN<=400) json.currentIN=400;";
		scriptCurrentVoltage += "if (json.currentIN<=6000) {mainCtx.fillRoundedRectangle(4,65,Math.min(90,90*json.currentIN/8000),7,1.25,3);};";
		scriptCurrentVoltage += "if (json.currentIN>6000) {mainCtx.fillRoundedRectangle(4,65,Math.min(90,90*json.currentIN/8000),7,1.25,3);};";
		
		// Shifts the origin 98 pixels right so the output panel reuses exactly the coordinates of
		// the input panel.
		scriptCurrentVoltage += "mainCtx.translate(98,0);";
		scriptCurrentVoltage += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);";
		scriptCurrentVoltage += "mainCtx.fillRoundedText(1,1,96,16,'',-1,1.25,3,0,'bolder');";
		scriptCurrentVoltage += "mainCtx.fillRoundedText(1,3,96,14,'SORTIE',-1,1.25,3,0,'bolder');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,19,80,21,88.88,2,0,0,0,'',undefined,'#00000011','D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,19,80,21,json.currentOUT/1000.0,2,0,0,0,'',undefined,undefined,'D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,41,80,21,888.8,1,0,0,0,'',undefined,'#00000011','D7M');";
		// The output voltage keeps the default colour when voltageStabilized is true and is drawn
		// in #B77500 otherwise.
		scriptCurrentVoltage += "mainCtx.drawRoundedText(13,41,80,21,json.voltageOUT/1000.0,1,0,0,0,'',undefined,(json.voltageStabilized?undefined:'#B77500'),'D7M');";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(84,29,10,10,'A',-1,0,0,0,'italic bold','left',undefined);";
		scriptCurrentVoltage += "mainCtx.drawRoundedText(84,51,10,10,'V',-1,0,0,0,'italic bold','left',undefined);";
		
		scriptCurrentVoltage += "mainCtx.drawRoundedRectangle(4,65,90,7,1.25,3);";
		scriptCurrentVoltage += "if (json.currentOUT<=400) json.currentOUT=400;";
		scriptCurrentVoltage += "if (json.currentOUT<=6000) {mainCtx.fillRoundedRectangle(4,65,Math.min(90,90*json.currentOUT/8000),7,1.25,3);};";
		scriptCurrentVoltage += "if (json.currentOUT>6000) {mainCtx.fillRoundedRectangle(4,65,Math.min(90,90*json.currentOUT/8000),7,1.25,3);};";
		// The STA tag is the reverse: near-transparent when the voltage is stabilized and #B77500
		// when it is not.
		scriptCurrentVoltage += "mainCtx.drawRoundedText(5,49,22,12,'STA',-1,1.25,2,0,'bold',undefined,json.voltageStabilized?'#00000011':'#B77500');";
		lcdCurrentVoltage.setScriptNoUpdate(scriptCurrentVoltage);
		
		lcdSBusStatistics =  new SteelLCDText(lcd2,SWT.NONE);
		lcdSBusStatistics.setBounds(200, 2, 98, 76);

		// Arguments follow the array built in updateSBusStatistics: args[0..5] are TX, RX and
		// total message and byte counts, args[6] is the sample buffer as JSON, args[7] is
		// sampleIndex and args[8] is sampleRatio.
		String scriptSBusStatistics = "";
		
		scriptSBusStatistics += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);";
		scriptSBusStatistics += "mainCtx.drawRoundedRectangle(1,1,96,74,1.25,3);";
		scriptSBusStatistics += "mainCtx.fillRoundedText(1,1,96,16,'',-1,1.25,3,0,'bolder');";
		scriptSBusStatistics += "mainCtx.fillRoundedText(1,3,96,14,'TRANS',-1,1.25,3,0,'bolder');";
		
		scriptSBusStatistics += "mainCtx.drawRoundedText(1,28,35,10,'TX',-1,0,0,0,'bolder','right');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(1,37,35,10,'RX',-1,0,0,0,'bolder','right');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(1,46,35,10,'TOTAL',-1,0,0,0,'bolder','right');";
		
		scriptSBusStatistics += "mainCtx.drawRoundedText(35,19,30,10,'MSG',-1,0,0,0,'bolder','right');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(58,19,40,10,'BYTES',-1,0,0,0,'bolder','right');";

		scriptSBusStatistics += "mainCtx.drawRoundedText(35,28,30,10,args[0],0,0,0,0,'');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(58,28,40,10,args[1],0,0,0,0,'');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(35,37,30,10,args[2],0,0,0,0,'');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(58,37,40,10,args[3],0,0,0,0,'');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(35,46,30,10,args[4],0,0,0,0,'');";
		scriptSBusStatistics += "mainCtx.drawRoundedText(58,46,40,10,args[5],0,0,0,0,'');";

		scriptSBusStatistics += "const samples = JSON.parse(args[6]);";
		scriptSBusStatistics += "mainCtx.beginPath();";
		// Starting at offset sampleIndex walks the ring buffer from oldest to newest, so the
		// newest reading ends up as the rightmost bar.
		scriptSBusStatistics += "for (i=0;i<samples.length;i++) {";
		scriptSBusStatistics += "index=(i+args[7])%samples.length;";
		// Each bar rises from the baseline y=72 by sample/sampleRatio pixels. For example, 450
		// bytes with a ratio of 30 gives a 15-pixel bar.
		scriptSBusStatistics += "mainCtx.moveTo(5+i*2,72-samples[index]/args[8]);";
		scriptSBusStatistics += "mainCtx.lineTo(5+i*2,72);";
		scriptSBusStatistics += "}";
		scriptSBusStatistics += "mainCtx.stroke();";
		lcdSBusStatistics.setScriptNoUpdate(scriptSBusStatistics);

	}
	
	private void createBinders() {
        new BinderMultiFeature<MySIGEInterfaceURL>(getBinder()) {
			@Override
        	protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// A null feature means a full refresh: the method re-enters itself once for every
				// structural feature of the bound value's class.
				if (feature==null) for (EStructuralFeature feature2:getBinder().getEValue().eClass().getEAllStructuralFeatures()) {
					notifyValueChangedGUI(feature2);
				} else {
					// The measure heartbeat is the trigger for redrawing the current and voltage
					// values, rather than a change notification for each of them.
					if (MySigEPackage.Literals.ENERGY_CORE__MEASURE_HEART_BIT.equals(feature)) {
						updateCurrentVoltage();
					};
					if (MySigEPackage.Literals.MY_SIGE_INTERFACE__DCC_SIGNAL.equals(feature)) {
						
					};
					if (MySigEPackage.Literals.MY_SIGE_INTERFACE__EMERGENCY_LOOP_CLOSED.equals(feature)) {
						
					};
					// The statistics heartbeat triggers a new graph sample, so one sample is taken
					// per heartbeat notification.
					if (MySigEPackage.Literals.MY_SIGE_INTERFACE__STAT_HEART_BIT.equals(feature)) {
						updateSBusStatistics();
					};
				}
			}
		};
		new BinderEvent<EObject,AlarmEEvent>(getBinder()) {
			@Override
        	protected void notifyEvent(AlarmEEvent event) {
				
			}
		};
	}
	
	@Override
	protected void onBindedValueChanged(MySIGEInterfaceURL value) {
	   // Keeps the title label in step with whichever model value is bound.
	   lblTitle.setText(EMFHelper.getText(value));	 
	}

	private void updateCurrentVoltage() {
		// The script reads these keys by name after JSON.parse, so they must match currentIN,
		// voltageIN, currentOUT, voltageOUT and voltageStabilized as the script uses them.
		JsonObject json = new JsonObject();
		json.add("currentIN", getBinder().getEValue().getCurrentIN());
		json.add("voltageIN", getBinder().getEValue().getVoltageIN());
		json.add("currentOUT", getBinder().getEValue().getCurrentOUT());
		json.add("voltageOUT", getBinder().getEValue().getVoltageOUT());
		json.add("voltageStabilized", getBinder().getEValue().isVoltageStabilized());
		lcdCurrentVoltage.setScriptArgs(new Object[]{json.toString()});
	}
	
	private void updateSBusStatistics() {
		// Overwrites the oldest slot with the latest total byte count, then advances the index
		// modulo 45, wrapping from 44 back to 0.
		sampleArray.set(sampleIndex, getBinder().getEValue().getTotalByte());
		sampleIndex = (sampleIndex+1)%MySIGEInterfaceURLDashBoardComposite.SAMPLECOUNT;
		// The scan covers all 45 slots, so a peak keeps the scale raised until it is overwritten
		// 45 updates later.
		int max = 0;
		for (int i=0;i<MySIGEInterfaceURLDashBoardComposite.SAMPLECOUNT;i++) {
			max = Math.max(max, sampleArray.get(i).asInt());
		}
		// Integer division steps the ratio in multiples of 5. Any max below 90 gives 5, and a max
		// of 450 gives 5+5*5=30. Either way the tallest bar stays around 18 pixels or less, e.g.
		// 89/5 is about 17.8 and 450/30 is 15.
		sampleRatio = 5+(max/90)*5;
		// The order of these nine values must match the args indexes used by the statistics
		// script.
		lcdSBusStatistics.setScriptArgs(new Object[]{
				getBinder().getEValue().getTxMsg(),
				getBinder().getEValue().getTxByte(),
				getBinder().getEValue().getRxMsg(),
				getBinder().getEValue().getRxByte(),
				getBinder().getEValue().getTotalMsg(),
				getBinder().getEValue().getTotalByte(),
				sampleArray.toString(),
				sampleIndex,
				sampleRatio});
	}
}
