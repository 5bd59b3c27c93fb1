// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Content provider asking the item providers of an adapter factory for elements and children; the
 * viewer is refreshed, on its UI thread, when an item provider notifies a change.
 */
public class AdapterFactoryContentProvider
		implements ITreeContentProvider, IStructuredContentProvider, INotifyChangedListener, IPropertySourceProvider {

	private static final Object[] NONE = new Object[0];

	protected AdapterFactory adapterFactory;
	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).addListener(this);
	}

	@Override
	public Object[] getElements(Object object) {
		IStructuredItemContentProvider provider = (IStructuredItemContentProvider) adapterFactory.adapt(object,
				IStructuredItemContentProvider.class);
		return provider == null ? NONE : provider.getElements(object).toArray();
	}

	@Override
	public Object[] getChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		if (provider == null) return NONE;
		Collection<?> children = provider.getChildren(object);
		return children == null ? NONE : children.toArray();
	}

	@Override
	public boolean hasChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider != null && provider.hasChildren(object);
	}

	@Override
	public Object getParent(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider == null ? null : provider.getParent(object);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) ((IChangeNotifier) adapterFactory).removeListener(this);
		viewer = null;
	}

	@Override
	public void notifyChanged(final Notification notification) {
		final Viewer v = viewer;
		if (v == null) return;
		final Control control = v.getControl();
		if (control == null || control.isDisposed()) return;
		Runnable refresh = new Runnable() {
			@Override
			public void run() {
				if (control.isDisposed()) return;
				if (notification instanceof IViewerNotification && v instanceof StructuredViewer) {
					IViewerNotification vn = (IViewerNotification) notification;
					Object element = vn.getElement();
					if (element == null) {
						v.refresh();
					} else if (vn.isContentRefresh()) {
						((StructuredViewer) v).refresh(element, vn.isLabelUpdate());
					} else if (vn.isLabelUpdate()) {
						((StructuredViewer) v).update(element, null);
					}
				} else {
					// Plain notifications refresh the whole viewer here; the EMF provider turns
					// them into refreshes or updates of the element concerned.
					v.refresh();
				}
			}
		};
		// The EMF provider always queues refreshes with asyncExec and batches notifications; this
		// stub runs at once on the UI thread and otherwise queues one refresh per notification.
		if (control.getDisplay().getThread() == Thread.currentThread()) {
			refresh.run();
		} else {
			control.getDisplay().asyncExec(refresh);
		}
	}

	@Override
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) return (IPropertySource) object;
		IItemPropertySource source = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);
		return source == null ? null : new PropertySource(object, source);
	}
}
