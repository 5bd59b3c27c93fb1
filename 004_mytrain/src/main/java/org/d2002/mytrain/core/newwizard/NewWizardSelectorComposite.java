/*
 * Shows the contributed new-element buttons in a wrapping horizontal row by handing itself,
 * wrapped in a UWLInceptionManagerComposite, to the FactoryManager singleton during construction.
 */
package org.d2002.mytrain.core.newwizard;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManagerComposite;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The "new element" buttons the factories contribute at {@link Activator#UWL_NEWWIZARD}.
 */
public class NewWizardSelectorComposite extends Composite {

	public NewWizardSelectorComposite(Composite parent, int style) {
		super(parent, style);
		RowLayout layout = new RowLayout(SWT.HORIZONTAL);
		// Wrap moves buttons that do not fit onto further rows, and fill gives the controls in a
		// row a common height.
		layout.wrap = true;
		layout.fill = true;
		setLayout(layout);
		FactoryManager.getInstance().createSWTControl(Activator.UWL_NEWWIZARD, null, new UWLInceptionManagerComposite(this));
	}
}
