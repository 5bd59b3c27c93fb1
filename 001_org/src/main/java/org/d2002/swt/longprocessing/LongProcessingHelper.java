/*
 * Runs long tasks either as a job or inside a progress-monitor dialog, chosen by a static mode,
 * and lets worker code reach the UI thread through whatever monitor it was handed. Each helper
 * first finds a Display or a ProgressMonitorDialog by unwrapping the monitor chain:
 * SecondaryMonitor, SubMonitor through its private root fields, ProgressMonitorWrapper,
 * AccumulatingProgressMonitor and job monitors. It then runs a callback with Display.syncExec or
 * asyncExec. Dialog calls go through progressMonitorSyncExec, and on InvalidMonitorException they
 * either do nothing or fall back to plain JFace dialogs on the display's active shell.
 */
package org.d2002.swt.longprocessing;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.d2002.swt.job.JobHelper;
import org.d2002.swt.longprocessing.IProgressMonitorDialogRunnable.InvalidMonitorException;
import org.d2002.swt.progressmonitor.ProgressMonitorComposite;
import org.d2002.swt.progressmonitor.ProgressMonitorDialog;
import org.d2002.swt.progressmonitor.ProgressMonitorHelper;
import org.d2002.swt.progressmonitor.SecondaryMonitor;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.ExtendedMessageDialog.MessageDialogAnswer;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.swt.widget.QuestionCustomAreaStatus;
import org.d2002.util.misc.Logger;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IProgressMonitorWithBlocking;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class LongProcessingHelper {

	/**
	 * Selects the backend used by run: job goes to JobHelper.runAsJob, and progressMonitor goes to
	 * ProgressMonitorHelper.runInProgressMonitor.
	 */
	public enum LongProcessingMode {
		job,
		progressMonitor
	}

	/**
	 * Global and mutable, and read at each call to run, so changing it affects only runs started
	 * afterwards.
	 */
	public static LongProcessingMode LONG_PROCESSING_MODE = LongProcessingMode.progressMonitor;
	/**
	 * When null, the two-argument run passes a null image; otherwise the descriptor is resolved
	 * through ResourceManager on every call.
	 */
	public static ImageDescriptor DEFAULT_IMAGE = null;

	public static void run(String title, ILongProcessingRunnable runnable) {
		run(title, DEFAULT_IMAGE == null ? null : ResourceManager.getImage(DEFAULT_IMAGE), runnable);
	}

	public static void run(String title, Image image, ILongProcessingRunnable runnable) {
		switch (LONG_PROCESSING_MODE) {
			case job:
				// In job mode the image argument is not used.
				JobHelper.runAsJob(title, -1, runnable);
				break;
			case progressMonitor:
			default:
				ProgressMonitorHelper.runInProgressMonitor(title, image, runnable);
				break;
		}
	}

	/**
	 * Carries the result and any exception out of Display.syncExec, since Runnable.run can neither
	 * return a value nor throw checked exceptions; the caller reads both fields after syncExec
	 * returns.
	 */
	private static class SyncRunnable implements Runnable {

		private IShellRunnable runnable;
		private Display display;
		Exception exception;
		Object result;

		public SyncRunnable(Display display, IShellRunnable runnable) {
			this.runnable = runnable;
			this.display = display;
		}

		@Override
		public void run() {
			System.out.println("syncExec runnable " + Thread.currentThread().toString());
			try {
				// The display can be disposed between the caller's check and execution on the UI
				// thread; in that case nothing runs and result stays null.
				if (display.isDisposed()) {
					Activator.logger.warn("JobAnyWhere.syncExec shell is disposed inside runnable");
				} else {
					// The callback receives the display's active shell, which SWT reports as null
					// when no shell of that display is active.
					result = runnable.run(display.getActiveShell());
				}
			} catch (Exception e) {
				exception = e;
			}
		}
	}

	/**
	 * Blocks the calling thread until the runnable has finished on the UI thread, and rethrows
	 * whatever it threw. When no usable display is found it returns Boolean false instead of a
	 * runnable result. getDisplay may also throw a RuntimeException for an unsupported monitor
	 * type, and that exception reaches the caller.
	 */
	public static Object syncExec(IProgressMonitor pm, IShellRunnable runnable) throws Exception {
		Display display = getDisplay(pm);
		System.out.println("syncExec " + Thread.currentThread().toString());
		if (display == null) {
			Activator.logger.warn("LongProcessingHelper.syncExec cannot get Display");
			return false;
		} else if (display.isDisposed()) {
			Activator.logger.warn("LongProcessingHelper.syncExec display is disposed");
			return false;
		} else {
			SyncRunnable syncRunnable = new SyncRunnable(display, runnable);
			display.syncExec(syncRunnable);
			if (syncRunnable.exception != null) {
				throw syncRunnable.exception;
			} else {
				return syncRunnable.result;
			}
		}
	}

	/**
	 * Queues the runnable and returns at once, so true only means it was queued. Exceptions from
	 * the runnable are logged on the UI thread and never reach the caller, and its return value is
	 * discarded.
	 */
	public static boolean asyncExec(IProgressMonitor pm, IShellRunnable runnable) {
		Display display = getDisplay(pm);
		if (display == null) {
			Activator.logger.warn("LongProcessingHelper.asyncExec cannot get Display");
			return false;
		} else if (display.isDisposed()) {
			Activator.logger.warn("LongProcessingHelper.asyncExec display is disposed");
			return false;
		} else {
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					try {
						if (display.isDisposed()) {
							Activator.logger.warn("LongProcessingHelper.asyncExec shell is disposed inside runnable");
						} else {
							runnable.run(display.getActiveShell());
						}
					} catch (Exception e) {
						Activator.logger.error("LongProcessingHelper asyncExec exception", e);
					}
				}
			});
			return true;
		}
	}

	/**
	 * Does nothing when no dialog stands behind pm or when the call on the UI thread fails.
	 */
	public static void setProgressMonitorImage(IProgressMonitor pm, ImageDescriptor image) {
		try {
			progressMonitorSyncExec(pm, (dlg) -> {
				dlg.setImage(ResourceManager.getImage(image));
				return null;
			});
		} catch (InvalidMonitorException e) {
		}
	}

	/**
	 * Acts only when pm implements IProgressMonitorWithBlocking and a dialog is found behind it; a
	 * null status is passed to setBlocked as OK_STATUS.
	 */
	public static void completProgressMonitor(IProgressMonitor pm, IStatus status) {
		if ((pm instanceof IProgressMonitorWithBlocking)) {
			ProgressMonitorDialog dlg = getProgressMonitorDialog(pm);
			if (dlg != null) {
				((IProgressMonitorWithBlocking) pm).setBlocked(status == null ? Status.OK_STATUS : status);
			}
		}
	}

	/**
	 * Create a secondary progress monitor on top of the given one.
	 * <br>When pm belongs to a ProgressMonitorDialog, an inner progress monitor is added to the dialog
	 * <br>and wrapped in an AccumulatingProgressMonitor.
	 * 
	 * @param pm
	 *            the progressMonitor of the original job
	 * @return SecondaryMonitor a progressMonitor
	 */
	public static IProgressMonitor createSecondaryProgressMonitor(IProgressMonitor pm, int maxWork, String label) {

		// The inner composite is built on the UI thread. If no dialog exists, or any step fails,
		// pmc stays null and the SecondaryMonitor gets no inner monitor.
		ProgressMonitorComposite pmc = null;
		try {
			pmc = (ProgressMonitorComposite) progressMonitorSyncExec(pm, (dlg) -> {
				return dlg.buildInnerProgressMonitor();
			});
		} catch (InvalidMonitorException e) {

		}
		if (pmc == null) {
			return new SecondaryMonitor(pm, maxWork, label, null);
		} else {
			// buildAccumulatingProgressMonitor returns null when reflection fails, so the
			// SecondaryMonitor may still receive null here.
			ProgressMonitorWrapper apmc = buildAccumulatingProgressMonitor(pmc.getProgressMonitor(), pmc.getDisplay());
			return new SecondaryMonitor(pm, maxWork, label, apmc);
		}
	}

	/*
	 * Return the root progress monitor behind SubMonitor and SecondaryMonitor wrappers
	 */
	public static IProgressMonitor getRootProgressMonitor(IProgressMonitor pm) {
		// Passes false, so a ProgressMonitorWrapper such as an AccumulatingProgressMonitor is
		// returned as the root rather than unwrapped.
		return getRootProgressMonitor(pm, false);
	}

	/*
	 * Return the root progress monitor, also unwrapping ProgressMonitorWrapper when isInWrapper is set
	 */
	private static IProgressMonitor getRootProgressMonitor(IProgressMonitor pm, boolean isInWrapper) {

		if (isInWrapper && pm instanceof ProgressMonitorWrapper) {
			return getRootProgressMonitor(((ProgressMonitorWrapper) pm).getWrappedProgressMonitor(), isInWrapper);
		} else if (pm instanceof SubMonitor) {
			try {
				// Two reflective reads: first the object in the SubMonitor's private root field,
				// then that object's own root field, which must be a monitor. If either field
				// lookup fails, or the first read yields null, the exception is logged and pm
				// itself is returned.
				Field rootField = pm.getClass().getDeclaredField("root");
				rootField.setAccessible(true);
				Object rootSubMonitor = rootField.get(pm);

				Field root2Field = rootSubMonitor.getClass().getDeclaredField("root");
				root2Field.setAccessible(true);
				Object root = root2Field.get(rootSubMonitor);

				if (root instanceof IProgressMonitor) {
					return getRootProgressMonitor((IProgressMonitor) root, isInWrapper);
				} else {
					// This throw is caught just below, so an unsupported root also ends with pm
					// being returned.
					throw new RuntimeException("SubMonitor root " + root.getClass() + " not supported.");
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getDisplay exception", e);
				return pm;
			}
		} else if (pm instanceof SecondaryMonitor) {
			// A SecondaryMonitor is transparent here; the walk continues with its main monitor.
			return getRootProgressMonitor(((SecondaryMonitor) pm).getMainMonitor(), isInWrapper);
		} else {
			return pm;
		}

	}

	/**
	 * Does nothing when no dialog stands behind pm.
	 */
	public static void showLogView(IProgressMonitor pm) {
		try {
			progressMonitorSyncExec(pm, (dlg) -> {
				dlg.showLogsView();
				return null;
			});
		} catch (InvalidMonitorException e) {
		}
	}

	public static void hideLogView(IProgressMonitor pm) {
		try {
			progressMonitorSyncExec(pm, (dlg) -> {
				dlg.hideLogsView();
				return null;
			});
		} catch (InvalidMonitorException e) {
		}
	}

	/**
	 * message is a String.format pattern, so a literal percent sign must be written as %% even
	 * when no args are given.
	 */
	public static boolean openConfirm(IProgressMonitor pm, String title, String message, Object... args) {
		return open(pm, MessageDialog.CONFIRM, title, String.format(message, args), SWT.NONE);
	}

	public static void openError(IProgressMonitor pm, String title, String message, Object... args) {
		open(pm, MessageDialog.ERROR, title, String.format(message, args), SWT.NONE);
	}

	public static void openException(IProgressMonitor pm, String title, Exception e, String message,
			Object... args) {
		// The formatted message is followed by a newline and the text that Logger.toString gives
		// for the exception.
		open(pm, MessageDialog.ERROR, title, String.format(message, args) + "\n" + Logger.toString(e, true), SWT.NONE);
	}

	public static void openInformation(IProgressMonitor pm, String title, String message, Object... args) {
		open(pm, MessageDialog.INFORMATION, title, String.format(message, args), SWT.NONE);
	}

	/**
	 * Returns true, in the dialog path, only when the pressed button id equals OK_ID.
	 */
	public static boolean openQuestion(IProgressMonitor pm, String title, String message, Object... args) {
		return open(pm, MessageDialog.QUESTION, title, String.format(message, args), SWT.NONE);
	}

	public static void openWarning(IProgressMonitor pm, String title, String message, Object... args) {
		open(pm, MessageDialog.WARNING, title, String.format(message, args), SWT.NONE);
	}

	/**
	 * First tries the dialog's openMessageDialog on the UI thread and returns true only for OK_ID.
	 * Without a dialog it falls back to MessageDialog.open on the active shell and returns that
	 * boolean. Any fallback failure yields false.
	 */
	public static boolean open(IProgressMonitor pm, final int kind, final String title, final String message,
			final int style) {
		try {
			return (Boolean) progressMonitorSyncExec(pm, (dlg) -> {
				MessageDialogAnswer<Object> answer = dlg.openMessageDialog(kind, title, message, style, null);
				if (answer.getPressedButton() == IDialogConstants.OK_ID) {
					return true;
				} else {
					return false;
				}
			});
		} catch (InvalidMonitorException e) {
			// This call sits outside any try, so an unsupported monitor type throws from here to
			// the caller.
			Display display = getDisplay(pm);
			if (display == null) {
				Activator.logger.warn("JobAnyWhere.open cannot get Display");
				return false;
			} else if (display.isDisposed()) {
				Activator.logger.warn("JobAnyWhere.open display is disposed");
				return false;
			} else {
				IShellRunnable runnable = new IShellRunnable() {
					@Override
					public Object run(Shell activeShell) throws Exception {
						return MessageDialog.open(kind, display.getActiveShell(), title, message, style);
					}
				};
				try {
					return (Boolean) syncExec(pm, runnable);
				} catch (Exception e2) {
					Activator.logger.error("LongProcessingHelper open exception", e2);
					return false;
				}
			}
		}
	}

	/**
	 * In the dialog path the style argument is not passed; 0 is used instead. Only the fallback
	 * through ExtendedMessageDialog honours style. A failing fallback returns null.
	 */
	public static <I> MessageDialogAnswer<I> openQuestion(
			IProgressMonitor pm, final String title, final String message,
			final int style, final QuestionCustomAreaAbstract<I> customArea) {
		try {
			return (MessageDialogAnswer<I>) progressMonitorSyncExec(pm, (dlg) -> {
				MessageDialogAnswer<I> answer =
						dlg.openMessageDialog(MessageDialog.CONFIRM, title, message, 0, customArea);
				return answer;
			});
		} catch (InvalidMonitorException e) {
			try {
				IShellRunnable runnable = new IShellRunnable() {
					@Override
					public MessageDialogAnswer<I> run(Shell activeShell) throws Exception {
						return ExtendedMessageDialog.open(MessageDialog.CONFIRM, activeShell, title, message, style, customArea);
					}
				};
				return (MessageDialogAnswer) syncExec(pm, runnable);
			} catch (Exception e2) {
				Activator.logger.error("LongProcessingHelper openQuestion exception", e2);
				return null;
			}
		}
	}

	/**
	 * Returns a pressed button id. It returns 256 without a result dialog when the status is OK
	 * and showOKAlso is false, and also after the cancel notice. The fallback returns 1 when it
	 * fails.
	 */
	public static int openActionStatus(IProgressMonitor pm, final String actionName, final IStatus status, final boolean showOKAlso) {
		try {
			String title = ExtendedMessageDialog.getStatusTitle(status);
			int kind = ExtendedMessageDialog.getStatusKind(status);
			// Cancel is tested before isOK because a CANCEL status is not OK; without this test it
			// would be reported in the error branch.
			if (status.getSeverity() == IStatus.CANCEL) {
				openInformation(pm, title, "Opération annulée par l'utilisateur");
				return 256;
			} else if (status.isOK()) {
				if (showOKAlso) {
					// The pressed button id comes from the dialog's own message box, which shows
					// the action name in bold.
					return (Integer) progressMonitorSyncExec(pm, (dlg) -> {
						MessageDialogAnswer<Object> answer = dlg.openMessageDialog(kind, title, "Opération <b>" + actionName
								+ "</b> complété sans erreur", 0, null);
						return answer.getPressedButton();
					});
				} else {
					return 256;
				}
			} else {
				// The failing status is shown through a QuestionCustomAreaStatus custom area below
				// the message.
				return (Integer) progressMonitorSyncExec(pm, (dlg) -> {
					MessageDialogAnswer<Object> answer = dlg.openMessageDialog(kind, title, "Erreur lors de l'opération <b>" + actionName
							+ "</b>", 0, new QuestionCustomAreaStatus(status));
					return answer.getPressedButton();
				});
			}
		} catch (InvalidMonitorException e) {

			// Without a dialog, the whole decision, cancel and OK handling included, is delegated
			// to ExtendedMessageDialog.openActionStatus on the active shell.
			try {
				IShellRunnable runnable = new IShellRunnable() {
					@Override
					public Integer run(Shell activeShell) throws Exception {
						return ExtendedMessageDialog.openActionStatus(activeShell, actionName, status, showOKAlso);
					}
				};
				return (Integer) syncExec(pm, runnable);

			} catch (Exception e2) {
				e2.printStackTrace();
				return 1;
			}
		}
	}

	/**
	 * Build a JFace AccumulatingProgressMonitor around pm by reflection.
	 * 
	 * @param pm
	 *            the monitor to wrap
	 * @return the wrapper, or null if it cannot be created
	 */
	public static ProgressMonitorWrapper buildAccumulatingProgressMonitor(IProgressMonitor pm,
			Display display) {
		// Loads the JFace class by name and looks up a (IProgressMonitor, Display) constructor.
		// Any failure, such as a missing class, a missing constructor or an instantiation error,
		// is logged and gives null.
		try {
			Class<?> accumulatingClass =
					Class.forName("org.eclipse.jface.operation.AccumulatingProgressMonitor");
			Constructor<?> constructor =
					accumulatingClass.getConstructor(new Class[] { IProgressMonitor.class, Display.class });
			constructor.setAccessible(true);
			return (ProgressMonitorWrapper) constructor.newInstance(new Object[] { pm, display });

		} catch (Exception e) {
			Activator.logger.error("Impossible de creer un AccumulatingProgressMonitor à partir de " + pm, e);
			return null;
		}
	}

	/**
	 * Dispatches on the monitor type. An AccumulatingProgressMonitor, matched by simple class name
	 * only, yields its private display field. SecondaryMonitor and SubMonitor are unwrapped
	 * recursively, and job monitors give the display of their JobHelper's shell. For example, a
	 * SubMonitor converted from a JobMonitor takes two root reads, then the job field, then
	 * shell.getDisplay(). Reflection failures give null; any other monitor type throws, uncaught.
	 */
	private static Display getDisplay(IProgressMonitor pm) {
		if (pm.getClass().getSimpleName().equals("AccumulatingProgressMonitor")) {
			try {
				Field rootField = pm.getClass().getDeclaredField("display");
				rootField.setAccessible(true);
				Object display = rootField.get(pm);
				if (display instanceof Display) {
					return (Display) display;
				} else {
					throw new RuntimeException("Display " + display.getClass() + " not supported.");
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getDisplay exception", e);
				return null;
			}
		} else if (pm instanceof SecondaryMonitor) {
			return getDisplay(((SecondaryMonitor) pm).getMainMonitor());
		} else if (pm instanceof SubMonitor) {
			try {
				Field rootField = pm.getClass().getDeclaredField("root");
				rootField.setAccessible(true);
				Object rootSubMonitor = rootField.get(pm);

				Field root2Field = rootSubMonitor.getClass().getDeclaredField("root");
				root2Field.setAccessible(true);
				Object root = root2Field.get(rootSubMonitor);

				if (root instanceof IProgressMonitor) {
					return getDisplay((IProgressMonitor) root);
				} else {
					throw new RuntimeException("SubMonitor root " + root.getClass() + " not supported.");
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getDisplay exception", e);
				return null;
			}
		} else if (pm.getClass().getSimpleName().equals("JobMonitor")
				|| pm.getClass().getSimpleName().equals("JobNullProgressMonitor")) {
			try {
				Field jobField = pm.getClass().getDeclaredField("job");
				jobField.setAccessible(true);
				Object jobObject = jobField.get(pm);
				// Only JobHelper jobs are supported, since the display is taken from the shell
				// that JobHelper exposes.
				if (jobObject instanceof JobHelper) {
					Shell shell = ((JobHelper) jobObject).getShell();
					return shell.getDisplay();
				} else {
					throw new RuntimeException("Job " + jobObject.getClass() + " not supported.");
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getDisplay exception", e);
				return null;
			}
		} else {
			throw new RuntimeException("Progress monitor " + pm.getClass().getSimpleName() + " not supported.");
		}
	}

	/**
	 * Returns null for job monitors, which callers treat as no dialog. A ProgressMonitorWrapper is
	 * unwrapped until ProgressMonitorDialog.isProgressMonitor recognises the inner monitor, so pm
	 * itself is tested only after at least one unwrap. Other unknown types throw a
	 * RuntimeException that progressMonitorSyncExec does not catch.
	 */
	private static ProgressMonitorDialog getProgressMonitorDialog(IProgressMonitor pm) {
		if (pm instanceof ProgressMonitorWrapper) {
			try {
				IProgressMonitor wm = ((ProgressMonitorWrapper) pm).getWrappedProgressMonitor();
				if (ProgressMonitorDialog.isProgressMonitor(wm)) {
					return ProgressMonitorDialog.getProgressMonitorDialog(wm);
				} else {
					return getProgressMonitorDialog(wm);
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getProgressMonitorDialog exception", e);
				return null;
			}
		} else if (pm instanceof SecondaryMonitor) {
			return getProgressMonitorDialog(((SecondaryMonitor) pm).getMainMonitor());
		} else if (pm instanceof SubMonitor) {
			try {
				Field rootField = pm.getClass().getDeclaredField("root");
				rootField.setAccessible(true);
				Object rootSubMonitor = rootField.get(pm);

				Field root2Field = rootSubMonitor.getClass().getDeclaredField("root");
				root2Field.setAccessible(true);
				Object root = root2Field.get(rootSubMonitor);

				// The SubMonitor's root can be the dialog object itself, which is returned
				// directly.
				if (root instanceof ProgressMonitorDialog) {
					return (ProgressMonitorDialog) root;
				} else if (root instanceof IProgressMonitor) {
					return getProgressMonitorDialog((IProgressMonitor) root);
				} else {
					throw new RuntimeException("SubMonitor root " + root.getClass() + " not supported.");
				}
			} catch (Exception e) {
				Activator.logger.error("LongProcessingHelper getProgressMonitorDialog exception", e);
				return null;
			}
		} else if (pm.getClass().getSimpleName().equals("JobMonitor")
				|| pm.getClass().getSimpleName().equals("JobNullProgressMonitor")) {
			return null;
		} else {
			throw new RuntimeException("Progress monitor " + pm.getClass().getSimpleName() + " not supported.");
		}
	}

	/**
	 * Runs the callback with the dialog on the UI thread through syncExec, ignoring the active
	 * shell that syncExec supplies. No dialog, a disposed dialog shell, or any failure in the
	 * callback all surface as InvalidMonitorException.
	 */
	private static Object progressMonitorSyncExec(IProgressMonitor pm, IProgressMonitorDialogRunnable runnable)
			throws InvalidMonitorException {
		final ProgressMonitorDialog dlg = getProgressMonitorDialog(pm);
		if (dlg == null) {
			throw new InvalidMonitorException();
		} else {
			try {
				if (dlg != null && dlg.getShell().isDisposed()) {
					throw new Exception("ProgressMonitorDisplay shell is disposed");
				} else {
					IShellRunnable subRunnable = new IShellRunnable() {
						@Override
						public Object run(Shell activeShell) throws Exception {
							return runnable.run(dlg);
						}
					};

					return syncExec(pm, subRunnable);
				}
			} catch (Throwable e) {
				Activator.logger.error("LongProcessingHelper progressMonitorExec exception", e);
				// Any failure is logged and reported as InvalidMonitorException, so callers take
				// the same skip or fallback path as when no dialog exists.
				throw new InvalidMonitorException();
			}
		}
	}

}
