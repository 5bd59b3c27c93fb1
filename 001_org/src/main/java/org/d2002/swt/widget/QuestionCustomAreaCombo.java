/*
 * Read-only combo listing the items by String.valueOf. It preselects the given index and keeps the
 * selected index as the answer through a selection listener.
 */
package org.d2002.swt.widget;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Choice among items shown with toString(); the answer is the index of the chosen item.
 */
public class QuestionCustomAreaCombo extends QuestionCustomAreaAbstract<Integer> {

	private final List<?> items;

	public QuestionCustomAreaCombo(List<?> items, int selected) {
		this.items = items;
		// An index outside the list leaves the combo with nothing selected, while the answer keeps
		// that index until the user chooses.
		this.response = selected;
	}

	@Override
	public Control createCustomArea(Composite parent) {
		final Combo combo = new Combo(parent, SWT.READ_ONLY);
		for (Object item : items) {
			combo.add(String.valueOf(item));
		}
		combo.select(response);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Updated on each selection, so the answer is ready when the dialog reads it and
				// remains after the combo is disposed.
				response = combo.getSelectionIndex();
			}
		});
		return combo;
	}
}
