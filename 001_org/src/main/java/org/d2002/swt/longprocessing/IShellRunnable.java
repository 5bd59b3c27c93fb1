package org.d2002.swt.longprocessing;

import org.eclipse.swt.widgets.Shell;

/**
 * Like Runnable but get a {@link Shell} and can return resulting parameters
 * 
 */
public interface IShellRunnable {

	/**
	 * Runs the runnable
	 * 
	 * @param shell
	 *            shell calling the runnable
	 * @return nothing or list or the resulting object
	 */
	public Object run(Shell shell) throws Exception;

}
