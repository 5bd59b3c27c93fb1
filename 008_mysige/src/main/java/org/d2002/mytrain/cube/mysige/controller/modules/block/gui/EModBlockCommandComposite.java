/*
 * Builds a steel-plate control panel for an EModBlock and keeps it in two-way sync with the bound
 * model. Widget actions either write straight into the model obtained from getBinder().getEValue()
 * (power, mode, roster, the two magic-wire bits and maximum speed) or ask the controller to toggle
 * power. Model changes come back through the BinderMultiFeature callback, which moves the knobs
 * and recolours the power indicator for each changed feature. The constructor builds the widgets
 * before the binder because that callback writes to the knob fields.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.gui;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelButtonIndicator;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class EModBlockCommandComposite extends EObjectBindedControlledComposite<EModBlock, EModBlockController> {

	private BinderMultiFeature multibinder;
	private SteelPlate steelPlate;
	private Knob knobMode;
	private Knob knobToggle;
	private Knob knobMWCUp;
	private Knob knobMWCDown;
	private SteelButtonIndicator btnPowerON;
	private Knob knobRoster;
	private Knob knobMaxSpeed;

	public EModBlockCommandComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	private void createContents() {
		// This layout is replaced by the zero-margin, zero-spacing GridLayout set a few lines
		// down, which is the one in effect.
		setLayout(SWTHelper.createNoBorderLayout(1));
		setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		setLayout(gridLayout);

		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		// Seven columns, one for each control block below, so all controls sit in a single row.
		steelPlate.setLayout(new GridLayout(7, false));
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		{
			btnPowerON = new SteelButtonIndicator(steelPlate, SWT.NONE);
			GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel.widthHint = 64;
			gd_lblNewLabel.heightHint = 64;
			gd_lblNewLabel.horizontalIndent = 10;
			btnPowerON.setLayoutData(gd_lblNewLabel);
			btnPowerON.setText("POWER");
			btnPowerON.setIndicatorOn(false);
			btnPowerON.addSelectionListener(new SelectionAdapter() {
				// The indicator goes dark on click and comes back only when the model reports a
				// FLAGS_CODE change. The request inverts the controller's current trackPowered
				// flag, so a powered track (true) asks for setPowerOn(false).
				public void widgetSelected(SelectionEvent e) {
					btnPowerON.setIndicatorOn(false);
					getBinder().getEValue().setPowerOn(!getController().getFlagsCode().trackPowered);
				}
			});
		}
		{
			knobMode = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMode.heightHint = 80;
			gd_knobMode.widthHint = 120;
			knobMode.setLayoutData(gd_knobMode);
			knobMode.setImage(Knob.KNOB_BLACK64);
			knobMode.setGestureMode(Knob.GestureMode.NORMAL);
			// Four positions, labelled in order DIGITAL, SERVICE, ANALOGIQUE, TRACKING. The binder
			// sets this knob from getMode().getValue(), so the knob position and the enum value
			// are the same number.
			knobMode.setPositionCount(4);
			knobMode.addTextC(45, 0, 0, 0, "DIGITAL", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
			knobMode.addTextC(45, 1, 0, 0, "SERVICE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
			knobMode.addTextC(45, 2, 0, 0, "ANALOGIQUE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
			knobMode.addTextC(45, 3, 0, 0, "TRACKING", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
			// The selection is sampled on mouseDown and compared on mouseUp, so a drag across
			// several positions writes the mode once, and a press that ends where it started
			// writes nothing. The initializer block captures the starting position before any
			// click.
			knobMode.addMouseListener(new MouseAdapter() {
				private int currentSelection;
				{currentSelection = knobMode.getSelection(); }
				public void mouseDown(MouseEvent e) {
					currentSelection = knobMode.getSelection();
				}
				public void mouseUp(MouseEvent e) {
					if (currentSelection != knobMode.getSelection()) {
						currentSelection = knobMode.getSelection();
						TrackPowerMode mode = TrackPowerMode.get(knobMode.getSelection());
						getBinder().getEValue().setMode(mode);
					}
				}
			});
		}
		{
			knobToggle = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobToggle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobToggle.widthHint = 80;
			gd_knobToggle.heightHint = 80;
			knobToggle.setLayoutData(gd_knobToggle);
			knobToggle.setImage(Knob.KNOB_ROUNDBUTTON96_GREEN);
			knobToggle.addText(0, 0, "TOGGLE", 1, "Arial", 10, SWT.BOLD);
			knobToggle.setGestureMode(Knob.GestureMode.PRESS);
			knobToggle.setPositionCount(2);
			// Two positions with the PRESS gesture: togglePower runs only when the selection is
			// above 0, so a selection event at position 0 triggers nothing.
			knobToggle.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						if (knobToggle.getSelection()>0)
							getController().togglePower();
					} catch (Exception e2) {
						Activator.logger.openErrorBox(e2);
					}
				}
			});
		}
		{
			knobRoster = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobRoster = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobRoster.widthHint = 40;
			gd_knobRoster.heightHint = 80;
			knobRoster.setLayoutData(gd_knobRoster);
			knobRoster.configureAsSwitch(false, false);
			knobRoster.addText(0, -35, "ROSTER", 2, "Arial", 10, SWT.BOLD);
			knobRoster.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
			knobRoster.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
			knobRoster.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						// Switch position 0 means OFF, so it sets rosterDisabled to true; the
						// binder applies the inverse mapping when the model changes.
						getBinder().getEValue().setRosterDisabled(knobRoster.getSelection()==0);
					} catch (Exception e2) {
						Activator.logger.openErrorBox("Impossible de commander l'état du roster", e2);
					}
				}
			});
		}
		{
			knobMWCDown = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCDown = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCDown.heightHint = 80;
			gd_knobMWCDown.widthHint = 40;
			knobMWCDown.setLayoutData(gd_knobMWCDown);
			knobMWCDown.configureAsSwitch(false, false);
			knobMWCDown.addText(0, -35, "MW-DN", 2, "Arial", 10, SWT.BOLD);
			knobMWCDown.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
			knobMWCDown.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
			knobMWCDown.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Read-modify-write of magicWireControl: MW-DN uses bit index 0 and MW-UP uses
					// bit index 1, the same indexes the binder reads back with Misc.Bit. Each
					// switch passes only its own index.
					getBinder().getEValue().setMagicWireControl(
						(int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 0, knobMWCDown.getSelection()>0));
				}
			});
		}
		{
			knobMWCUp = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCUp.widthHint = 40;
			gd_knobMWCUp.heightHint = 80;
			knobMWCUp.setLayoutData(gd_knobMWCUp);
			knobMWCUp.configureAsSwitch(false, false);
			knobMWCUp.addText(0, -35, "MW-UP", 2, "Arial", 10, SWT.BOLD);
			knobMWCUp.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
			knobMWCUp.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
			knobMWCUp.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					getBinder().getEValue().setMagicWireControl(
						(int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 1, knobMWCUp.getSelection()>0));
				}
			});
		}
		{
			knobMaxSpeed = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMaxSpeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMaxSpeed.widthHint = 40;
			gd_knobMaxSpeed.heightHint = 80;
			knobMaxSpeed.setLayoutData(gd_knobMaxSpeed);
			knobMaxSpeed.setImage(Knob.KNOB_SILVERINDOCATOR64);
			// 29 positions in steps of 5: position n writes n*5, so the written range is 0 to 140.
			knobMaxSpeed.setPositionCount(29);
			knobMaxSpeed.addText(0, -35, "V. MAX", 2, "Arial", 10, SWT.BOLD);
			knobMaxSpeed.addMouseListener(new MouseAdapter() {
				private int currentSelection;
				{currentSelection = knobMaxSpeed.getSelection(); }
				public void mouseDown(MouseEvent e) {
					currentSelection = knobMaxSpeed.getSelection();
				}
				// As with the mode knob, only a position that has changed at mouseUp writes to the
				// model; for example, releasing on position 12 sets maxSpeed to 60.
				public void mouseUp(MouseEvent e) {
					if (currentSelection != knobMaxSpeed.getSelection()) {
						currentSelection = knobMaxSpeed.getSelection();
						getBinder().getEValue().setMaxSpeed(currentSelection*5);
					}
				}
			});
		}
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	private void createBinders() {
		// Constructed for its effect on getBinder(). notifyValueChangedGUI receives either the
		// changed feature or null.
		new BinderMultiFeature<EModBlock>(getBinder()) {
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// A null feature means an initial fill: the method calls itself once for each
				// structural feature of the model's EClass, so every check below then runs with a
				// real feature.
				if (feature == null) {
					// Initialiser les données
					for (EStructuralFeature feature2 : getBinder().getEValue().eClass().getEAllStructuralFeatures()) {
						this.notifyValueChangedGUI(feature2);
					}
					return ;
				}
				// Each check is a separate if, so only the widgets tied to the changed feature are
				// updated and any other feature falls through untouched.
				if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL.equals(feature)) {
					knobMWCUp.setSelection(Misc.Bit(getBinder().getEValue().getMagicWireControl(), 1)?1:0);
					knobMWCDown.setSelection(Misc.Bit(getBinder().getEValue().getMagicWireControl(), 0)?1:0);
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MODE.equals(feature)) {
					knobMode.setSelection(getBinder().getEValue().getMode().getValue());
				}
				if (MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(feature)) {
					// Green (0,191,0) when the controller's flags say the track is powered, red
					// (191,0,0) otherwise. Switching the indicator on here ends the dark state set
					// by a power button click.
					btnPowerON.setForeground(
						(getController().getFlagsCode().trackPowered) ?
							SWTResourceManager.getColor(0, 191, 0) :
							SWTResourceManager.getColor(191, 0, 0)
					);
					btnPowerON.setIndicatorOn(true);
				}

				if (MySigEPackage.Literals.EMOD_BLOCK__DCC_FLAGS_CODE.equals(feature)) {
					knobRoster.setSelection(getController().getDccFlagsCode().rosterDisabled ? 0 : 1);
				}
				if (MySigEPackage.Literals.EMOD_BLOCK__MAX_SPEED.equals(feature)) {
					// Integer division maps the model back onto the 5-unit knob scale: 60 gives
					// position 12, and 63 also lands on 12.
					knobMaxSpeed.setSelection(getBinder().getEValue().getMaxSpeed()/5);
				}
			}
		};
	}
}
