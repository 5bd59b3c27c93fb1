// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.celleditor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.widgets.Tree;

/**
 * Tree editor attached to a tree shown through an adapter factory. The callers only attach it;
 * items are edited through the property sheet and the object editor.
 */
public class AdapterFactoryTreeEditor extends TreeEditor {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryTreeEditor(Tree tree, AdapterFactory adapterFactory) {
		super(tree);
		// The EMF editor also listens to the tree to start in-place editing; this stub only keeps
		// the factory.
		this.adapterFactory = adapterFactory;
	}
}
