/*
 * Wraps a long-running task as an Eclipse Job that is scheduled normally when a workbench window
 * is active, and otherwise is run directly through SWTHelper.runInsideGUI while a
 * ServerPushSession stays open. runAsJob builds an anonymous subclass whose runJob starts an
 * unknown-length task, runs the given runnable and passes its status to LongProcessingHelper for
 * completion and display. The shell is captured at construction from the current display, so jobs
 * must be created on a UI thread, where Display.getCurrent() is not null.
 */
package org.d2002.swt.job;

import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.misc.InvisibleException;
import org.d2002.util.misc.Logger;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class JobHelper extends Job {

	private Shell shell;

	/**
	 * Only a positive priority is applied; zero or less keeps the Job default. Any Throwable while
	 * building or scheduling is printed, shown in an error box, and null is returned.
	 */
	public static JobHelper runAsJob(final String text, int priority,
			final ILongProcessingRunnable runnable) {
		try {
			JobHelper job = new JobHelper(text) {

				protected IStatus runJob(IProgressMonitor monitor)
						throws Exception {
					IStatus res = Status.OK_STATUS;
					try {
						monitor.beginTask(text, IProgressMonitor.UNKNOWN);
						res = runnable.run(monitor);
					} catch (Exception e) {
						System.out
								.println("*********** JOBANYWHERE EXCEPTION ************"); //$NON-NLS-1$
						System.out.println("Name: " + text); //$NON-NLS-1$
						System.out.flush();
						System.err.flush();
						e.printStackTrace();
						System.out.flush();
						System.err.flush();
						monitor.done();
						// The monitor is closed before rethrowing, so a failed run still ends its
						// task; the cause travels wrapped in InvisibleException.
						throw new InvisibleException(e);
					}
					LongProcessingHelper.completProgressMonitor(monitor, res);
					LongProcessingHelper.openActionStatus(monitor, text, res, false);
					monitor.done();
					// The runnable's own status has already been reported by openActionStatus, so
					// the job itself reports OK.
					return Status.OK_STATUS;
				}
			};
			if (priority > 0)
				job.setPriority(priority);

			job.schedule2();
			return job;
		} catch (Throwable e) {
			e.printStackTrace();
			Activator.logger.openErrorBox(e);
			return null;
		}
	}

	private JobHelper(final String name) {
		this(name, Display.getCurrent().getActiveShell());
	}

	private JobHelper(final String name, Shell shell) {
		super(name);
		this.shell = shell;
	}

	public Shell getShell() {
		return shell;
	}

	/**
	 * Checked failures from runJob are rethrown as Error, since Job.run cannot declare them.
	 */
	protected final IStatus run(IProgressMonitor monitor) {
		try {
			return runJob(monitor);
		} catch (Throwable ex) {
			throw new Error(ex);
		}
	}

	final public void schedule2() {
		if (SWTHelper.getActiveWorkbenchWindow() == null) {
			System.err.println("Running job inside simple Shell");
			final ServerPushSession pushSession = new ServerPushSession();
			pushSession.start();
			SWTHelper.runInsideGUI(shell, new Runnable() {
				public void run() {
					try {
						// No progress is shown on this path, because a NullProgressMonitor
						// discards every call.
						runJob(new NullProgressMonitor());
					} catch (final Throwable e) {
						System.out.println("RUNNING syncExec from " //$NON-NLS-1$
								+ getClass().getCanonicalName());
						// syncExec makes the error dialog open on the UI thread and blocks until
						// it closes.
						JobHelper.this.getShell().getDisplay()
								.syncExec(new Runnable() {
									public void run() {
										System.out
												.println("EXECUTING syncExec from " //$NON-NLS-1$
														+ getClass()
																.getCanonicalName());
										MessageDialog
												.openError(
														JobHelper.this
																.getShell(),
														"MyTrain", Logger.toString(e, true)); //$NON-NLS-1$
										System.out
												.println("COMPLETING syncExec from " //$NON-NLS-1$
														+ getClass()
																.getCanonicalName());
									}
								});
						System.out.println("DONE syncExec from " //$NON-NLS-1$
								+ getClass().getCanonicalName());
					} finally {
						try {
							// Stopping in finally ends server push whether the job succeeded or
							// the error dialog failed.
							pushSession.stop();
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			});
		} else {
			System.err.println("Running job inside workbench");
			// Marks the job as user-initiated before scheduling it through the platform.
			setUser(true);
			schedule();
		}
	}

	/**
	 * Performs the work of the job
	 * 
	 * @param monitor
	 *            progress monitor to manage
	 * @return status of run
	 */
	protected abstract IStatus runJob(IProgressMonitor monitor) throws Exception;
}
