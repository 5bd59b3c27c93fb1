/*
 * Adapts a JFace menu or tool bar manager to UWLInceptionManager, so factories can insert actions
 * and items relative to sibling IDs. An anchor ID is looked up in the manager and recursively in
 * nested managers; if it is not found, the child is appended to the top-level manager. A null
 * anchor means the ID of the previously added child. On a tool bar, separators are ignored and
 * menu managers become drop-down action items. Actions without an image are held back until
 * complete, which groups them into one menu after a separator.
 */
package org.d2002.mytrain.core.manager.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainMenuManager;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedActionContributionItem;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;

public class UWLInceptionContributionManager extends UWLInceptionManager {
	private IContributionManager	parent;
	/**
	 * Fixed at construction from whether parent is an IToolBarManager; it switches on every
	 * tool-bar-specific rule.
	 */
	private boolean							isToolBar					= false;
	/**
	 * Tool bar actions deferred by addBefore and addAfter; only complete adds them.
	 */
	private List<IAction>				imageLessActions	= new ArrayList<IAction>();
	/**
	 * ID used as the anchor when a caller passes null.
	 */
	private String							lastAddedChildID	= null;

	public UWLInceptionContributionManager(IContributionManager parent) {
		this.parent = parent;
		isToolBar = parent instanceof IToolBarManager;
	}

	public IContributionItem[] getChildren() {
		return parent.getItems();
	}

	public IContributionManager getParent() {
		return this.parent;
	}

	/**
	 * Depth-first search of mgr and its nested managers for the manager that directly contains ID;
	 * returns null when none does.
	 */
	private IContributionManager findGenuineParent(IContributionManager mgr, String ID) {
		if (mgr.find(ID) != null) {
			return mgr;
		}
		for (IContributionItem item : mgr.getItems()) {
			if (item instanceof IContributionManager) {
				IContributionManager res = findGenuineParent((IContributionManager) item, ID);
				if (res != null) return res;
			}
		}
		return null;
	}

	public void addBefore(Object child, String nextID) {
		Assert.isTrue(child instanceof IAction || child instanceof IContributionItem, "Unsupported child type " + child);
		// With null, the child goes before the previously added child.
		if (nextID == null) nextID = lastAddedChildID;

		// Tool bars drop separators entirely. A menu manager is replaced by a drop-down action
		// item, whose own ID then overrides the recorded one below.
		if (isToolBar && (child instanceof Separator)) return;
		if (isToolBar && (child instanceof MenuManager)) {
			MenuManager mm = (MenuManager) child;
			lastAddedChildID = mm.getId();
			child = buildECIForMenu(mm);
		}

		IContributionManager genuineParent = findGenuineParent(parent, nextID);
		// An unknown anchor falls back to appending at the end of the top-level manager.
		if (genuineParent == null) {
			genuineParent = parent;
			nextID = null;
		}

		if (child instanceof IAction) {
			// The ID is recorded even for a deferred action, so a later child anchored to it finds
			// no match and is appended.
			lastAddedChildID = ((IAction) child).getId();
			if (isToolBar && (((IAction) child).getImageDescriptor() == null)) {
				imageLessActions.add((IAction) child);
				return;
			}

			if (nextID == null) {
				genuineParent.add(new ExtendedActionContributionItem((IAction) child));
			} else {
				genuineParent.insertBefore(nextID, new ExtendedActionContributionItem((IAction) child));
			}
		}

		if (child instanceof IContributionItem) {
			lastAddedChildID = getChildID(child);
			if (nextID == null) {
				genuineParent.add((IContributionItem) child);
			} else {
				genuineParent.insertBefore(nextID, (IContributionItem) child);
			}
		}
	}

	public void addAfter(Object child, String afterID) {
		Assert.isTrue(child instanceof IAction || child instanceof IContributionItem, "Unsupported child type " + child);
		// With null, the child goes after the previously added child, which is what addLast relies
		// on.
		if (afterID == null) afterID = lastAddedChildID;

		if (isToolBar && (child instanceof Separator)) return;
		if (isToolBar && (child instanceof MenuManager)) {
			MenuManager mm = (MenuManager) child;
			lastAddedChildID = mm.getId();
			child = buildECIForMenu(mm);
		}

		IContributionManager genuineParent = findGenuineParent(parent, afterID);
		if (genuineParent == null) {
			genuineParent = parent;
			afterID = null;
		}

		if (child instanceof IAction) {
			lastAddedChildID = ((IAction) child).getId();
			if (isToolBar && (((IAction) child).getImageDescriptor() == null)) {
				imageLessActions.add((IAction) child);
				return;
			}

			ExtendedActionContributionItem eci = new ExtendedActionContributionItem((IAction) child);
			if (afterID == null) {
				genuineParent.add(eci);
			} else {
				genuineParent.insertAfter(afterID, eci);
			}
		} else if (child instanceof IContributionItem) {
			lastAddedChildID = getChildID(child);
			if (afterID == null) {
				genuineParent.add((IContributionItem) child);
			} else {
				genuineParent.insertAfter(afterID, (IContributionItem) child);
			}
		}
	}

	protected void complete() {
		// Tool bar actions without image are grouped into a single menu
		if (imageLessActions.size() > 0) {
			// Only tool bars defer actions, so this runs for tool bars only. The separator goes
			// straight to parent, and the menu is then placed through addLast.
			final MyTrainMenuManager menu = new MyTrainMenuManager("Autres actions");
			menu.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.core", "icons/MENU32.PNG"));
			for (IAction action : imageLessActions) {
				menu.add(action);
			}

			parent.add(new Separator());
			addLast(menu);
		}
	}

	public String getChildID(Object child) {
		// Accepts only IContributionItem children, as returned by getChildren.
		return ((IContributionItem) child).getId();
	}

	public void addErrorMessage(final String message, final Exception exception) {
		// Adds an action directly to parent, outside the anchor and image rules, that shows the
		// message and exception when run.
		Action action = new Action("Erreur") {
			@Override
			public final void run() {
				Activator.logger.openErrorBox(message, exception);
			}
		};
		this.parent.add(action);
	}

	public void remove(String id) {
		parent.remove(id);
	}

	private ExtendedActionContributionItem buildECIForMenu(MenuManager mm) {
		// The action is created before the item that wraps it, so run reads both from this map
		// once they are filled in below.
		final Map<String, Object> map = new HashMap<String, Object>();
		Action action = new Action(mm.getId()) {
			public final void run() {
				MenuManager mm = (MenuManager) map.get("mm");
				ExtendedActionContributionItem eci = (ExtendedActionContributionItem) map.get("eci");

				ToolItem widget = (ToolItem) eci.getWidget();

				// Expects parent to be a ToolBarManager; this method is only called for tool bars.
				ToolBarManager tbm = (ToolBarManager) parent;

				ShowMenuListener.showMenu(mm, tbm.getControl());
			}
		};

		action.setImageDescriptor(mm.getImageDescriptor());
		action.setText(mm.getMenuText());
		ExtendedActionContributionItem eci = new ExtendedActionContributionItem(action);

		map.put("mm", mm);
		map.put("eci", eci);

		// The SWT menu is created on the first request and then reused; disposing the creator
		// disposes the menu manager.
		action.setMenuCreator(new IMenuCreator() {
			public Menu getMenu(Menu parent) {
				return null;
			}

			public Menu getMenu(Control parent) {
				if (mm.getMenu() == null) {
					mm.createContextMenu(parent);
				}
				return mm.getMenu();
			}

			public void dispose() {
				mm.dispose();
			}
		});

		return eci;
	}
}
