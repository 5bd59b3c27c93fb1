/*
 * Contribution item that forces the action's text to show, set once at construction.
 */
package org.d2002.swt.widget;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

/**
 * Action contribution that shows the action's text beside its image, in tool bars too.
 */
public class ExtendedActionContributionItem extends ActionContributionItem {

	public ExtendedActionContributionItem(IAction action) {
		super(action);
		setMode(MODE_FORCE_TEXT);
	}
}
