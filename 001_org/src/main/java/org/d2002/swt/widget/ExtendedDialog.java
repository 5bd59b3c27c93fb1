/*
 * Opens an application-modal, resizable shell holding a custom area and runs a nested event loop
 * until the shell is disposed. The area's answer stays in the area object.
 */
package org.d2002.swt.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal shell showing the area of a QuestionCustomAreaAbstract, without buttons; the user closes
 * it from its title bar.
 */
public class ExtendedDialog extends Dialog {

	/**
	 * @param style
	 *            style of the shell (e.g. SWT.TITLE | SWT.CLOSE)
	 */
	public ExtendedDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Blocks until the shell is closed.
	 */
	public void open(QuestionCustomAreaAbstract<?> customArea) {
		Shell shell = new Shell(getParent(), getStyle() | SWT.APPLICATION_MODAL | SWT.RESIZE);
		shell.setText(getText());
		shell.setLayout(new GridLayout(1, false));
		customArea.createCustomArea(shell);
		// The shell takes the area's preferred size before opening.
		shell.pack();
		shell.open();
		Display display = shell.getDisplay();
		// Nested loop: open returns only after the user closes the shell. sleep keeps the loop
		// from spinning while no events are waiting.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
