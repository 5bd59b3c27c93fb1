/*
 * Runs a long task inside a progress dialog over the active shell, first starting an indeterminate
 * task named after the given text. The runnable's status is passed to
 * LongProcessingHelper.completProgressMonitor before done() closes the monitor. If the runnable
 * throws an exception, an error status built from it is passed instead.
 */
package org.d2002.swt.progressmonitor;

import java.lang.reflect.InvocationTargetException;

import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ProgressMonitorHelper
{

 public static void runInProgressMonitor(final String text, final Image image, final ILongProcessingRunnable runnable)
 {
  try
  {
   // Display.getCurrent() returns null off the UI thread, so there the call fails and the outer
   // catch only logs it.
   ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
   dialog.setImage(image);
   dialog.run(true, true, new IRunnableWithProgress()
   {
    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {
     monitor.beginTask(text, IProgressMonitor.UNKNOWN);
     IStatus res = Status.OK_STATUS;
     try
     {
      res = runnable.run(monitor);
     }
     catch (Exception e)
     {
      // An exception becomes an error status, so the monitor is still completed with a result.
      res = Activator.logger.createERRORStatus(e);
     }
     LongProcessingHelper.completProgressMonitor(monitor, res);
     monitor.done();
    }
   });

  }
  catch (Throwable e)
  {
   Activator.logger.error("ProgressMonitorHelper runInProgressMonitor Exception", e);
  }

 }
}
