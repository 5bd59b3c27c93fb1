// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Selection provider handing out the selection of another one with the item-provider wrappers
 * removed, so contributed menus see the model objects.
 */
public class UnwrappingSelectionProvider implements ISelectionProvider {

	protected ISelectionProvider selectionProvider;

	public UnwrappingSelectionProvider(ISelectionProvider selectionProvider) {
		this.selectionProvider = selectionProvider;
	}

	protected ISelection unwrap(ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) return selection;
		List<Object> list = new ArrayList<Object>();
		for (Object o : ((IStructuredSelection) selection).toList()) list.add(AdapterFactoryEditingDomain.unwrap(o));
		return new StructuredSelection(list);
	}

	@Override
	public ISelection getSelection() {
		return unwrap(selectionProvider.getSelection());
	}

	@Override
	public void setSelection(ISelection selection) {
		selectionProvider.setSelection(selection);
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionProvider.addSelectionChangedListener(new Forwarder(listener));
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionProvider.removeSelectionChangedListener(new Forwarder(listener));
	}

	private class Forwarder implements ISelectionChangedListener {
		final ISelectionChangedListener listener;

		Forwarder(ISelectionChangedListener listener) {
			this.listener = listener;
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			listener.selectionChanged(new SelectionChangedEvent(UnwrappingSelectionProvider.this, unwrap(event.getSelection())));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Forwarder && ((Forwarder) o).listener.equals(listener);
		}

		@Override
		public int hashCode() {
			return listener.hashCode();
		}
	}
}
