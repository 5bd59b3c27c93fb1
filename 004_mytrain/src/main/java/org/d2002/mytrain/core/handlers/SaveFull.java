/*
 * Runs a full database save through LongProcessingHelper for users in the mytrain-admin role,
 * returning the save's IStatus as the task result.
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

public class SaveFull extends AbstractHandler {
    @Override
    public boolean isEnabled() {
        // Only users in the mytrain-admin role can use this save, while SaveFast checks
        // mytrain-user.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        LongProcessingHelper.run("Sauvegarde intégrale de la base de donnée", new ILongProcessingRunnable() {
            
            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // The first argument is true here and false in SaveFast; that is the only
                // difference between the two save calls.
                IStatus res = ModelManager.getInstance().getResourceManager().save( monitor, true, false);
                return res;
            }
        });

        // Returns null once the save task is handed off.
        return null;
    }

}
