/*
 * Extends the JFace progress dialog with a monitor that records the final status reported through
 * setBlocked and shows it in the sub-task label. After run returns, that status is opened in a
 * message box when it is a warning or an error. Monitors are registered in a static weak map, so
 * code holding only an IProgressMonitor can find its dialog and add inner progress lines or
 * message boxes on it. The inner lines live in a scrolled area hidden until the first is added.
 * run also wraps the shared blocked handler so it does nothing outside a workbench.
 */
package org.d2002.swt.progressmonitor;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.ExtendedMessageDialog.MessageDialogAnswer;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogBlockedHandler;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Progress dialog of the long processings. Its monitor shows the final status given by setBlocked
 * (a non-OK, non-cancel status is opened in a message box once the run is over), it can hold inner
 * progress monitors (one ProgressMonitorComposite per secondary task, in a scrolled "logs" area
 * shown on demand), and it opens message dialogs on top of itself for the running task.
 */
public class ProgressMonitorDialog extends org.eclipse.jface.dialogs.ProgressMonitorDialog {

	/**
	 * Neither the weak key nor the weak reference keeps a dialog alive. The map is synchronized
	 * because a forked runnable may look up its monitor from its own thread.
	 */
	private static final Map<IProgressMonitor, WeakReference<ProgressMonitorDialog>> dialogs = Collections.synchronizedMap(new WeakHashMap<IProgressMonitor, WeakReference<ProgressMonitorDialog>>());

	private Image image;
	private DialogMonitor monitor;
	/**
	 * Holds the last non-empty name given to beginTask; it becomes the action name in the final
	 * message box.
	 */
	private String taskName = "";
	/**
	 * Set by DialogMonitor.setBlocked, reset by its clearBlocked and at the start of each run, and
	 * read by run once the runnable is over.
	 */
	private IStatus finalStatus;
	private ScrolledComposite logsView;
	private Composite logsContent;

	public ProgressMonitorDialog(Shell parent) {
		super(parent);
	}

	/**
	 * True when the monitor is the one of a ProgressMonitorDialog.
	 */
	public static boolean isProgressMonitor(IProgressMonitor pm) {
		return dialogs.containsKey(pm);
	}

	public static ProgressMonitorDialog getProgressMonitorDialog(IProgressMonitor pm) {
		WeakReference<ProgressMonitorDialog> ref = dialogs.get(pm);
		return ref == null ? null : ref.get();
	}

	/**
	 * Image shown beside the task; null keeps the default one.
	 */
	public void setImage(Image image) {
		this.image = image;
		// The label exists only once the dialog contents are created. Before that, the image is
		// picked up through getImage when they are built.
		if (image != null && imageLabel != null && !imageLabel.isDisposed()) {
			imageLabel.setImage(image);
		}
	}

	@Override
	protected Image getImage() {
		return image != null ? image : super.getImage();
	}

	@Override
	public IProgressMonitor getProgressMonitor() {
		// The wrapper is created once and reused, so the same monitor stays registered and lookups
		// keep working across runs.
		if (monitor == null) {
			monitor = new DialogMonitor(super.getProgressMonitor());
			dialogs.put(monitor, new WeakReference<ProgressMonitorDialog>(this));
		}
		return monitor;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);
		logsView = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.BORDER);
		// The area spans two columns of the parent grid and asks for 200 pixels of height when
		// shown.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd.heightHint = 200;
		// exclude together with invisibility keeps the area out of the layout until it is shown,
		// so the dialog opens at its usual size.
		gd.exclude = true;
		logsView.setLayoutData(gd);
		logsView.setVisible(false);
		logsView.setExpandHorizontal(true);
		logsView.setExpandVertical(true);
		logsContent = new Composite(logsView, SWT.NONE);
		logsContent.setLayout(new GridLayout(1, false));
		logsView.setContent(logsContent);
		return area;
	}

	@Override
	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
		finalStatus = null;
		// Taken before super.run. It is null when run is called off the UI thread, and then no
		// pending events are pumped afterwards.
		Display display = Display.getCurrent();
		// The check keeps repeated runs from wrapping the wrapper again.
		if (!(Dialog.getBlockedHandler() instanceof WorkbenchBlockedHandler)) {
			Dialog.setBlockedHandler(new WorkbenchBlockedHandler(Dialog.getBlockedHandler()));
		}
		super.run(fork, cancelable, runnable);
		// The final status reaches the monitor asynchronously: let it arrive before reading it.
		if (display != null) {
			// readAndDispatch returns false once the queue is empty, which ends the loop without
			// sleeping.
			while (display.readAndDispatch()) {
			}
		}
		// WARNING (2) or ERROR (4) opens the box. OK (0) and INFO (1) are below the threshold, and
		// CANCEL (8), although numerically higher, is excluded explicitly.
		if (finalStatus != null && finalStatus.getSeverity() >= IStatus.WARNING && finalStatus.getSeverity() != IStatus.CANCEL) {
			// showOK is false, but only warnings and errors reach this call anyway.
			ExtendedMessageDialog.openActionStatus(getParentShell(), taskName, finalStatus, false);
		}
	}

	/**
	 * Adds a progress monitor line to the logs area and shows the area.
	 */
	public ProgressMonitorComposite buildInnerProgressMonitor() {
		// logsContent exists only after createDialogArea, so this needs the dialog contents to be
		// created.
		ProgressMonitorComposite pmc = new ProgressMonitorComposite(logsContent, SWT.NONE);
		pmc.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		showLogsView();
		return pmc;
	}

	public void showLogsView() {
		setLogsViewVisible(true);
	}

	public void hideLogsView() {
		setLogsViewVisible(false);
	}

	private void setLogsViewVisible(boolean visible) {
		// Nothing is done before the area is created or after it is disposed.
		if (logsView == null || logsView.isDisposed()) {
			return;
		}
		((GridData) logsView.getLayoutData()).exclude = !visible;
		logsView.setVisible(visible);
		// The scroll minimum follows the content, so a vertical bar appears once the lines exceed
		// the area's height.
		logsView.setMinSize(logsContent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		Shell shell = getShell();
		// Keeps the current width and recomputes the height, so the shell grows or shrinks by the
		// area's height.
		shell.setSize(shell.computeSize(shell.getSize().x, SWT.DEFAULT));
		shell.layout(true, true);
	}

	public <I> MessageDialogAnswer<I> openMessageDialog(int kind, String title, String message, int style, QuestionCustomAreaAbstract<I> customArea) {
		return ExtendedMessageDialog.open(kind, getShell(), title, message, style, customArea);
	}

	/**
	 * The blocked handler is shared by all sessions and set by the workbench, whose blocked dialog
	 * needs a workbench: sessions without one (the /tco window) get none.
	 */
	private static class WorkbenchBlockedHandler implements IDialogBlockedHandler {

		private final IDialogBlockedHandler handler;

		WorkbenchBlockedHandler(IDialogBlockedHandler handler) {
			this.handler = handler;
		}

		/**
		 * Each session has a Workbench instance; only that of a workbench session has a display.
		 */
		private static boolean inWorkbench() {
			return PlatformUI.getWorkbench().getDisplay() != null;
		}

		@Override
		public void clearBlocked() {
			if (inWorkbench()) {
				handler.clearBlocked();
			}
		}

		@Override
		public void showBlocked(Shell parentShell, IProgressMonitor blocking, IStatus blockingStatus, String blockedName) {
			if (inWorkbench()) {
				handler.showBlocked(parentShell, blocking, blockingStatus, blockedName);
			}
		}

		@Override
		public void showBlocked(IProgressMonitor blocking, IStatus blockingStatus, String blockedName) {
			if (inWorkbench()) {
				handler.showBlocked(blocking, blockingStatus, blockedName);
			}
		}
	}

	/**
	 * Monitor of the dialog: setBlocked shows the final state of the task instead of the "blocked"
	 * dialog of JFace.
	 */
	private class DialogMonitor extends ProgressMonitorWrapper {

		DialogMonitor(IProgressMonitor monitor) {
			super(monitor);
		}

		@Override
		public void beginTask(String name, int totalWork) {
			if (name != null && name.length() > 0) {
				taskName = name;
			}
			super.beginTask(name, totalWork);
		}

		@Override
		public void setBlocked(IStatus reason) {
			// Stored before the checks, so run still sees the status when the label is gone.
			finalStatus = reason;
			if (reason == null || subTaskLabel == null || subTaskLabel.isDisposed()) {
				return;
			}
			// WARNING is shown like ERROR; OK and INFO fall to the completed text.
			switch (reason.getSeverity()) {
				case IStatus.ERROR:
				case IStatus.WARNING:
					progressIndicator.showError();
					subTaskLabel.setText("Arrêt sur erreur : " + reason.getMessage());
					break;
				case IStatus.CANCEL:
					progressIndicator.showPaused();
					subTaskLabel.setText("Opération annulée");
					break;
				default:
					subTaskLabel.setText("Opération complétée");
					break;
			}
			// The caller opens the JFace blocked dialog right after this call: close it again. The
			// inner monitors clear the blocked state only before showing their own, so the one of the
			// last secondary task is still open below ours: clear it too.
			subTaskLabel.getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					Dialog.getBlockedHandler().clearBlocked();
					Dialog.getBlockedHandler().clearBlocked();
				}
			});
		}

		@Override
		public void clearBlocked() {
			// Only forgets the status; the wrapped monitor's clearBlocked is not called.
			finalStatus = null;
		}
	}
}
