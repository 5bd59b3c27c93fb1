/*
 * Wraps an SWT open dialog for a single file on the shell given at construction and turns the
 * chosen path into a File.
 */
package org.d2002.crossplatform.eclipse.swt.widgets;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks the user for one file. In RAP (file dialog add-on) the chosen file is uploaded from the
 * browser and the result is its server-side copy.
 */
public class FileDialogHelper
{
	private final Shell shell;

	public FileDialogHelper(Shell shell)
	{
		this.shell = shell;
	}

	/**
	 * @param filterExt
	 *            extensions offered, e.g. "*.zip"
	 * @return the file, or null when the user cancelled
	 */
	public File openFileDialog(String message, String[] filterExt)
	{
		// Application-modal: the rest of the application waits until the dialog returns. SINGLE
		// allows only one file to be chosen.
		FileDialog dialog = new FileDialog(shell, SWT.OPEN | SWT.SINGLE | SWT.TITLE | SWT.APPLICATION_MODAL);
		dialog.setText(message);
		dialog.setFilterExtensions(filterExt);
		String path = dialog.open();
		// open gives null when the user cancels, and that null is passed on instead of a File.
		return path == null ? null : new File(path);
	}
}
