/*
 * Lets a JFace menu manager also sit in a tool bar. fill adds a push item showing the manager's
 * image, or its text when there is no image, and each click opens the manager's menu just below
 * that item. The constructors only set the id, the text and the refill mode.
 */
package org.d2002.mytrain.core.emf.actionbarcontributor;

import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Menu manager that also shows in a tool bar: a tool item (image, or text without image) opening
 * the menu under it.
 */
public class MyTrainMenuManager extends MenuManager {

	public MyTrainMenuManager(String text) {
		super(text);
	}

	/**
	 * Menu known by its id, emptied before each showing when removeAllWhenShown.
	 */
	public MyTrainMenuManager(String id, boolean removeAllWhenShown) {
		// No text is given, so a tool item built from this manager shows "" unless an image
		// descriptor is set.
		super(null, id);
		setRemoveAllWhenShown(removeAllWhenShown);
	}

	/**
	 * Context menu of the viewer, filled by the listener.
	 */
	public MyTrainMenuManager(StructuredViewer viewer, IMenuListener menuListener, String id, boolean removeAllWhenShown) {
		this(id, removeAllWhenShown);
		if (menuListener != null)
			addMenuListener(menuListener);
	}

	@Override
	public void fill(final ToolBar parent, int index) {
		if (!isVisible()) return;
		// A negative index appends the item at the end of the tool bar.
		final ToolItem item = index >= 0 ? new ToolItem(parent, SWT.PUSH, index) : new ToolItem(parent, SWT.PUSH);
		if (getImageDescriptor() != null)
			item.setImage(ResourceManager.getImage(getImageDescriptor()));
		else
			item.setText(getMenuText() == null ? "" : getMenuText());
		item.setToolTipText(getMenuText());
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Menu menu = createContextMenu(parent);
				Rectangle bounds = item.getBounds();
				// Item bounds are relative to the tool bar, so the bottom-left corner is converted
				// to screen coordinates; an item at x 40, y 0, height 22 drops the menu from tool
				// bar point (40, 22).
				Point location = parent.toDisplay(bounds.x, bounds.y + bounds.height);
				menu.setLocation(location);
				menu.setVisible(true);
			}
		});
	}
}
