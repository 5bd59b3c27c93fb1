/*
 * Walks a widget tree depth-first and asks each IPullable control in it to refresh the value it
 * shows.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * GUI values pulled on the client's request: a SteelPlate with an update interval asks the server
 * periodically, and every control below it that is pullable refreshes its displayed value.
 */
public class PullableGUIHelper {

	public interface IPullable {
		public void updateGUIValue();
	}

	public static void updateGUIValues(Composite parent) {
		for (Control child : parent.getChildren()) {
			// A disposed child is skipped together with everything below it.
			if (child.isDisposed()) {
				continue;
			}
			// A control that is both pullable and a Composite is refreshed before its children.
			if (child instanceof IPullable) {
				((IPullable) child).updateGUIValue();
			}
			if (child instanceof Composite) {
				updateGUIValues((Composite) child);
			}
		}
	}
}
