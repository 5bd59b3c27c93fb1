/*
 * Builds an editor page for an Sdmu model object and keeps its dashboard in step with that object.
 * A steel plate holds a connect toggle knob, a knob that resets the second mileage counter, and a
 * speedometer. Below it are a combo choosing the measured item, a collapsible configuration
 * section with fields tied to Sdmu features and a pairing button, and a collapsed demonstration
 * section. The listeners registered in createBinders draw on widgets built in createFormContent
 * and read the current value from the binder. They share the fields mileage2Reference, dialMax and
 * dialThresold with updateDialAndThreshold.
 */
package org.d2002.mytrain.cube.sdmu.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.emf.ewidget.ECombo2;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.sdmu.controller.Sdmu1Controller;
import org.d2002.mytrain.cube.sdmu.controller.SdmuSSEvent;
import org.d2002.mytrain.cube.sdmu.controller.SdmuXController;
import org.d2002.mytrain.cube.sdmu.controller.connector.demo.DemoComposite;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.steelseries.SpeedOMeter;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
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

public class Sdmu1FormPage extends EObjectBindedFormPage<Sdmu> {

	private Label lblName;
	private Text txtName;
	/**
	 * Create the editor.
	 * 
	 * @param id
	 *          Id of the editor.
	 * @param title
	 *          Title of the editor.
	 */
	public Sdmu1FormPage(String id, String title) {
		super(id, title);
	}

	/**
	 * Create the editor.
	 * 
	 * @param editor
	 *          Parent editor (form)
	 * @param id
	 *          Id of the editor.
	 * @param title
	 *          Title of the editor.
	 */
	public Sdmu1FormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	private Knob btnConnection;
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
	private Label lblDecoder;
	private ECombo2 combo;
	/**
	 * Mileage recorded at the last counter reset or model change; the second counter shows current
	 * mileage minus this value.
	 */
	private double mileage2Reference = 0;
	private SteelPlate steelPlate;
	/**
	 * Current top of the dial scale; updateDialAndThreshold only ever raises it, and only
	 * createFormContent resets it to zero.
	 */
	private double dialMax = 0;
	/**
	 * Threshold last pushed to the speedometer, kept so the dial is reconfigured only when the
	 * threshold actually changes.
	 */
	private double dialThresold = 0;
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("SDMU Wagon de mesure de vitesse");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two-column grid: the plate, both sections and the final label span both columns, while
		// the decoder label and combo share one row.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));

		steelPlate = new SteelPlate(managedForm.getForm().getBody(), SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		// With no layout, the knobs and speedometer on the plate are placed only by their
		// setBounds coordinates.
		steelPlate.setLayout(null);
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		managedForm.getToolkit().adapt(steelPlate);

		btnConnection = new Knob(steelPlate, SWT.NONE);
		btnConnection.setBounds(494, -2, 96, 96);
		btnConnection.setKnobRatio(0.95);
		btnConnection.setBackgroundMode(0);
		btnConnection.setImage(Knob.KNOB_ROUNDBUTTON96_RED);
		// In toggle mode with two positions, the selection alternates between 0 and 1, which the
		// listener below reads.
		btnConnection.setGestureMode(Knob.GestureMode.TOGGLE);

		btnConnection.addText(0, -4, "MARCHE", 1, "Arial", 8, SWT.BOLD);
		btnConnection.addText(0, 4, "ARRET", 1, "Arial", 8, SWT.BOLD);
		btnConnection.setPositionCount(2);
		btnConnection.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selection 1 runs the connect action and any other value runs disconnect, both on
				// the controller looked up by class from the binder.
				if (btnConnection.getSelection() == 1) {
					((SdmuXController) getBinder().getController(SdmuXController.class)).runAction(SdmuXController.ACTION_CONNECT);
				} else {
					((SdmuXController) getBinder().getController(SdmuXController.class)).runAction(SdmuXController.ACTION_DISCONNECT);
				}
			}
		});

		btnMileage2 = new Knob(steelPlate, SWT.NONE);
		btnMileage2.setBounds(595, -2, 96, 96);
		btnMileage2.setKnobRatio(0.95);
		btnMileage2.setBackgroundMode(0);
		btnMileage2.setImage(Knob.KNOB_ROUNDBUTTON96_WHITE);
		btnMileage2.setGestureMode(Knob.GestureMode.PRESS);
		btnMileage2.addText(0, -5, "RaZ", ResourceManager.getColor(0, 0, 0), "Arial", 14, SWT.BOLD);
		btnMileage2.addText(0, 5, "Totalisateur", ResourceManager.getColor(0, 0, 0), "Arial", 7, SWT.BOLD);

		btnMileage2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Storing the current mileage as the reference makes later events show the
				// distance since this press; the counter is zeroed at once so the display does not
				// wait for the next event.
				mileage2Reference = getBinder().getEValue().getMileage();
				speedOMeter.setMileage2(0);
			}
		});


		speedOMeter = new SpeedOMeter(steelPlate, SWT.NONE);
		speedOMeter.setBounds(10, 23, 1320, 390);
		speedOMeter.setDisplayMode(1);
		// Both are zeroed so the first call always reconfigures: with value 120 and threshold 90,
		// value stays max(120, 99) = 120, only dialMax < 120 matches giving 120, and 90 differs
		// from 0, so setConfig(120, 70, 90) runs.
		dialMax = 0;
		dialThresold = 0;
		updateDialAndThreshold(120, 90);
		speedOMeter.setLayout(new GridLayout(1, false));

		lblDecoder = new Label(managedForm.getForm().getBody(), SWT.NONE);
		lblDecoder.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblDecoder, true, true);
		lblDecoder.setText("Machine tractant le wagon :");

		// Combo tied to the measured-item feature, with entries labelled by the model manager's
		// label provider.
		combo = new ECombo2(managedForm.getForm().getBody(), SWT.NONE, SdmuPackage.Literals.SDMU__MESURED_ITEM, ModelManager.getInstance().getLabelProvider());
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 256;
		combo.setLayoutData(gd_combo);
		managedForm.getToolkit().adapt(combo);

		sctnNewSection = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		sctnNewSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		sctnNewSection.setText("Configuration");
		sctnNewSection.setExpanded(true);

		composite = new Composite(sctnNewSection, SWT.NONE);
		managedForm.getToolkit().adapt(composite);
		sctnNewSection.setClient(composite);
		composite.setLayout(new GridLayout(4, false));

		lblName = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblName, true, true);
		lblName.setText("Nom: ");

		// Text field tied to the Sdmu name feature.
		txtName = new ETextString(composite, SWT.BORDER, SdmuPackage.Literals.SDMU__NAME);
		GridData gd_txtName = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txtName.widthHint = 200;
		txtName.setLayoutData(gd_txtName);
		managedForm.getToolkit().adapt(txtName, true, true);

		// Empty label fills the fourth grid cell, since the name label takes one and the text
		// field two.
		new Label(composite, SWT.NONE);

		lblAddress = new Label(composite, SWT.NONE);
		GridData gd_lblAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddress.widthHint = 76;
		lblAddress.setLayoutData(gd_lblAddress);
		managedForm.getToolkit().adapt(lblAddress, true, true);
		lblAddress.setText("Adresse:");

		txtAddress = new ETextString(composite, SWT.BORDER, SdmuPackage.Literals.SDMU__ADDRESS);
		GridData gd_txtAddress = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		gd_txtAddress.widthHint = 300;
		txtAddress.setLayoutData(gd_txtAddress);
		managedForm.getToolkit().adapt(txtAddress, true, true);

		// Button that runs the controller's pairing action; it completes the address row (label 1
		// + text 2 + button 1 = 4 columns).
		btnPairing = createActionButton(composite, Sdmu1Controller.ACTION_PEERING);
		btnPairing.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnPairing.setText("Appairage");
		managedForm.getToolkit().adapt(btnPairing, true, true);

		lblDiameter = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblDiameter, true, true);
		lblDiameter.setText("Diamètre:");

		txtDiameter = new ETextInteger(composite, SWT.BORDER, SdmuPackage.Literals.SDMU__WHEEL_DIAMETER);
		txtDiameter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(txtDiameter, true, true);

		// Spans two columns so the diameter row fills all four cells (1 + 1 + 2).
		lblDiameter2 = new Label(composite, SWT.NONE);
		lblDiameter2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		managedForm.getToolkit().adapt(lblDiameter2, true, true);
		lblDiameter2.setText("(de la roue à l'échelle 1)");

		lblScale = new Label(composite, SWT.NONE);
		managedForm.getToolkit().adapt(lblScale, true, true);
		lblScale.setText("Echelle:");

		comboScale = new ECombo(composite, SWT.NONE, SdmuPackage.Literals.SDMU__SCALE, ModelManager.getInstance().getLabelProvider());
		GridData gd_comboScale = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comboScale.widthHint = 90;
		comboScale.setLayoutData(gd_comboScale);
		managedForm.getToolkit().adapt(comboScale);
		// These two filler labels complete the scale row after the label and combo take two cells.
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		sctnDemo = managedForm.getToolkit().createSection(managedForm.getForm().getBody(), Section.TWISTIE | Section.TITLE_BAR);
		GridData gd_sctnDemo = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_sctnDemo.widthHint = 681;
		sctnDemo.setLayoutData(gd_sctnDemo);
		sctnDemo.setText("Demonstration");
		// The demonstration section starts collapsed, unlike the configuration section.
		sctnDemo.setExpanded(false);

		demoComposite = new DemoComposite(sctnDemo, SWT.NONE);
		managedForm.getToolkit().adapt(demoComposite);
		sctnDemo.setClient(demoComposite);

		// Empty label that grabs the spare vertical space at the bottom of the body.
		lblNewLabel = new Label(managedForm.getForm().getBody(), SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 2, 1));
		managedForm.getToolkit().adapt(lblNewLabel, true, true);
	}

	@Override
	protected void createBinders() {
		// When the bound object is replaced, the reference moves to its mileage so the second
		// counter starts at zero; a null new value leaves the old reference.
		getBinder().addListener(new IBinderAdapter<Sdmu>() {
			@Override
			public void notifyValueChanged(IBinder<Sdmu> binder, Sdmu oldValue, Sdmu newValue) {
				if (newValue != null) {
					mileage2Reference = newValue.getMileage();
				}
			}
		});

		// On each SdmuSSEvent the values are read from the binder's current Sdmu, not from the
		// event argument, and the dial is first grown to fit the speed while keeping the
		// threshold.
		new BinderEvent<Sdmu, SdmuSSEvent>((BinderGUI) getBinder()) {

			@Override
			protected void notifyEvent(SdmuSSEvent value) {
				updateDialAndThreshold(getBinder().getEValue().getSpeed(), dialThresold);
				speedOMeter.setSpeed(getBinder().getEValue().getSpeed());
				speedOMeter.setAcceleration(getBinder().getEValue().getAcceleration());
				speedOMeter.setMileage(getBinder().getEValue().getMileage());
				// For example, mileage 1500 with reference 1200 shows 300 on the second counter.
				speedOMeter.setMileage2(getBinder().getEValue().getMileage() - mileage2Reference);
				speedOMeter.setErrorCode(getBinder().getEValue().getErrorCode());
				updateMessage();
			}
		};

		// On a change of the connected flag, speed and acceleration are zeroed, the state is
		// mirrored on the speedometer and the knob (1 when connected), and the message is rebuilt.
		new BinderMonoFeature<Sdmu, Boolean>((BinderGUI) getBinder(), new EStructuralFeature[] { SdmuPackage.Literals.SDMU__CONNECTED }) {
			@Override
			protected void notifyValueChangedGUI(Boolean value) {
				speedOMeter.setAcceleration(0);
				speedOMeter.setSpeed(0);
				speedOMeter.setConnected(value);
				if (btnConnection != null) {
					btnConnection.setSelection(value ? 1 : 0);
				}
				updateMessage();
			}
		};

		// A decoder item sets the threshold to its maximum speed, any other item to 90; passing
		// dialMax as the value means the scale grows only if 110% of the threshold needs it.
		new BinderMonoFeature<Sdmu, MesuredItem>((BinderGUI) getBinder(), new EStructuralFeature[] { SdmuPackage.Literals.SDMU__MESURED_ITEM }) {

			@Override
			protected void notifyValueChangedGUI(MesuredItem value) {
				if (value instanceof DecoderMesuredItem) {
					DecoderMesuredItem dmi = (DecoderMesuredItem) value;
					updateDialAndThreshold(dialMax, dmi.getMaxKph());
				} else {
					updateDialAndThreshold(dialMax, 90);
				}
			}
		};

		// Sets the initial message, "?" when no object is bound yet.
		updateMessage();
	}

	/**
	 * Grows the dial scale so that it covers the value and the threshold, and
	 * reconfigures the speedometer when the scale or the threshold changed.
	 */
	private void updateDialAndThreshold(double value, double thresold) {
		// The value is lifted to at least 110% of the threshold, then the steps are tried from the
		// top; the first whose bound the value exceeds while dialMax is still below the step wins.
		// With dialMax 120 and value 150 the result is 160; with dialMax 200 and value 150 no
		// branch matches, newDialMax stays 0 and the scale is kept.
		double newDialMax = 0;
		value = Math.max(value, thresold * 1.1);
		if (value > 400 && dialMax < 600) {
			newDialMax = 600;
		}
		else if (value > 300 && dialMax < 400) {
			newDialMax = 400;
		} else if (value > 200 && dialMax < 300) {
			newDialMax = 300;
		}
		else if (value > 160 && dialMax < 200) {
			newDialMax = 200;
		}
		else if (value > 140 && dialMax < 160) {
			newDialMax = 160;
		}
		else if (value > 120 && dialMax < 140) {
			newDialMax = 140;
		} else if (dialMax < 120) {
			newDialMax = 120;
		}
		boolean update = false;
		if (newDialMax > 0) {
			dialMax = newDialMax;
			update = true;
		}
		if (dialThresold != thresold) {
			dialThresold = thresold;
			update = true;
		}
		if (update) {
			// Math.round gives a long, so dividing by 10L and multiplying by 10 rounds down to
			// tens: threshold 90 gives 76.5 → 77 → 70 for the middle mark and 90 for the upper.
			speedOMeter.setConfig(dialMax, Math.round(dialThresold * 0.85) / 10L * 10, Math.round(dialThresold) / 10L * 10);
			speedOMeter.setThreshold(dialThresold);
		}
	}

	/**
	 * Shows "?" without an object, "Non connecté" when disconnected, otherwise the firmware with
	 * the error code in hex appended only when nonzero (255 gives ", Erreur code:0xff").
	 */
	private void updateMessage() {
		Sdmu sdmu = getBinder().getEValue();
		if (sdmu == null) {
			speedOMeter.setMessage("?");
		} else {
			speedOMeter.setMessage(sdmu.isConnected() ? "Firmware:" + sdmu.getFirmware() + (sdmu.getErrorCode() == 0 ? "" : ", Erreur code:0x"
					+ Integer.toHexString(sdmu.getErrorCode())) : "Non connecté");

		}
	}
}
