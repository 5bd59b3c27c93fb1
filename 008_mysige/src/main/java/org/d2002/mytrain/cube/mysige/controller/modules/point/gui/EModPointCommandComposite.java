/*
 * Lays out an SWT control panel for a point module on a steel plate: a power button, a
 * four-position mode knob, a toggle push button, two point-direction switches and four magic-wire
 * switches. Most user actions write new values into the bound model object through
 * getBinder().getEValue(), while the toggle calls togglePower on the controller instead. Current
 * power flags and the magic-wire code are read from the controller. The binder built in
 * createBinders pushes model changes for the magic-wire, mode and flags-code features back into
 * the widgets.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.gui;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelButtonIndicator;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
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

/**
 * This controller panel allows several commands to power-up the
 * microcontroller, configure the mode, set the point positions and the magic
 * wire outputs
 */
public class EModPointCommandComposite extends EObjectBindedControlledComposite<EModPoint, EModPointController> {
	private SteelPlate steelPlate;
	private SteelButtonIndicator btnPowerON;
	private Knob knobMode;
	private Knob knobToggle;
	private Knob knobP1;
	private Knob knobP2;
	private Knob knobMWCDown;
	private Knob knobMWCUp;
	private Knob knobMWCRight;
	private Knob knobMWCLeft;

	public EModPointCommandComposite(final Composite parent, final int style) {
		super(parent, style);
		// Widgets must exist before createBinders runs, because the binder's callbacks write
		// straight into the knob and button fields.
		createContents();
		createBinders();
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	private void createContents() {
		setLayout(SWTHelper.createNoBorderLayout(1));
		setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		{
			// Replaces the layout set just above with a one-column grid that has no margins or
			// spacing.
			final GridLayout gridLayout = new GridLayout(1, false);
			gridLayout.horizontalSpacing = 0;
			gridLayout.marginHeight = 0;
			gridLayout.marginWidth = 0;
			gridLayout.verticalSpacing = 0;
			setLayout(gridLayout);
		}
		{
			this.steelPlate = new SteelPlate(this, SWT.NONE);
			this.steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
			// Nine columns put all nine controls created below in a single row: the power button,
			// mode knob, toggle, two point switches and four magic-wire switches.
			this.steelPlate.setLayout(new GridLayout(9, false));
			this.steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			{
				this.btnPowerON = new SteelButtonIndicator(this.steelPlate, SWT.NONE);
				final GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel.widthHint = 64;
				gd_lblNewLabel.heightHint = 64;
				gd_lblNewLabel.horizontalIndent = 10;
				btnPowerON.setLayoutData(gd_lblNewLabel);
				btnPowerON.setText("POWER");
				btnPowerON.setIndicatorOn(false);
				btnPowerON.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(final SelectionEvent e) {
						// The indicator goes dark on click and is switched back on only by the
						// binder when the model reports a flags-code change, so a dark indicator
						// means no such change has arrived since the click.
						btnPowerON.setIndicatorOn(false);
						// Requests the opposite of the power state the controller currently
						// reports, so each click asks for a flip rather than a fixed state.
						getBinder().getEValue().setPowerOn(!getController().getFlagsCode().trackPowered);
					}
				});
			}

			/**
			 * MODE button
			 */

			this.knobMode = new Knob(this.steelPlate, SWT.NONE);
			final GridData gd_knobMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMode.heightHint = 80;
			gd_knobMode.widthHint = 120;
			this.knobMode.setLayoutData(gd_knobMode);
			this.knobMode.setImage(Knob.KNOB_BLACK64);
			this.knobMode.setGestureMode(Knob.GestureMode.NORMAL);
			// The four positions 0..3 line up with TrackPowerMode values: the mouse handler
			// converts the selection with TrackPowerMode.get, and the binder sets the selection
			// from getMode().getValue().
			this.knobMode.setPositionCount(4);
			this.knobMode.addTextC(45, 0, 0, 0, "DIGITAL", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9,
					SWT.BOLD);
			this.knobMode.addTextC(45, 1, 0, 0, "SERVICE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9,
					SWT.BOLD);
			this.knobMode.addTextC(45, 2, 0, 0, "ANALOGIQUE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9,
					SWT.BOLD);
			this.knobMode.addTextC(45, 3, 0, 0, "TRACKING", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9,
					SWT.BOLD);
			// The selection is captured at mouse-down and compared at mouse-up, so the mode is
			// written to the model only when the gesture moved the knob to another position; a
			// press and release on the same position sends nothing.
			this.knobMode.addMouseListener(new MouseAdapter() {
				private int currentSelection = EModPointCommandComposite.this.knobMode.getSelection();

				@Override
				public void mouseDown(final MouseEvent e) {
					this.currentSelection = EModPointCommandComposite.this.knobMode.getSelection(); // Previous
					// selection
				}

				@Override
				public void mouseUp(final MouseEvent e) {
					if (this.currentSelection != EModPointCommandComposite.this.knobMode.getSelection()) {
						// The selection position changed because of mouseup
						this.currentSelection = EModPointCommandComposite.this.knobMode.getSelection(); // New
						// selection

						final TrackPowerMode mode = TrackPowerMode
								.get(EModPointCommandComposite.this.knobMode.getSelection());
						getBinder().getEValue().setMode(mode);
					}
				}
			});

			/**
			 * TOGGLE Power button
			 */

			this.knobToggle = new Knob(this.steelPlate, SWT.NONE);
			final GridData gd_knobToggle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobToggle.widthHint = 80;
			gd_knobToggle.heightHint = 80;
			this.knobToggle.setLayoutData(gd_knobToggle);
			this.knobToggle.setImage(Knob.KNOB_ROUNDBUTTON96_GREEN);
			this.knobToggle.addText(0, 0, "TOGGLE", SWT.COLOR_WHITE, "Arial", 10, SWT.BOLD);
			this.knobToggle.setGestureMode(Knob.GestureMode.PRESS);
			this.knobToggle.setPositionCount(2);
			this.knobToggle.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					try {
						// Only a selection above zero calls togglePower, so an event reporting
						// position 0 does nothing.
						if (EModPointCommandComposite.this.knobToggle.getSelection() > 0)
							getController().togglePower();
					} catch (final Exception e2) {
						// A controller failure is shown to the user in an error box instead of
						// escaping the SWT event handler.
						Activator.logger.openErrorBox(e2);
					}
				}
			});

			knobP1 = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobP1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobP1.heightHint = 80;
			gd_knobP1.widthHint = 60;
			knobP1.setLayoutData(gd_knobP1);
			knobP1.configureAsSwitch(false, false);
			knobP1.addText(0, -35, "C-Ag1", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobP1.addText(0, -20, "Direct", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobP1.addText(0, 20, "Dévié", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobP1.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// A selection above 0 is the side labelled "Dévié" and is stored as REVERSE; 0
					// is "Direct" and is stored as NORMAL.
					getBinder().getEValue()
							.setPositionPoint1(
									knobP1.getSelection() > 0 ? DccDirection.REVERSE : DccDirection.NORMAL);
				}
			});

			knobP2 = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobP2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobP2.heightHint = 80;
			gd_knobP2.widthHint = 60;
			knobP2.setLayoutData(gd_knobP2);
			knobP2.configureAsSwitch(false, false);
			knobP2.addText(0, -35, "C-Ag2", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobP2.addText(0, -20, "Direct", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobP2.addText(0, 20, "Dévié", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobP2.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Same mapping as the first point switch, written to the second point's
					// position.
					getBinder().getEValue().setPositionPoint2(
							knobP2.getSelection() > 0 ? DccDirection.REVERSE : DccDirection.NORMAL);
				}
			});

			knobMWCDown = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCUp.widthHint = 40;
			gd_knobMWCUp.heightHint = 80;
			knobMWCDown.setLayoutData(gd_knobMWCUp);
			knobMWCDown.configureAsSwitch(false, false);
			knobMWCDown.addText(0, -35, "MW-DN", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobMWCDown.addText(0, -20, "OFF", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCDown.addText(0, 20, "ON", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCDown.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Starts from the controller's current magic-wire code and changes only this
					// switch's flag, so the other three outputs keep their state when the whole
					// code is written back.
					final TrackStatusCbusMessage.MagicWireCode code = getController().getMagicWireControlCode();
					code.mw0Dn = knobMWCDown.getSelection() > 0;
					getBinder().getEValue().setMagicWireControl(code.getCode());
				}
			});

			knobMWCUp = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCDown = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCDown.heightHint = 80;
			gd_knobMWCDown.widthHint = 40;
			knobMWCUp.setLayoutData(gd_knobMWCDown);
			knobMWCUp.configureAsSwitch(false, false);
			knobMWCUp.addText(0, -35, "MW-UP", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobMWCUp.addText(0, -20, "OFF", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCUp.addText(0, 20, "ON", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCUp.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Same read-modify-write as the down switch, changing only the mw1Up flag.
					final TrackStatusCbusMessage.MagicWireCode code = getController().getMagicWireControlCode();
					code.mw1Up = knobMWCUp.getSelection() > 0;
					getBinder().getEValue().setMagicWireControl(code.getCode());
				}
			});

			knobMWCRight = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCLeft = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCLeft.widthHint = 40;
			gd_knobMWCLeft.heightHint = 80;
			knobMWCRight.setLayoutData(gd_knobMWCLeft);
			knobMWCRight.configureAsSwitch(false, false);
			knobMWCRight.addText(0, -35, "MW-RIGHT", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobMWCRight.addText(0, -20, "OFF", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCRight.addText(0, 20, "ON", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCRight.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Same read-modify-write, changing only the mw2 flag.
					final TrackStatusCbusMessage.MagicWireCode code = getController().getMagicWireControlCode();
					code.mw2 = knobMWCRight.getSelection() > 0;
					getBinder().getEValue().setMagicWireControl(code.getCode());
				}
			});

			knobMWCLeft = new Knob(steelPlate, SWT.NONE);
			GridData gd_knobMWCRight = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_knobMWCRight.widthHint = 40;
			gd_knobMWCRight.heightHint = 80;
			knobMWCLeft.setLayoutData(gd_knobMWCRight);
			knobMWCLeft.configureAsSwitch(false, false);
			knobMWCLeft.addText(0, -35, "MW-LEFT", SWT.COLOR_BLACK, "Arial", 10, SWT.BOLD);
			knobMWCLeft.addText(0, -20, "OFF", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCLeft.addText(0, 20, "ON", SWT.COLOR_BLACK, "Arial", 8, SWT.ITALIC);
			knobMWCLeft.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Same read-modify-write, changing only the mw3 flag.
					final TrackStatusCbusMessage.MagicWireCode code = getController().getMagicWireControlCode();
					code.mw3 = knobMWCLeft.getSelection() > 0;
					getBinder().getEValue().setMagicWireControl(code.getCode());
				}
			});

		}
	}

	private void createBinders() {
		/**
		 * Bind/unbind the controls based on the EMOD model
		 */
		new BinderMultiFeature<EModBlock>(getBinder()) {
			@Override
			protected void notifyValueChangedGUI(final EStructuralFeature feature) {
				// A null feature means refresh everything: the method calls itself once for each
				// structural feature of the bound object, and each call takes one of the branches
				// below or none.
				if (feature == null) {
					for (final EStructuralFeature feature1 : EModPointCommandComposite.this.getBinder().getEValue()
							.eClass().getEAllStructuralFeatures())
						notifyValueChangedGUI(feature1);
					return;
				}
				/**
				 * Magic wire switches
				 */
				if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL.equals(feature)) {
					// All four switches are reset from the controller's decoded code, so after one
					// switch writes a new code the panel shows the state the model now holds.
					knobMWCDown.setSelection(
							EModPointCommandComposite.this.getController().getMagicWireControlCode().mw0Dn ? 1 : 0);
					knobMWCUp.setSelection(
							EModPointCommandComposite.this.getController().getMagicWireControlCode().mw1Up ? 1 : 0);
					knobMWCRight.setSelection(
							EModPointCommandComposite.this.getController().getMagicWireControlCode().mw2 ? 1 : 0);
					knobMWCLeft.setSelection(
							EModPointCommandComposite.this.getController().getMagicWireControlCode().mw3 ? 1 : 0);
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MODE.equals(feature))
					knobMode.setSelection(EModPointCommandComposite.this.getBinder().getEValue().getMode().getValue());

				// Power ON/OFF
				if (MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(feature)) {
					// Green when the controller reports track power, red otherwise; turning the
					// indicator back on ends the dark state set by a click on the button.
					EModPointCommandComposite.this.btnPowerON
							.setForeground(EModPointCommandComposite.this.getController().getFlagsCode().trackPowered
									? SWTResourceManager.getColor(0, 191, 0) : SWTResourceManager.getColor(191, 0, 0));
					EModPointCommandComposite.this.btnPowerON.setIndicatorOn(true);
				}
			}
		};
	}
}
