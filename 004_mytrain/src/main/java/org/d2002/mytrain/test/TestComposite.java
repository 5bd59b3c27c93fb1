/*
 * Builds a test panel: a steel plate stretched across the composite's width carries a speedometer
 * at fixed pixel bounds, while a form toolkit styles the widgets and is released on disposal.
 */
package org.d2002.mytrain.test;

import org.d2002.swt.widget.steelseries.SpeedOMeter;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class TestComposite extends Composite {
	/**
	 * Display.getCurrent returns null off the UI thread, so this composite must be built on it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Label lblNewLabel;
	private SpeedOMeter speedOMeter;
	private SteelPlate steelPlate;

	/**
	 * Create the composite.
	 */
	public TestComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		// The toolkit belongs to this instance, so it is disposed together with the composite.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);

		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.ANTHRACITE);
		// With no layout, the plate's children must set their own bounds, as the speedometer does.
		steelPlate.setLayout(null);
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.adapt(steelPlate);

		speedOMeter = new SpeedOMeter(steelPlate, SWT.NONE);
		// Coordinates are pixels relative to the plate's top-left corner.
		speedOMeter.setBounds(10, 23, 1320, 390);
		speedOMeter.setDisplayMode(28);
	}
}
