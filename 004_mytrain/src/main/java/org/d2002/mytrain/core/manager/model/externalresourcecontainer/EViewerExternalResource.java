/*
 * Binds a composite holding only a browser to a descriptor. With the feature constructor, the
 * binder follows that single feature of its model, whose value is the ExternalResourceDescriptor.
 * Each non-null value is handed, with the two picture URLs, to
 * ExternalResourceHelper.displayInBrowser.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows the bound resource descriptor in a browser, or the missing / no-resource pictures.
 */
public class EViewerExternalResource extends EObjectBindedComposite<ExternalResourceDescriptor> {
	protected Browser browser;
	private String missingURL;
	private String noResourceURL;

	public EViewerExternalResource(Composite parent, int style) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout(1, false);
		// No margins, so the browser fills the composite edge to edge.
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);
		browser = new Browser(this, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	public EViewerExternalResource(Composite parent, int style, EStructuralFeature feature) {
		this(parent, style);
		getBinder().setEStructuralFeatures(new EStructuralFeature[] { feature });
	}

	/**
	 * Read on each value change, so it must be set before the first value arrives to apply to that
	 * value.
	 */
	public void setMissingURL(String missingURL) {
		this.missingURL = missingURL;
	}

	public void setNoResourceURL(String noResourceURL) {
		this.noResourceURL = noResourceURL;
	}

	@Override
	protected void onBindedValueChanged(ExternalResourceDescriptor value) {
		ExternalResourceHelper.displayInBrowser(value, browser, SWT.FILL, SWT.FILL, missingURL, noResourceURL);
	}
}
