// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.dnd;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;

/**
 * Drop target of a viewer: the dragged selection is dropped on the item under the pointer with an
 * EMF drag-and-drop command executed on the editing domain's command stack (refused drops show no
 * drop feedback).
 */
public class EditingDomainViewerDropAdapter extends DropTargetAdapter {

	/** Drop on the target item (not before nor after it). */
	protected static final float LOCATION = 0.5f;

	protected EditingDomain domain;
	protected Viewer viewer;

	public EditingDomainViewerDropAdapter(EditingDomain domain, Viewer viewer) {
		this.domain = domain;
		this.viewer = viewer;
	}

	protected Object getTarget(DropTargetEvent event) {
		return event.item == null ? null : event.item.getData();
	}

	protected Collection<?> getDragSource(DropTargetEvent event) {
		Object data = event.data != null ? event.data : LocalTransfer.getInstance().nativeToJava(event.currentDataType);
		return data instanceof IStructuredSelection ? ((IStructuredSelection) data).toList() : null;
	}

	protected Command createCommand(DropTargetEvent event) {
		Object target = getTarget(event);
		Collection<?> source = getDragSource(event);
		if (target == null || source == null || source.isEmpty()) return null;
		// The location is fixed at 0.5; the EMF adapter works it out from where the pointer sits
		// within the item.
		return DragAndDropCommand.create(domain, target, LOCATION, event.operations, event.detail, source);
	}

	@Override
	public void dragOver(DropTargetEvent event) {
		// The EMF adapter builds the command here and refuses drags it cannot run; this stub only
		// sets the feedback.
		event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND;
	}

	@Override
	public void drop(DropTargetEvent event) {
		Command command = createCommand(event);
		if (command != null && command.canExecute()) {
			domain.getCommandStack().execute(command);
		} else {
			if (command != null) command.dispose();
			event.detail = DND.DROP_NONE;
		}
	}
}
