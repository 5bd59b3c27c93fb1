/*
 * Runs a quick database save through LongProcessingHelper; unlike the other handlers here it is
 * enabled for the mytrain-user role, not mytrain-admin.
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

public class SaveFast extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // Enablement checks mytrain-user, so users without the admin role can still use this save.
        return UserRightsHelper.isUserInRole("mytrain-user");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        LongProcessingHelper.run("Sauvegarde rapide de la base de donnée", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // Both flags are false; SaveFull makes the same call with the first flag set to
                // true.
                IStatus res = ModelManager.getInstance().getResourceManager().save(monitor, false, false);
                return res;
            }
        });

        // Returns null as soon as the save task is handed off.
        return null;
    }

}
