/*
 * Menu manager that wraps every added action in an item that forces its text, so its menus show
 * labels.
 */
package org.d2002.swt.widget;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;

/**
 * Menu manager whose actions show their text beside their image.
 */
public class ExtendedMenuManager extends MenuManager {

	public ExtendedMenuManager(String text, String id) {
		super(text, id);
	}

	@Override
	public void add(IAction action) {
		add(new ExtendedActionContributionItem(action));
	}
}
