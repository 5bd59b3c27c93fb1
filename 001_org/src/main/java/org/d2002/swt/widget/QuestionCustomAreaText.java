/*
 * Text field whose initial value is the answer given at construction. The answer is read from the
 * widget while it exists; otherwise the stored value is kept.
 */
package org.d2002.swt.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Text field of the given style and height; the answer is its content.
 */
public class QuestionCustomAreaText extends QuestionCustomAreaAbstract<String> {

	private final int style;
	private final int height;
	private Text text;

	public QuestionCustomAreaText(int style, int height, String value) {
		this.style = style;
		this.height = height;
		this.response = value;
	}

	@Override
	public Control createCustomArea(Composite parent) {
		text = new Text(parent, style);
		// A null initial value shows as an empty field.
		text.setText(response == null ? "" : response);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = height;
		text.setLayoutData(gd);
		return text;
	}

	@Override
	protected String getResponse() {
		// The dialog reads this on the first button, before disposal, so the typed text is
		// returned. After disposal the stored value comes back, not the last typed text.
		return text == null || text.isDisposed() ? response : text.getText();
	}
}
