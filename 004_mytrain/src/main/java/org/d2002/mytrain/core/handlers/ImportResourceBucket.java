/*
 * Imports external resources for users in the mytrain-admin role without asking for a file. The
 * import runs through LongProcessingHelper with a monitor, the default maximum image size from
 * ExternalResourceHelper and a fixed REPLACE registration policy.
 */
package org.d2002.mytrain.core.handlers;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ERegistrationPolicy;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.RegistrationPolicy;
import org.d2002.mytrain.core.rwt.UserRightsHelper;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public class ImportResourceBucket extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // The handler is enabled only for users in the mytrain-admin role.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        LongProcessingHelper.run("Importation des resources externes", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // No source archive is passed, so importResourceBucket decides where to read from;
                // the policy is always REPLACE and is built from the enum, unlike the archive
                // import, which builds it from the monitor.
                return  ModelManager.getInstance().getResourceManager().getImportExportManager().importResourceBucket(monitor,
                                                         ExternalResourceHelper.DEFAULT_MAXIMAGESIZE,
                                                         new RegistrationPolicy(ERegistrationPolicy.REPLACE));
            }
        });

        // Returns null straight after handing the import to LongProcessingHelper.
        return null;
    }


}
