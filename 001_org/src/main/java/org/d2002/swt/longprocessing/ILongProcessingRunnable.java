/*
 * Unit of long work that reports progress to a monitor and returns a status.
 */
package org.d2002.swt.longprocessing;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface ILongProcessingRunnable {
	public IStatus run(IProgressMonitor monitor) throws Exception;
}
