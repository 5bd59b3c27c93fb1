/*
 * Turns the first child into the scrolled content on the first size computation that finds a
 * child. That child expands both ways, with its preferred size as the minimum, so scrollbars
 * appear only when the area is smaller.
 */
package org.d2002.swt.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SimplifiedScrolledComposite extends ScrolledComposite {

	public SimplifiedScrolledComposite(Composite parent, int style) {
		super(parent, style);
	}

	private boolean firstTime = true;

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		if (firstTime) {

			if (getChildren().length > 0) {
				firstTime = false;
				Control child = getChildren()[0];
				setExpandHorizontal(true);
				setExpandVertical(true);
				setContent(child);
				setMinSize(child.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
		}
		return super.computeSize(wHint, hHint, changed);
	}

}
