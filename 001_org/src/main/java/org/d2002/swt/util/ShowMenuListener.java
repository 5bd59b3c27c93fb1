/*
 * Builds a menu from a MenuManager onto a control and opens it later through the UI queue. It
 * opens at the cursor when the cursor is inside the control, otherwise under the control's
 * bottom-left corner. One variant disposes a one-off manager once its menu closes.
 */
package org.d2002.swt.util;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * Pops up a menu just below a control, e.g. when a button is pressed, or where the control was
 * clicked.
 */
public class ShowMenuListener {

	/**
	 * Builds the menu of the manager on the control and opens it.
	 */
	public static void showMenu(MenuManager menuManager, Control control) {
		Menu menu = menuManager.createContextMenu(control);
		// The menu is set on the control so the one-argument showMenu can read it back. It also
		// becomes the control's context menu.
		control.setMenu(menu);
		showMenu(control);
	}

	/**
	 * Builds the menu of a manager made for this showing and opens it; once closed (and the chosen
	 * action run), the manager is disposed: its items would otherwise follow the actions, which
	 * devices enable from their own threads.
	 */
	public static void showMenuOnce(MenuManager menuManager, Control control) {
		showMenu(menuManager, control);
		// Runs after showMenu: the menu exists and its opening is only queued, so the listener is
		// in place before the menu can be hidden.
		disposeWhenHidden(menuManager, control);
	}

	/**
	 * Disposes the manager once its menu is closed (and the chosen action run).
	 */
	public static void disposeWhenHidden(final MenuManager menuManager, final Control control) {
		menuManager.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuHidden(MenuEvent event) {
				// Deferred so that the chosen item's action runs before its manager is disposed.
				control.getDisplay().asyncExec(() -> menuManager.dispose());
			}
		});
	}

	/**
	 * Opens the menu already set on the control, once the events of the current request are
	 * handled: a MouseDown of the same click (TcoComposite hides its menu on it) would otherwise
	 * close it before it is shown.
	 */
	public static void showMenu(final Control control) {
		final Menu menu = control.getMenu();
		if (menu != null) {
			control.getDisplay().asyncExec(new Runnable() {
				public void run() {
					// The menu or the control may have been disposed while the runnable waited in
					// the queue.
					if (menu.isDisposed() || control.isDisposed())
						return;
					// At the click when it was made inside the control (a symbol of the TCO), else
					// just below the control.
					Point location = control.getDisplay().getCursorLocation();
					Point origin = control.toDisplay(0, 0);
					// Example: a control at (100,50) sized 80x20 with the cursor at (300,10) is
					// outside, so the menu opens at (100,70).
					if (!new Rectangle(origin.x, origin.y, control.getSize().x, control.getSize().y).contains(location))
						location = control.toDisplay(0, control.getSize().y);
					menu.setLocation(location);
					menu.setVisible(true);
				}
			});
		}
	}
}
