/*
 * Button-style SelectionListener that, on selection, runs preRunInsideGUI on the UI thread and
 * then the subclass's run through LongProcessingHelper.run. It then posts postRunInsideGUI and a
 * status dialog back to the UI thread with asyncExec. The returnStatus field is shared between
 * these steps and cancelJob.
 */
package org.d2002.swt.longprocessing;

import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Shell;

public abstract class LongProcessingSelectionListener implements SelectionListener {

	private String jobName;

	public LongProcessingSelectionListener(String jobName) {
		super();
		this.jobName = jobName;
	}

	/**
	 * Written by the UI thread, by the worker and by cancelJob; it is reset at the start of each
	 * selection.
	 */
	private IStatus returnStatus = Status.OK_STATUS;

	@Override
	public void widgetSelected(final SelectionEvent e) {
		try {
			// Reset so that an error or cancel from an earlier run does not carry into this one.
			returnStatus = Status.OK_STATUS;
			preRunInsideGUI(e);
			LongProcessingHelper.run(jobName, new ILongProcessingRunnable() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(LongProcessingSelectionListener.this.jobName, IProgressMonitor.UNKNOWN);
					try {
						LongProcessingSelectionListener.this.run(monitor);
					} catch (Throwable e) {
						// A failure in run becomes an error status instead of propagating, so the
						// post-processing and status dialog still happen.
						returnStatus = Activator.logger.createERRORStatus(e);
					}

					// Queued and not awaited, so the status returned below is the one from before
					// postRunInsideGUI changes it.
					LongProcessingHelper.asyncExec(monitor, new IShellRunnable() {
						@Override
						public IStatus run(Shell activeShell) throws Exception {
							try {
								returnStatus = LongProcessingSelectionListener.this.postRunInsideGUI(e, returnStatus);
							} catch (Throwable e) {
								returnStatus = Activator.logger.createERRORStatus(e);
							}
							ExtendedMessageDialog.openActionStatus(activeShell, jobName, returnStatus, false);
							return returnStatus;
						}
					});

					return returnStatus;
				}
			});

		} catch (Throwable e1) {
			Activator.logger.openErrorBox(e1);
		}
	}

	protected abstract void run(IProgressMonitor monitor) throws Exception;

	protected void preRunInsideGUI(final SelectionEvent e) {
	}

	protected IStatus postRunInsideGUI(final SelectionEvent e, IStatus returnStatus) {
		return returnStatus;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Only sets the status and does not stop run; a later error status or the next selection
	 * overwrites it.
	 */
	public void cancelJob() {
		returnStatus = Status.CANCEL_STATUS;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public IStatus getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(IStatus returnStatus) {
		this.returnStatus = returnStatus;
	}

}
