/*
 * JFace action that runs its work as a long process. run shows a warning when the action is
 * disabled. Otherwise it calls prerun as a gate, then hands the subclass's run(IProgressMonitor)
 * to LongProcessingHelper.run along with the action text and image. Exceptions thrown inside the
 * work become error statuses instead of propagating.
 */
package org.d2002.swt.longprocessing;

import org.d2002.util.Activator;
import org.d2002.util.misc.InvisibleException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.ResourceManager;

public abstract class LongProcessingAction extends Action implements ILongProcessingRunnable {

	public LongProcessingAction() {
	}

	public LongProcessingAction(String text) {
		super(text);
	}

	public LongProcessingAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	public LongProcessingAction(String text, int style) {
		super(text, style);
	}

	/**
	 * The public entry point passes no callback, so only the action's own work runs.
	 */
	public final void run() {
		run((ILongProcessingRunnable) null);
	}

	private void run(final ILongProcessingRunnable callback) {
		if (!this.isEnabled()) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					getText(), "Execution de l'action non autoris\u00e9e actuellement");
		} else {
			boolean run = false;
			try {
				run = prerun();
			} catch (Exception e) {
				Activator.logger.error(
						"LongProcessingAction prerun exception", e); //$NON-NLS-1$
				// A failing prerun is logged, then rethrown wrapped, which aborts the action
				// before any processing starts.
				throw new InvisibleException(e);
			}
			if (run) {
				try {
					LongProcessingHelper.run(getText(),
							ResourceManager.getImage(getImageDescriptor()),
							new ILongProcessingRunnable() {
								public IStatus run(IProgressMonitor monitor)
										throws Exception {
									IStatus res = null;
									try {
										res = LongProcessingAction.this
												.run(monitor);
									} catch (Exception e) {
										res = Activator.logger.createERRORStatus(
												"LongProcessingAction run exception", //$NON-NLS-1$
												e);
									}
									// When a callback exists, its status replaces the action's
									// status, even if the action failed.
									if (callback != null) {
										try {
											res = callback.run(monitor);
										} catch (Exception e) {
											res = Activator.logger.createERRORStatus(
													"LongProcessingAction callback exception", //$NON-NLS-1$
													e);
										}
									}
									// A null status from the action or the callback is treated as
									// success.
									if (res == null) {
										res = Status.OK_STATUS;
									}
									return res;
								}
							});
				} catch (Exception e) {
					// Failures from LongProcessingHelper.run itself are only logged, never
					// rethrown.
					Activator.logger.error(
							"LongProcessingAction global exception", e); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * By default the action always proceeds; overriding this to return false skips the work
	 * silently.
	 */
	protected boolean prerun() {
		return true;
	}

}
