// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.view;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Property sheet page of the objects of an editing domain (the caller sets its property source
 * provider).
 */
public class ExtendedPropertySheetPage extends PropertySheetPage {

	protected AdapterFactoryEditingDomain editingDomain;

	public ExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain) {
		// Keeps the domain only; the EMF page also adds undo and redo actions.
		this.editingDomain = editingDomain;
	}
}
