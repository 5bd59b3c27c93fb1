/*
 * Builds and drives an editor page for a bound Sdmu2 object. createFormContent lays out a gauge
 * plate, positioned by absolute bounds, with a toggle knob, a reset knob and a speedometer, then a
 * combo for the measured item, a collapsible configuration section and a collapsed demonstration
 * section. createBinders attaches listeners that push model changes and controller events into the
 * speedometer. The fields mileage2Reference, dialMax and dialThresold are the state shared between
 * the knobs, the listeners and updateDialAndThreshold. Apart from the connection listener, the
 * listeners use speedOMeter without a null check, so they rely on createFormContent having built
 * it.
 */
package org.d2002.mytrain.cube.sdmu.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.emf.ewidget.ECombo2;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.sdmu.controller.SdmuMPUEvent;
import org.d2002.mytrain.cube.sdmu.controller.SdmuSSEvent;
import org.d2002.mytrain.cube.sdmu.controller.SdmuXController;
import org.d2002.mytrain.cube.sdmu.controller.connector.demo.DemoComposite;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.steelseries.SpeedOMeter;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.swt.widget.steelseries4rap.SteelRadialBargraph;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;

/**
 * EMF Form Page editor for the {@link Sdmu2} class.
 * 
 *
 */
public class Sdmu2FormPage extends EObjectBindedFormPage<Sdmu2> {

	// SWT Widgets
	private Label lblName;
	private Text txtName;
	/**
	 * Two-position toggle knob: position 1 asks the controller to connect, and the model's
	 * connected flag also sets its position.
	 */
	private Knob btnConnection;
	/**
	 * Push knob that restarts the second mileage counter from the current reading.
	 */
	private Knob btnMileage2;
	private Section sctnNewSection;
	private Composite composite;
	private Label lblAddress;
	private Label lblDiameter;
	private Label lblScale;
	private Label lblDiameter2;
	private Text txtAddress;
	private Text txtDiameter;
	private Combo comboScale;
	private Section sctnDemo;
	private DemoComposite demoComposite;
	private Button btnPairing;
	private Label lblNewLabel;
	private SpeedOMeter speedOMeter;
	private SteelRadialBargraph batteryDial;
	
	// Variables internes
	private double mileage2Reference=0;
	private Label lblDecoder;
	private ECombo2 combo;
	private SteelPlate steelPlate;


	/**
	 * Current full scale and threshold of the dial. Both start at 0, so the first
	 * updateDialAndThreshold call always picks a scale and writes the config.
	 */
	private double dialMax=0, dialThresold=0;

	public Sdmu2FormPage(String id, String title) {
		super(id, title);
	}

	public Sdmu2FormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}
	
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		
		// Config du top framework
		form.setText("SDMU Wagon de mesure de vitesse");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
	    FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two columns: the plate, both sections and the bottom label span both, and the decoder
		// label and its combo share one row.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));
					
		steelPlate = new SteelPlate(managedForm.getForm().getBody(), SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.ANTHRACITE);
		// With a null layout, the plate's children are placed only by the setBounds calls below.
		steelPlate.setLayout(null);
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		managedForm.getToolkit().adapt(steelPlate);
		
		// Le bouton ON/OFF
		btnConnection = new Knob(steelPlate, SWT.NONE);
		btnConnection.setBounds(494, -2, 96, 96);
		btnConnection.setKnobRatio(0.95);
		btnConnection.setBackgroundMode(SWT.NONE);
		btnConnection.setImage(Knob.KNOB_ROUNDBUTTON96_RED);
		btnConnection.setGestureMode(Knob.GestureMode.TOGGLE);
		btnConnection.addText(SWT.NONE, -4, "MARCHE", SWT.COLOR_WHITE, "Arial", 8, SWT.BOLD);
		btnConnection.addText(SWT.NONE, 4, "ARRET", SWT.COLOR_WHITE, "Arial", 8, SWT.BOLD);
		btnConnection.setPositionCount(2);
		btnConnection.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Position 1 connects and any other position disconnects. The controller is
					// looked up through the binder on each click.
					if (btnConnection.getSelection()==1) {
						((SdmuXController)getBinder().getController(SdmuXController.class)).runAction(SdmuXController.ACTION_CONNECT);
					} else {
						((SdmuXController)getBinder().getController(SdmuXController.class)).runAction(SdmuXController.ACTION_DISCONNECT);
					}
				}
			});
		
		
		// Bouton RAZ du totalisateur
		btnMileage2 = new Knob(steelPlate, SWT.NONE);
		btnMileage2.setBounds(595, -2, 96, 96);
		btnMileage2.setKnobRatio(0.95);
		btnMileage2.setBackgroundMode(SWT.NONE);
		btnMileage2.setImage(Knob.KNOB_ROUNDBUTTON96_WHITE);
		btnMileage2.setGestureMode(Knob.GestureMode.PRESS);
		btnMileage2.addText(SWT.NONE, -5, "RaZ", ResourceManager.getColor(0, 0, 0), "Arial", 14, SWT.BOLD);
		btnMileage2.addText(SWT.NONE, 5, "Totalisateur", ResourceManager.getColor(0, 0, 0), "Arial", 7, SWT.BOLD);
		btnMileage2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// RAZ du kilometrage du compte 2
					mileage2Reference = getBinder().getEValue().getMileage();
					speedOMeter.setMileage2(0);
				}
			});

		// Instrument
		speedOMeter = new SpeedOMeter(steelPlate, SWT.NONE);
		speedOMeter.setBounds(10, 23, 1320, 390);
		speedOMeter.setDisplayMode(28);
		// Reset before the first scaling so that, with dialMax 0 and value 120, only the last
		// branch matches, giving scale 120, threshold 90 and setConfig(120, 70, 90). This call
		// must follow the speedometer's creation because the method writes to it.
		dialMax=0;
		dialThresold=0;
		updateDialAndThreshold(120, -1);
		speedOMeter.setLayout(new GridLayout(1, false));
		speedOMeter.setBatteryVoltage(0);

		
		lblDecoder = new Label(managedForm.getForm().getBody(), SWT.NONE);
		lblDecoder.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblDecoder, true, true);
		lblDecoder.setText("Machine tractant le wagon :");
		
		// Bound to the measured item feature, whose listener in createBinders rescales the dial
		// when a decoder is chosen.
		combo = new ECombo2(managedForm.getForm().getBody(), SWT.NONE, SdmuPackage.Literals.SDMU__MESURED_ITEM, ModelManager.getInstance().getLabelProvider());
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 256;
		combo.setLayoutData(gd_combo);
		managedForm.getToolkit().adapt(combo);

	/**
	 * Configuration section
	 */
		sctnNewSection = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnNewSection.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 2, 1));
		sctnNewSection.setText("Configuration");
		sctnNewSection.setExpanded(true);
		
		composite = new Composite(sctnNewSection, SWT.NONE);
		managedForm.getToolkit().adapt(composite);
		sctnNewSection.setClient(composite);
		// Each row below fills exactly four cells, e.g. the name label (1), the name text (2) and
		// an empty label (1).
		composite.setLayout(new GridLayout(4, false));
		
		lblName = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblName, true, true);
		lblName.setText("Nom: ");
		
		txtName = new ETextString(composite, SWT.BORDER, SdmuPackage.Literals.SDMU__NAME);
		GridData gd_txtName = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txtName.widthHint = 200;
		txtName.setLayoutData(gd_txtName);
		managedForm.getToolkit().adapt(txtName, true, true);
		
		/* Ligne vide */
		new Label(composite, SWT.NONE);
		
		lblAddress = new Label(composite, SWT.NONE);
		GridData gd_lblAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddress.widthHint = 76;
		lblAddress.setLayoutData(gd_lblAddress);
		managedForm.getToolkit().adapt(lblAddress, true, true);
		lblAddress.setText("Adresse:");
		
		// Read-only view of the address: null and empty values both show "inconnue" instead of the
		// default conversion.
		Label label = new ELabel<String>(composite, SWT.NONE, SdmuPackage.Literals.SDMU__ADDRESS) {
			@Override
			protected String valueToString(String value) {
				if (value==null) return "inconnue";
				if (value.length()==0) return "inconnue";
				return super.valueToString(value);
			}
		};
		GridData gd_txtAddress = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		gd_txtAddress.widthHint = 300;
		label.setLayoutData(gd_txtAddress);
		// Text shown until a value is bound.
		label.setText("inconnue");

		/* Ligne vide */
		new Label(composite, SWT.NONE);

		lblDiameter = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblDiameter, true, true);
		lblDiameter.setText("Diam\u00e8tre:");
		
		txtDiameter = new ETextInteger(composite, SWT.BORDER, SdmuPackage.Literals.SDMU__WHEEL_DIAMETER);
		txtDiameter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(txtDiameter, true, true);
		
		lblDiameter2 = new Label(composite, SWT.NONE);
		lblDiameter2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		managedForm.getToolkit().adapt(lblDiameter2, true, true);
		lblDiameter2.setText("(de la roue \u00e0 l'\u00e9chelle 1)");
		
		lblScale = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblScale, true, true);
		lblScale.setText("Echelle:");
		
		comboScale = new ECombo(composite, SWT.NONE, SdmuPackage.Literals.SDMU__SCALE, ModelManager.getInstance().getLabelProvider());
		GridData gd_comboScale = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboScale.widthHint = 90;
		comboScale.setLayoutData(gd_comboScale);
		managedForm.getToolkit().adapt(comboScale);
		
		/* Lignes vides */
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		/**************************************************
		 * DEMO MODE
		 **************************************************/
		sctnDemo = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		GridData gd_sctnDemo = new GridData(GridData.FILL, SWT.CENTER, false, false, 2, 1);
		gd_sctnDemo.widthHint = 681;
		sctnDemo.setLayoutData(gd_sctnDemo);
		sctnDemo.setText("Demonstration");
		sctnDemo.setExpanded(false);
		
		demoComposite = new DemoComposite(sctnDemo, SWT.NONE);
		managedForm.getToolkit().adapt(demoComposite);
		sctnDemo.setClient(demoComposite);
		
		lblNewLabel = new Label(managedForm.getForm().getBody(), SWT.NONE);
		// Empty label across both columns that grabs the extra vertical space left below the
		// sections.
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 2, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
	}

	@Override
	protected void createBinders() {

		// A newly bound object restarts the second counter from its own mileage. A null value
		// keeps the old reference.
		getBinder().addListener(new IBinderAdapter<Sdmu2>() {
			@Override
			public void notifyValueChanged(IBinder<Sdmu2> binder, Sdmu2 oldValue, Sdmu2 newValue) {
				if (newValue!=null) {
					mileage2Reference = newValue.getMileage();
				}
			}
		});
			
		// Evenement information cinematique de la ligne
		new BinderEvent<Sdmu, SdmuSSEvent>((BinderGUI) getBinder()) {
			@Override
			protected void notifyEvent(SdmuSSEvent value) {
				updateDialAndThreshold(Sdmu2FormPage.this.getBinder().getEValue().getSpeed(), -1);
				speedOMeter.setSpeed(Sdmu2FormPage.this.getBinder().getEValue().getSpeed());
				speedOMeter.setAcceleration(Sdmu2FormPage.this.getBinder().getEValue().getAcceleration());
				speedOMeter.setBatteryVoltage(Sdmu2FormPage.this.getBinder().getEValue().getBatteryVoltage());				
				speedOMeter.setMileage(Sdmu2FormPage.this.getBinder().getEValue().getMileage());
				// Second counter: mileage 1250 with a reference of 1200 shows 50.
				speedOMeter.setMileage2(Sdmu2FormPage.this.getBinder().getEValue().getMileage()-mileage2Reference);
				speedOMeter.setErrorCode(Sdmu2FormPage.this.getBinder().getEValue().getErrorCode());
				updateMessage();
			}
		};
		
		// Evenement donnees MPU
		new BinderEvent<Sdmu2, SdmuMPUEvent>((BinderGUI) getBinder()) {
			@Override
			protected void notifyEvent(SdmuMPUEvent value) {
				speedOMeter.setMpuData(value.getMpuData());
			}
		};
		
		
		// On a change of the connected flag, the live readings are zeroed, then the gauge's
		// connection state, the status message and the toggle knob follow the model.
		new BinderMonoFeature<Sdmu2, Boolean>((BinderGUI) getBinder(), new EStructuralFeature[]{SdmuPackage.Literals.SDMU__CONNECTED}) {
			@Override
			protected void notifyValueChangedGUI(Boolean value) {
				// Each widget is touched only once it exists.
				if (speedOMeter!=null) {
					speedOMeter.setAcceleration(0);
					speedOMeter.setSpeed(0);
					speedOMeter.setBatteryVoltage(0);
					speedOMeter.setConnected(value);
					updateMessage();
				}
				if (btnConnection!=null) btnConnection.setSelection(value?1:0);
			}
		};
	
		// A decoder supplies its maximum speed as the threshold, and the current dialMax is passed
		// as the value. Example: maxKph 200 on a 120 dial gives value 220, scale 350, threshold
		// 200 and setConfig(350, 170, 200). Other items pass -1, which leaves the threshold as it
		// is unless the dial moves to a new band.
		new BinderMonoFeature<Sdmu2, MesuredItem>((BinderGUI) getBinder(), new EStructuralFeature[]{SdmuPackage.Literals.SDMU__MESURED_ITEM}) {
			@Override
			protected void notifyValueChangedGUI(MesuredItem value) {
				if (value instanceof DecoderMesuredItem) {
					DecoderMesuredItem dmi = (DecoderMesuredItem)value;
					updateDialAndThreshold(dialMax, dmi.getMaxKph());
				} else {
					updateDialAndThreshold(dialMax, -1);					
				}
			}
		};
		
		// A device status change only refreshes the gauge message.
		new BinderMonoFeature<Sdmu2, MyNetDeviceStatus>((BinderGUI) getBinder(), new EStructuralFeature[]{MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS}) {
			@Override
			protected void notifyValueChangedGUI(MyNetDeviceStatus value) {
				updateMessage();
			}
		};
		

		
	}

	/**
	 * Picks the dial's full scale from fixed bands (120, 140, 180, 250, 350 and 600) and sets the
	 * threshold, where -1 means no threshold was given. Each branch sets a band larger than the
	 * current dialMax, so the scale only ever grows.
	 */
	private void updateDialAndThreshold(double value, double thresold){
		double newDialMax=0;
		// A given threshold raises the value to 110% of itself so that the threshold fits on the
		// scale. With -1, any value of -1.1 or more stays as it is.
		value = Math.max(value, thresold*1.1);
		
		// Bands are tested highest first and the first match wins. A band's default threshold is
		// used only when the caller gave none, e.g. value 450 with dialMax 180 gives scale 600 and
		// threshold 550.
		if (value>400 && (dialMax<600)) {
			newDialMax=600;
			if (thresold==-1) thresold=550;
		} else if (value>200 && (dialMax<350)) {
			newDialMax=350;
			if (thresold==-1) thresold=320;
		} else if (value>160 && (dialMax<250)) {
			newDialMax=250;
			if (thresold==-1) thresold=200;
		} else if (value>140 && (dialMax<180)) {
			newDialMax=180;
			if (thresold==-1) thresold=160;
		} else if (value>120 && (dialMax<140)) {
			newDialMax=140;			
			if (thresold==-1) thresold=120;
		} else if (dialMax<120) {
			newDialMax=120;
			if (thresold==-1) thresold=90;
		} 

		boolean update = false;

		if (newDialMax>0) {
			this.dialMax = newDialMax;
			update=true;
		}

		// -1 never replaces the stored threshold, but a changed real threshold does, even when the
		// scale stays the same.
		if ((dialThresold != thresold) && (thresold != -1)) {
			this.dialThresold = thresold;
			update=true;
		}
		
		
		if (update) {
			// The two marks are rounded down to tens because Math.round yields a long and /10*10
			// truncates, e.g. threshold 160 gives 136, written as 130, and 160.
			speedOMeter.setConfig(dialMax, Math.round(dialThresold*0.85)/10*10, Math.round(dialThresold)/10*10);
			speedOMeter.setThreshold(dialThresold);
		}
	}
	
	/**
	 * Shows "?" when no object is bound, otherwise the text of its device status.
	 */
	private void updateMessage() {
		Sdmu2 sdmu = getBinder().getEValue();
		
		if (sdmu==null) {
			speedOMeter.setMessage("?");
			return;
		}
		
		speedOMeter.setMessage(sdmu.getDeviceStatus().toString());
	}
	
}
