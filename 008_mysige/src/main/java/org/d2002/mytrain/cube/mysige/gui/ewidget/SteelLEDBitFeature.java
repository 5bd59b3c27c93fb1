/*
 * Pairs a SteelLED with a text label side by side in a two-column grid without margins. The label
 * takes the spare width and is left-aligned beside the LED. Each public accessor forwards to the
 * LED or to the label, so callers set text, blinking, selection and color through this one
 * composite.
 */
package org.d2002.mytrain.cube.mysige.gui.ewidget;

import org.d2002.swt.widget.steelseries4rap.EnumSteelLedColor;
import org.d2002.swt.widget.steelseries4rap.SteelLED;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SteelLEDBitFeature extends Composite {
	
	private SteelLED steelLED;
	private Label lblLabel;

	public SteelLEDBitFeature(Composite parent, int style) {
		
		super(parent, style);
		
		createContents();
	}

	/**
	 * Builds both children once, so every accessor below can rely on them being present.
	 */
	private void createContents() {
		
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);
		
		steelLED = new SteelLED(this, SWT.NONE);
		
		lblLabel = new Label(this, SWT.NONE);
		lblLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// Placeholder caption until setText is called.
		lblLabel.setText("New Label");

	}
	
	public void setText(String label) {
		lblLabel.setText(label);
	}
	
	public String getText() {
		return lblLabel.getText();
	}

	public void setBlink(boolean blink) {
		steelLED.setBlink(blink);
	}

	public void setSelection(boolean selection) {
		steelLED.setSelection(selection);
	}
	
	public boolean isSelection() {
		return steelLED.isSelection();
	}
	
	public void setLedColor(EnumSteelLedColor ledColor) {
		steelLED.setLedColor(ledColor);
	}
	
	public EnumSteelLedColor getLedColor() {
		return steelLED.getLedColor();
	}

	@Override
	protected void checkSubclass() {
	}
}
