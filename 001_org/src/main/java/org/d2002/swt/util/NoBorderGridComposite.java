/*
 * Composite that lays out its children in one column through the shared no-border layout of
 * SWTHelper.
 */
package org.d2002.swt.util;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite with a one-column grid layout without margins or spacing.
 */
public class NoBorderGridComposite extends Composite {

	public NoBorderGridComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(SWTHelper.createNoBorderLayout(1));
	}
}
