/*
 * Lets a user in the mytrain-admin role pick a .zip archive and restore the database from it.
 * execute asks for the file first, shows a warning and stops when none was chosen, then passes the
 * archive to the import/export manager inside a LongProcessingHelper task that reports progress
 * through its monitor.
 */
package org.d2002.mytrain.core.handlers;

import java.io.File;

import org.d2002.crossplatform.eclipse.swt.widgets.FileDialogHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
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

public class ImportDatabase extends AbstractHandler {

    @Override
    public boolean isEnabled() {
        // The handler is enabled only for users in the mytrain-admin role.
        return UserRightsHelper.isUserInRole("mytrain-admin");
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Display.getCurrent() returns null off the UI thread, so execute must run on the UI
        // thread to get the active shell.
        FileDialogHelper fdh = new FileDialogHelper(Display.getCurrent().getActiveShell());
        
        // The filter offers only *.zip files; archive is final so the anonymous runnable below can
        // capture it.
        final File archive = fdh.openFileDialog("Veuillez selectionner l'archive contenant\nles données à restorer sur votre Cube", new String[] {"*.zip" } );
        
        // A null result is treated as a cancelled choice: the user is warned and no import task is
        // started.
        if(archive == null) {
            MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Selectionnez l'archive à importer/restorer", "Operation annulée par l'utilisateur");
            return null;
        }
        // Writes the chosen path to standard output before the import starts.
        System.out.println("Archive has been uploaded at " + archive);
        

        LongProcessingHelper.run("Import/Restoration des données", new ILongProcessingRunnable() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
                // The task's monitor and the chosen archive go to importDatabase, whose IStatus
                // becomes the task result.
                IStatus res = ModelManager.getInstance().getResourceManager().getImportExportManager().importDatabase(monitor,
                                archive,
                                false);
                return res;
            }
        });

        // Returns null as soon as the task is handed off.
        return null;
    }


}
