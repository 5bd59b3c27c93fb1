/*
 * Writes a status and its descendants into a read-only multi-line text. Each status gets one
 * "title : message" line with its exception text beneath, and each level is four spaces deeper.
 * The answer stays null.
 */
package org.d2002.swt.widget;

import org.d2002.util.misc.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a status with its children, one line each, indented by depth.
 */
public class QuestionCustomAreaStatus extends QuestionCustomAreaAbstract<Object> {

	private final IStatus status;

	public QuestionCustomAreaStatus(IStatus status) {
		this.status = status;
	}

	@Override
	public Control createCustomArea(Composite parent) {
		Text text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		StringBuilder sb = new StringBuilder();
		append(sb, status, "");
		text.setText(sb.toString());
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Fixed hints give the field a preferred size of 400x150; scroll bars handle longer trees.
		gd.heightHint = 150;
		gd.widthHint = 400;
		text.setLayoutData(gd);
		return text;
	}

	private static void append(StringBuilder sb, IStatus status, String indent) {
		sb.append(indent).append(ExtendedMessageDialog.getStatusTitle(status)).append(" : ").append(status.getMessage()).append('\n');
		// A multi-status prints no exception of its own, only its children do.
		if (status.getException() != null && !status.isMultiStatus()) {
			// Every line of the exception text gets the indent plus four spaces. Example at depth
			// 1: indent is four spaces, so the trace lines start after eight.
			sb.append(indent).append("    ").append(Logger.toString(status.getException(), false).replace("\n", "\n    " + indent)).append('\n');
		}
		for (IStatus child : status.getChildren()) {
			// Each level of recursion deepens the indent by four spaces.
			append(sb, child, indent + "    ");
		}
	}
}
