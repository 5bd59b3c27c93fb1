/*
 * Supplies undo, redo and delete for whichever part was last passed to setActivePart. Each action
 * finds the editing domain and command stack from that part when it runs, so nothing is cached.
 * init registers the actions as global handlers, and menuAboutToShow sets their enabled state and
 * builds the menu groups. A part that is not an IEditingDomainProvider leaves all three actions
 * without effect.
 */
package org.d2002.mytrain.core.emf.actionbarcontributor;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Edit actions (undo, redo, delete) on the editing domain of the active part and its selection,
 * and the menu groups "edit", "additions", "additions-end" the parts contribute to.
 */
public class EditingDomainActionBarContributor3 {

	/**
	 * Set by setActivePart and null until then, in which case every action finds no domain.
	 */
	private IWorkbenchPart activePart;

	private final Action undoAction = new Action("Annuler") {
		@Override
		public void run() {
			CommandStack stack = getCommandStack();
			// Checked again on run, because the stack may have changed since the menu enabled the
			// action.
			if (stack != null && stack.canUndo()) stack.undo();
		}
	};

	private final Action redoAction = new Action("Rétablir") {
		@Override
		public void run() {
			CommandStack stack = getCommandStack();
			if (stack != null && stack.canRedo()) stack.redo();
		}
	};

	private final Action deleteAction = new Action("Supprimer") {
		@Override
		public void run() {
			Command command = createDeleteCommand();
			// getCommandStack is reached only when a domain exists, since createDeleteCommand
			// returns null without one.
			if (command != null && command.canExecute()) getCommandStack().execute(command);
		}
	};

	public EditingDomainActionBarContributor3() {
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		undoAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
		redoAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		deleteAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
	}

	public void init(IActionBars actionBars) {
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
	}

	public void setActivePart(IWorkbenchPart part) {
		this.activePart = part;
	}

	private EditingDomain getEditingDomain() {
		return activePart instanceof IEditingDomainProvider ? ((IEditingDomainProvider) activePart).getEditingDomain() : null;
	}

	private CommandStack getCommandStack() {
		EditingDomain domain = getEditingDomain();
		return domain == null ? null : domain.getCommandStack();
	}

	private Collection<?> getSelection() {
		// With no part or no selection provider the selection is empty, which disables delete.
		if (activePart == null || activePart.getSite().getSelectionProvider() == null) return Collections.emptyList();
		ISelection selection = activePart.getSite().getSelectionProvider().getSelection();
		return selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toList() : Collections.emptyList();
	}

	private Command createDeleteCommand() {
		EditingDomain domain = getEditingDomain();
		Collection<?> selection = getSelection();
		// Builds one delete command over the whole selection; no domain or an empty selection
		// gives null.
		return domain == null || selection.isEmpty() ? null : DeleteCommand.create(domain, selection);
	}

	/**
	 * Adds the edit actions (enabled as the domain and selection allow) and the menu groups.
	 */
	public void menuAboutToShow(IMenuManager menuManager) {
		CommandStack stack = getCommandStack();
		undoAction.setEnabled(stack != null && stack.canUndo());
		redoAction.setEnabled(stack != null && stack.canRedo());
		// Built only to test canExecute, then disposed; run builds a fresh command from the
		// selection of that moment.
		Command delete = createDeleteCommand();
		deleteAction.setEnabled(delete != null && delete.canExecute());
		if (delete != null) delete.dispose();

		// The named separators MB_EDIT, MB_ADDITIONS and MB_ADDITIONS_END mark the groups other
		// contributions append to by name.
		menuManager.add(new Separator(MyTrainTreeViewer.MB_EDIT));
		menuManager.add(undoAction);
		menuManager.add(redoAction);
		menuManager.add(new Separator());
		menuManager.add(deleteAction);
		menuManager.add(new Separator(MyTrainTreeViewer.MB_ADDITIONS));
		menuManager.add(new Separator(MyTrainTreeViewer.MB_ADDITIONS_END));
	}
}
