package org.d2002.swt.action;

import org.eclipse.jface.action.IAction;

/**
 * Gives the actions of an object by id.
 */
public interface IActionProvider {

	/**
	 * @return the action, or null when the provider has none with that id
	 */
	public IAction getAction(String id);
}
