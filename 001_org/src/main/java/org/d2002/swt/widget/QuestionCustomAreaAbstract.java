/*
 * Base for the extra areas of ExtendedMessageDialog. A subclass builds its widgets and keeps its
 * answer in response, which the dialog reads through getResponse.
 */
package org.d2002.swt.widget;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Extra area of a message dialog and the answer it gives. The answer is read when the first button
 * is pressed, while the area's widgets still exist; the dialog's answer is null for any other
 * button.
 */
public abstract class QuestionCustomAreaAbstract<I> {

	/**
	 * Holds the initial value as well as the answer. Subclasses set it in their constructor and
	 * update it from their widgets.
	 */
	protected I response;

	public QuestionCustomAreaAbstract() {
	}

	/**
	 * @return the area's control, or null when the area shows nothing
	 */
	public abstract Control createCustomArea(Composite parent);

	/**
	 * Labels of the dialog buttons, first one giving the answer; null keeps the buttons of the
	 * dialog kind and style.
	 */
	protected String[] getButtonLabels() {
		return null;
	}

	protected I getResponse() {
		return response;
	}
}
