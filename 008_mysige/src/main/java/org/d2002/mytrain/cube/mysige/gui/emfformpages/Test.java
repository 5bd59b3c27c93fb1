/*
 * Lays out a composite with its own form toolkit, disposed together with the composite. A
 * two-column equal-width grid holds two inner composites, each followed by an empty label.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Test extends Composite {

	/**
	 * Display.getCurrent() returns null off the UI thread, so this class must be built on the UI
	 * thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Composite composite;
	private Composite composite_1;

	public Test(Composite parent, int style) {
		super(parent, style);
		createContents();
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		// The toolkit belongs to this composite alone, so it is disposed when the composite is.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		// With two equal columns, row one holds composite and a label and row two holds
		// composite_1 and a label.
		setLayout(new GridLayout(2, true));

		composite = new Composite(this, SWT.NONE);
		final GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 200;
		composite.setLayoutData(gd_composite);
		toolkit.adapt(composite);

		new Label(this, SWT.NONE);
		composite_1 = new Composite(this, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(composite_1);

		new Label(this, SWT.NONE);

	}

}
