/*
 * Command handler that, for users in the mytrain-admin role, runs a database export through
 * LongProcessingHelper with a progress monitor.
 */
package org.d2002.mytrain.core.handlers;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.UserRightsHelper;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public class ExportDatabase extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // The handler is enabled only while the current user holds the mytrain-admin role.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        LongProcessingHelper.run("Export des données", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // The export gets the task's own monitor, so it can report progress through it.
                IStatus res = ModelManager.getInstance().getResourceManager().getImportExportManager().exportDatabase(
                                monitor, false);
                return res;
            }
        });

        // Returns null straight after handing the task to LongProcessingHelper; the IStatus from
        // the export goes back to that helper, not to the command caller.
        return null;
    }


}
