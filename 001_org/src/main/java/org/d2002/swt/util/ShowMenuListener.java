package org.d2002.swt.util;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * Pops up a menu just below a control, e.g. when a button is pressed.
 */
public class ShowMenuListener {

	/**
	 * Builds the menu of the manager on the control and opens it.
	 */
	public static void showMenu(MenuManager menuManager, Control control) {
		Menu menu = menuManager.createContextMenu(control);
		control.setMenu(menu);
		showMenu(control);
	}

	/**
	 * Opens the menu already set on the control.
	 */
	public static void showMenu(Control control) {
		Menu menu = control.getMenu();
		if (menu != null) {
			Point location = control.toDisplay(0, control.getSize().y);
			menu.setLocation(location);
			menu.setVisible(true);
		}
	}
}
