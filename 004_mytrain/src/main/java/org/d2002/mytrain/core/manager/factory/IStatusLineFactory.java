/*
 * Receives a status line manager and adds its own items to it.
 */
package org.d2002.mytrain.core.manager.factory;

import org.eclipse.jface.action.IStatusLineManager;

/**
 * Contributes to the status line of each workbench window.
 */
public interface IStatusLineFactory extends IFactory {
	public void fillStatusLine(IStatusLineManager statusLine);
}
