/*
 * Builds an SWT panel on a brushed steel plate holding a power indicator button, a four-position
 * mode knob, a press-to-toggle knob and four on/off switches, and keeps them in step with a bound
 * EModPoint. Widget listeners write user actions into the bound model object or call the
 * controller's togglePower. A multi-feature binder, created after the widgets, receives the
 * changed feature and pushes model state back into the widgets. Power and magic-wire state are
 * read from the controller's decoded flags and magic wire codes rather than from raw model fields.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.gui;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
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

/**
 * Generic parameters tie the composite to an EModPoint value and an EModPointController, reached
 * through getBinder().getEValue() and getController() in every listener below.
 */
public class EModPointConfigurationComposite extends EObjectBindedControlledComposite<EModPoint, EModPointController> {
	private SteelPlate steelPlate;
	private Knob knobMode;
	private Knob knobToggle;
	private Knob knobMWCUp;
	private Knob knobMWCDown;
	private Knob knobMWCLeft;
	private Knob knobMWCRight;
	/**
	 * Its indicator goes dark when clicked and lights again only when a flags-code change is
	 * reported, so a lit indicator means its colour reflects the latest power state.
	 */
	private SteelButtonIndicator btnPowerON;

	/**
	 * Create the composite
	 */
	public EModPointConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		// createContents must run first, because the binder callback dereferences the knob and
		// button fields and would otherwise find them null.
		createContents();
		createBinders();
	}

	/**
	 * Create contents of the composite
	 */
	private void createContents() {
		setLayout(SWTHelper.createNoBorderLayout(1));
		setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		// Zero margins and spacing let the steel plate fill the composite edge to edge.
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		setLayout(gridLayout);

		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		// Seven columns give one cell to each of the seven controls, so they sit in a single row.
		steelPlate.setLayout(new GridLayout(7, false));
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		btnPowerON = new SteelButtonIndicator(steelPlate, SWT.NONE);
		final GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 64;
		gd_lblNewLabel.heightHint = 64;
		gd_lblNewLabel.horizontalIndent = 10;
		btnPowerON.setLayoutData(gd_lblNewLabel);
		btnPowerON.setText("POWER");
		// Starts unlit until the first flags-code update sets its colour and turns it on.
		btnPowerON.setIndicatorOn(false);
		btnPowerON.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnPowerON.setIndicatorOn(false);
				// With delivery off, the model is silently set to the actual track power state.
				// The notified write that follows therefore always goes from that state to its
				// inverse. For example, with trackPowered true, powerOn is set to true silently,
				// then to false with notifications on.
				getBinder().getEValue().eSetDeliver(false);
				// silently reset to the current power state
				getBinder().getEValue().setPowerOn(getController().getFlagsCode().trackPowered);
				getBinder().getEValue().eSetDeliver(true);
				// set the inverted state with notifications on
				getBinder().getEValue().setPowerOn(!getController().getFlagsCode().trackPowered);
			}
		});

		knobMode = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobMode.heightHint = 80;
		gd_knobMode.widthHint = 120;
		knobMode.setLayoutData(gd_knobMode);
		knobMode.setImage(Knob.KNOB_BLACK64);
		knobMode.setGestureMode(Knob.GestureMode.NORMAL);
		// Positions 0 to 3 match the label indices on the next lines and are passed straight to
		// TrackPowerMode.get. Position 2, labelled ANALOGIQUE, maps to the mode whose value is 2.
		knobMode.setPositionCount(4);
		knobMode.addTextC(45, 0, 0, 0, "DIGITAL", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
		knobMode.addTextC(45, 1, 0, 0, "SERVICE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
		knobMode.addTextC(45, 2, 0, 0, "ANALOGIQUE", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
		knobMode.addTextC(45, 3, 0, 0, "TRACKING", SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
		knobMode.addMouseListener(new MouseAdapter() {
			// Refreshed on every mouseDown, so mouseUp compares against the position held before
			// the drag started.
			private int currentSelection = knobMode.getSelection();

			@Override
			public void mouseDown(MouseEvent e) {
				currentSelection = knobMode.getSelection();
			}

			@Override
			public void mouseUp(MouseEvent e) {
				// A click or drag that ends on the starting position writes nothing, so the mode
				// is not re-sent.
				if (currentSelection != knobMode.getSelection()) {
					currentSelection = knobMode.getSelection();
					// apply the mode only once the knob is released on a new position
					TrackPowerMode mode = TrackPowerMode.get(knobMode.getSelection());
					getBinder().getEValue().setMode(mode);
				}
			}
		});

		knobToggle = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobToggle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobToggle.widthHint = 80;
		gd_knobToggle.heightHint = 80;
		knobToggle.setLayoutData(gd_knobToggle);
		knobToggle.setImage(Knob.KNOB_ROUNDBUTTON96_GREEN);
		knobToggle.addText(0, 0, "TOGGLE", 1, "Arial", 10, SWT.BOLD);
		knobToggle.setGestureMode(Knob.GestureMode.PRESS);
		// Two positions in PRESS mode; the listener below acts only when the selection is above 0,
		// so one toggle happens per press.
		knobToggle.setPositionCount(2);
		knobToggle.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					if (knobToggle.getSelection() > 0)
						getController().togglePower();
				} catch (Exception e2) {
					// Failures from togglePower are shown in an error box instead of escaping the
					// SWT event handler.
					Activator.logger.openErrorBox(e2);
				}
			}
		});

		knobMWCDown = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobMWCDown = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobMWCDown.heightHint = 80;
		gd_knobMWCDown.widthHint = 40;
		knobMWCDown.setLayoutData(gd_knobMWCDown);
		knobMWCDown.configureAsSwitch(false, false);
		knobMWCDown.addText(0, -35, "MW-DN", 2, "Arial", 10, SWT.BOLD);
		knobMWCDown.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
		knobMWCDown.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
		knobMWCDown.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Updates only bit index 1 of the magic wire control value, leaving the other bits
				// as read from the model. The switches use bit 0 for Up, 1 for Down, 2 for Right
				// and 3 for Left.
				getBinder().getEValue().setMagicWireControl((int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 1, knobMWCDown.getSelection() > 0));
			}
		});

		knobMWCUp = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobMWCUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobMWCUp.widthHint = 40;
		gd_knobMWCUp.heightHint = 80;
		knobMWCUp.setLayoutData(gd_knobMWCUp);
		knobMWCUp.configureAsSwitch(false, false);
		knobMWCUp.addText(0, -35, "MW-UP", 2, "Arial", 10, SWT.BOLD);
		knobMWCUp.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
		knobMWCUp.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
		knobMWCUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getBinder().getEValue().setMagicWireControl((int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 0, knobMWCUp.getSelection() > 0));
			}
		});

		knobMWCLeft = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobMWCLeft = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobMWCLeft.widthHint = 40;
		gd_knobMWCLeft.heightHint = 80;
		knobMWCLeft.setLayoutData(gd_knobMWCLeft);
		knobMWCLeft.configureAsSwitch(false, false);
		knobMWCLeft.addText(0, -35, "MW-LEFT", 2, "Arial", 10, SWT.BOLD);
		knobMWCLeft.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
		knobMWCLeft.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
		knobMWCLeft.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getBinder().getEValue().setMagicWireControl((int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 3, knobMWCLeft.getSelection() > 0));
			}
		});

		knobMWCRight = new Knob(steelPlate, SWT.NONE);
		final GridData gd_knobMWCRight = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knobMWCRight.widthHint = 40;
		gd_knobMWCRight.heightHint = 80;
		knobMWCRight.setLayoutData(gd_knobMWCRight);
		knobMWCRight.configureAsSwitch(false, false);
		knobMWCRight.addText(0, -35, "MW-RIGHT", 2, "Arial", 10, SWT.BOLD);
		knobMWCRight.addText(0, -20, "OFF", 2, "Arial", 8, SWT.ITALIC);
		knobMWCRight.addText(0, 20, "ON", 2, "Arial", 8, SWT.ITALIC);
		knobMWCRight.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getBinder().getEValue().setMagicWireControl((int) Misc.SetBit(getBinder().getEValue().getMagicWireControl(), 2, knobMWCRight.getSelection() > 0));
			}
		});
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	private void createBinders() {
		// Reacts to model changes by refreshing only the widgets tied to the reported feature.
		new BinderMultiFeature<EModBlock>(getBinder()) {
			@Override
			protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// A null feature asks for a full refresh. The method recurses once for each
				// structural feature of the value's class, so every widget below is repainted.
				if (feature == null) {
					for (var f : EModPointConfigurationComposite.this.getBinder().getEValue().eClass().getEAllStructuralFeatures()) {
						notifyValueChangedGUI(f);
					}
					return;
				}
				// Features are matched by equality against the package literals, so one
				// notification can update at most one widget group.
				if (MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL.equals(feature)) {
					// Each switch reads back the flag matching the bit it writes: mw0Dn for bit 0
					// (Up), mw1Up for bit 1 (Down), mw3 for bit 3 (Left) and mw2 for bit 2
					// (Right). A decoded value of true puts the switch at position 1.
					knobMWCUp.setSelection(EModPointConfigurationComposite.this.getController().getMagicWireControlCode().mw0Dn ? 1 : 0);
					knobMWCDown.setSelection(EModPointConfigurationComposite.this.getController().getMagicWireControlCode().mw1Up ? 1 : 0);
					knobMWCLeft.setSelection(EModPointConfigurationComposite.this.getController().getMagicWireControlCode().mw3 ? 1 : 0);
					knobMWCRight.setSelection(EModPointConfigurationComposite.this.getController().getMagicWireControlCode().mw2 ? 1 : 0);
				}
				if (MySigEPackage.Literals.EMOD_TRACK__MODE.equals(feature)) {
					// The enum's int value uses the same 0 to 3 scale as the knob positions, so
					// the knob follows mode changes made elsewhere.
					knobMode.setSelection(EModPointConfigurationComposite.this.getBinder().getEValue().getMode().getValue());
				}
				if (MySigEPackage.Literals.EMOD_TRACK__FLAGS_CODE.equals(feature)) {
					// Green for powered and red for unpowered, then the indicator is relit. This
					// is the confirmation the power button's click handler waits for after
					// switching the indicator off.
					btnPowerON.setForeground(EModPointConfigurationComposite.this.getController().getFlagsCode().trackPowered ? SWTResourceManager.getColor(0, 191, 0) : SWTResourceManager.getColor(191, 0, 0));
					btnPowerON.setIndicatorOn(true);
				}
			}
		};
	}
}
