// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;

/**
 * Drag source of a viewer: the data dragged is the viewer's selection, through LocalTransfer.
 */
public class ViewerDragAdapter implements DragSourceListener {

	protected Viewer viewer;
	protected ISelection selection;

	public ViewerDragAdapter(Viewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		selection = viewer.getSelection();
		event.doit = selection != null && !selection.isEmpty();
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		if (LocalTransfer.getInstance().isSupportedType(event.dataType)) {
			event.data = selection;
			LocalTransfer.getInstance().javaToNative(selection, event.dataType);
		}
	}

	@Override
	public void dragFinished(DragSourceEvent event) {
		// The EMF adapter also clears the object LocalTransfer holds; this stub leaves it set
		// until the next drag.
		selection = null;
	}
}
