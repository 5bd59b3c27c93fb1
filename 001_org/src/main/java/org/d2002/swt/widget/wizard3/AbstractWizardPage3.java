/*
 * Base wizard page holding a shared model object; the page never creates it, so getModel returns
 * null until setModel is called.
 */
package org.d2002.swt.widget.wizard3;

import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard page working on a model object of type T shared by all the pages of the wizard.
 */
public abstract class AbstractWizardPage3<T> extends WizardPage {

	private T model;

	protected AbstractWizardPage3(String pageName) {
		super(pageName);
	}

	public T getModel() {
		return model;
	}

	public void setModel(T model) {
		this.model = model;
	}
}
