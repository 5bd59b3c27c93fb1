/*
 * Lets a user in the mytrain-admin role pick a .zip archive holding a resource library and import
 * it as a long-running task. execute asks for the file on the UI thread, warns and returns when
 * none was chosen, and otherwise runs importResourceArchive through LongProcessingHelper. The
 * registration policy is built from the task's monitor inside that run, and the import also gets
 * the default maximum image size from ExternalResourceHelper.
 */
package org.d2002.mytrain.core.handlers;

import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class ImportResourceArchive extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // The handler is enabled only while the current user holds the mytrain-admin role.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Display.getCurrent() is null off the UI thread, so the dialog can only open when execute
        // runs there.
        FileDialogHelper fdh = new FileDialogHelper(Display.getCurrent().getActiveShell());
        
        // Only *.zip files are offered, and archive is final so the runnable below can capture it.
        final File archive = fdh.openFileDialog("Veuillez selectionner l'archive contenant\nla librairie de ressources", new String[] {"*.zip" } );
        
        // A null file means nothing was chosen: the warning is shown and the import never starts.
        if(archive == null) {
            MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Selectionnez l'archive à importer/restorer", "Operation annulée par l'utilisateur");
            return null;
        }
        
        LongProcessingHelper.run("Importation de la librairie de ressources", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // The policy is created inside run from the same monitor the import uses, so each
                // run gets a fresh policy tied to that task.
                RegistrationPolicy policy = new RegistrationPolicy(monitor);
                
                // The returned IStatus is handed straight back as the task result.
                return ModelManager.getInstance().getResourceManager().getImportExportManager().importResourceArchive(monitor, 
                                                                                         archive, 
                                                                                         ExternalResourceHelper.DEFAULT_MAXIMAGESIZE,
                                                                                         policy);
            }
        });


        // Returns null once the task is handed to LongProcessingHelper.
        return null;
    }


}
