/*
 * Serves a virtual tree viewer one row at a time. updateElement fills one child slot and sets that
 * child's child count, and updateChildCount sets a count only when it changed. Both recompute the
 * filtered children on each call, using getElements at the root and getChildren elsewhere. The
 * viewer comes from inputChanged, which must run before either update.
 */
package org.d2002.mytrain.core.emf;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Content provider of a virtual (SWT.VIRTUAL) tree viewer: the children of an element are asked to
 * the item providers only when its rows are shown; the viewer's filters apply.
 */
public class AdapterFactoryLazyContentProvider extends AdapterFactoryContentProvider implements ILazyTreeContentProvider {

	private TreeViewer treeViewer;

	public AdapterFactoryLazyContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		treeViewer = (TreeViewer) viewer;
	}

	private Object[] getShownChildren(Object parent) {
		// The viewer's input yields its top-level elements; any other element yields its children.
		Object[] children = parent == treeViewer.getInput() ? getElements(parent) : getChildren(parent);
		ViewerFilter[] filters = treeViewer.getFilters();
		if (filters.length == 0) return children;
		List<Object> shown = new ArrayList<Object>();
		for (Object child : children) {
			boolean selected = true;
			// A child is kept only when every filter selects it.
			for (ViewerFilter filter : filters) selected &= filter.select(treeViewer, parent, child);
			if (selected) shown.add(child);
		}
		return shown.toArray();
	}

	@Override
	public void updateElement(Object parent, int index) {
		Object[] children = getShownChildren(parent);
		// An index past the end, e.g. after the model shrank, is skipped.
		if (index < children.length) {
			treeViewer.replace(parent, index, children[index]);
			// Setting the child count now lets the row show an expander without building the
			// grandchild rows.
			treeViewer.setChildCount(children[index], getShownChildren(children[index]).length);
		}
	}

	@Override
	public void updateChildCount(Object element, int currentChildCount) {
		int count = getShownChildren(element).length;
		if (count != currentChildCount) treeViewer.setChildCount(element, count);
	}
}
