/*
 * An SWT button whose text and icon are set once in the constructor; the icon is looked up through
 * ResourceManager from a plug-in id and an icon path within that plug-in.
 */
package org.d2002.mytrain.core.newwizard;

import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Button of the "new element" view: a text and the icon of a plug-in; the factory adds what it
 * does.
 */
public class NewWizardSelectorButton extends Button {

	public NewWizardSelectorButton(Composite parent, int style, String text, String pluginId, String iconPath) {
		super(parent, style);
		setText(text);
		setImage(ResourceManager.getPluginImage(pluginId, iconPath));
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
