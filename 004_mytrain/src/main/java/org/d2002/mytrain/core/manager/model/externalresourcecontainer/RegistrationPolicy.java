/*
 * Decides whether registering a resource should replace or reuse, using either a policy fixed at
 * construction or one asked from the user. A fixed policy is returned as is, and with neither a
 * policy nor a monitor the answer is REPLACE. Otherwise a RegistrationPolicyDialog runs through
 * LongProcessingHelper.syncExec, where OK means REPLACE and anything else means REUSE. Ticking its
 * for-all option stores that answer in defaultPolicy, so later calls skip the dialog.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

public class RegistrationPolicy {
	private ERegistrationPolicy defaultPolicy;
	private IProgressMonitor monitor;

	public RegistrationPolicy(ERegistrationPolicy defaultPolicy) {
		this.defaultPolicy = defaultPolicy;
	}

	public RegistrationPolicy(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	public ERegistrationPolicy getRegistrationPolicy(final String intro,
			final String newFileDescription, final String oldFileDescription,
			final String resourceID) {
		if (defaultPolicy != null) {
			return defaultPolicy;
		}
		if (monitor == null) {
			return ERegistrationPolicy.REPLACE;
		}
		try {
			ERegistrationPolicy res = (ERegistrationPolicy) LongProcessingHelper
					.syncExec(monitor, new IShellRunnable() {

						@Override
						public Object run(Shell shell) throws Exception {
							RegistrationPolicyDialog dlg = new RegistrationPolicyDialog(
									shell, intro, newFileDescription,
									oldFileDescription, resourceID);
							if (dlg.open() == Window.OK) {
								if (dlg.getForAll()) {
									defaultPolicy = ERegistrationPolicy.REPLACE;
								}
								return ERegistrationPolicy.REPLACE;
							}
							if (dlg.getForAll()) {
								defaultPolicy = ERegistrationPolicy.REUSE;
							}
							return ERegistrationPolicy.REUSE;
						}
					});
			return res;
		} catch (Exception e) {
			Activator.logger.error("RegistrationPolicyDialog exception", e);
			return ERegistrationPolicy.REUSE;
		}
	}
}
