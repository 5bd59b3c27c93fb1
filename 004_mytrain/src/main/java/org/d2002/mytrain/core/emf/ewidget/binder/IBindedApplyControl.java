package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.swt.widgets.Button;

/**
 * Extends the IBindedControl interface to expose the APPLY button to manage it
 * 
 *
 * @param <T>
 */
public interface IBindedApplyControl<T> extends IBindedControl<T> {
	
	/**
	 * Returns the APPLY button.
	 * 
	 * @return The reference on the APPLY button
	 */
	public Button getApplyButton();
	
	/**
	 * Set the APPLY button associated to this data support component.
	 * 
	 * @param button The reference on the APPLY button
	 */
	public void setApplyButton(Button button);
}
