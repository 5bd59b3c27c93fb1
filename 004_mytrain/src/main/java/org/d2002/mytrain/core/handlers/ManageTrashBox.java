/*
 * For users in the mytrain-admin role, runs a trash box sweep through LongProcessingHelper and
 * returns the resource manager's status as the task result.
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

public class ManageTrashBox extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // The handler is enabled only while the current user holds the mytrain-admin role.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        LongProcessingHelper.run("Gestion de la corbeille", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // The sweep gets the task's monitor and false as its second argument.
                IStatus res = ModelManager.getInstance().getResourceManager().sweepTrashBox(monitor, false);
                return res;
            }
        });

        // Returns null right after the sweep task is handed off.
        return null;
    }


}
