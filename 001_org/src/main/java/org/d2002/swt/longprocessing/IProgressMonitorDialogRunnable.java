package org.d2002.swt.longprocessing;

import org.d2002.swt.progressmonitor.ProgressMonitorDialog;

public interface IProgressMonitorDialogRunnable {

	/**
	 * Checked exception type offered to implementations for an unusable monitor.
	 */
	public class InvalidMonitorException extends Exception {
	}

	/**
	 * Runs the runnable with a progress to display the progress.
	 * 
	 * @param progressDialog
	 *            progress dialog displaying the progress
	 * @return nothing Object to return a value
	 */
	public Object run(ProgressMonitorDialog progressDialog);

}
