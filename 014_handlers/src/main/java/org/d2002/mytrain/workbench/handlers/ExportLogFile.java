package org.d2002.mytrain.workbench.handlers;

import java.io.File;

import org.d2002.mytrain.core.rwt.DownloadServiceHandler;
import org.d2002.mytrain.workbench.preferences.PreferenceConstants;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler that hands a log file to the RAP client as a browser download; the file path
 * comes from the command parameter.
 */
public class ExportLogFile extends AbstractHandler {

	private static final String PARAMETER_ID = "org.d2002.mytrain.workbench.exportlogfile.filename";

	/**
	 * the command has been executed, so extract the needed information from the application context.
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Called for its check only: it throws ExecutionException when no workbench window is
		// active, so nothing is exported. Checked here, before the progress dialog takes the focus.
		HandlerUtil.getActiveWorkbenchWindowChecked(event);

		LongProcessingHelper.run("Export des données", new ILongProcessingRunnable() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The download work runs on the UI thread through syncExec, since RWT.getClient()
				// needs the UI session context.
				return (IStatus) LongProcessingHelper.syncExec(monitor, new IShellRunnable() {

					@Override
					public Object run(Shell shell) throws Exception {
						// The command must be invoked with this parameter set; if it is absent,
						// get returns null and toString throws.
						String filePath = event.getParameters().get(PARAMETER_ID).toString();
						// The placeholder is replaced with the configured log folder, so a
						// parameter such as "%LOGFOLDER%/app.log" resolves inside that folder.
						filePath = filePath.replace("%LOGFOLDER%", PreferenceConstants.getLogFolder());
                        File file = new File(filePath);

                        // Get the download URL for the file
                        final String url = DownloadServiceHandler.getInstance().getURL(file);
                        System.out.println("Download file " + url);

                        UrlLauncher launcher = RWT.getClient().getService(UrlLauncher.class);
                        launcher.openURL(url);
						return Status.OK_STATUS;
					}
				});
			}
		});

		// The result is always null; the export status is returned inside the long-running job
		// instead.
		return null;
	}
}
