/*
 * Runs one monitored function under a 100-tick sub-monitor and collects its outcome in a status
 * named after the activity. Any throwable becomes an error status through the given logger. The
 * full 100 ticks are reported afterwards whatever the function did.
 */
package org.d2002.swt.monitor;

import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;

public class FunctionMonitor
{

 public static IStatus run(String activityName, final IProgressMonitor monitor, Logger logger, final IMonitoredFunction fct)
 {
  ComposedStatus res = new ComposedStatus(activityName);
  SubMonitor subMonitor = SubMonitor.convert(monitor, 100);

  System.out.println(activityName);
  try
  {
   monitor.subTask(activityName);
   fct.invoke(res, subMonitor);
  }
  catch (Throwable e)
  {
   res.add(logger.createERRORStatus("Exception lors de : " + activityName, e));
  }
  subMonitor.worked(100);

  return res;
 }
}
