/*
 * Lets the UWLInceptionManager base place contributions into an SWT composite. toControl turns
 * every child into a control of that composite, with JFace actions becoming push buttons tagged
 * with their action id under IDKEY. addBefore and addAfter then only reorder the control through
 * moveAbove or moveBelow, which sets its layout position. getChildByID from the base finds anchors
 * among the composite's children, and complete relays out the whole tree once contributions are
 * placed.
 */
package org.d2002.mytrain.core.manager.factory;

import org.d2002.mytrain.core.Activator;
import org.d2002.swt.action.ActionHelper;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Adapts a composite to UWLInceptionManager. Children are controls created in the composite
 * (actions become buttons); adding only moves them in the z-order, next to the control whose data
 * IDKEY holds the anchor ID.
 */
public class UWLInceptionManagerComposite extends UWLInceptionManager {
	private Composite	parent;

	public UWLInceptionManagerComposite(Composite parent) {
		this.parent = parent;
	}

	@Override
	public Control[] getChildren() {
		return parent.getChildren();
	}

	@Override
	public Composite getParent() {
		return parent;
	}

	private Control toControl(Object child) {
		if (child instanceof IAction) {
			IAction action = (IAction) child;
			Control button = ActionHelper.createButton(parent, action);
			// The id stored under IDKEY is what getChildID returns, so later contributions can
			// anchor on this button.
			button.setData(IDKEY, action.getId());
			return button;
		}
		// Any other child must already be a control of this composite; otherwise an
		// AssertionFailedException is thrown.
		Assert.isTrue(child instanceof Control && ((Control) child).getParent() == parent, "Unsupported child " + child);
		return (Control) child;
	}

	/**
	 * A null or unknown anchor puts the child first.
	 */
	@Override
	public void addBefore(Object child, String nextID) {
		Control control = toControl(child);
		Control next = (nextID == null) ? null : (Control) getChildByID(nextID);
		control.moveAbove(next);
	}

	/**
	 * A null or unknown anchor puts the child last.
	 */
	@Override
	public void addAfter(Object child, String afterID) {
		Control control = toControl(child);
		Control after = (afterID == null) ? null : (Control) getChildByID(afterID);
		control.moveBelow(after);
	}

	@Override
	public String getChildID(Object child) {
		return (String) ((Control) child).getData(IDKEY);
	}

	@Override
	public void remove(String id) {
		Control control = (Control) getChildByID(id);
		// An unknown id is ignored.
		if (control != null) control.dispose();
	}

	@Override
	public void addErrorMessage(final String message, final Exception exception) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText("Erreur");
		button.setToolTipText(message);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Activator.logger.openErrorBox(message, exception);
			}
		});
	}

	@Override
	protected void complete() {
		// Creating and moving children does not trigger a relayout; true, true relays out every
		// descendant.
		parent.layout(true, true);
	}
}
