/*
 * Shows time-based progress for work that reports none itself. A background thread started by the
 * constructor sleeps duration/count per step, advancing one tick and the shown percentage each
 * time, until the loop ends or completed() stops it.
 */
package org.d2002.swt.monitor;

import org.d2002.util.misc.Misc;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class TickMonitor
{
 private int count;

 private int worked;

 private Thread thread;

 private SubMonitor monitor;

 private int total;

 private long tick;

 private String subTask;

 public TickMonitor(IProgressMonitor progressMonitor, String subTaskName, long duration, int count)
 {
  monitor = SubMonitor.convert(progressMonitor, count);
  // count must be positive or these divisions throw; duration 5000 with count 4 gives 1250 ms
  // steps showing 00%, 25%, 50%, 75%, then 100%.
  tick = duration / count;
  worked = 100 / count;
  this.count = count;
  this.subTask = subTaskName;

  thread = new Thread(new Runnable()
  {

   @Override
   public void run()
   {
    // The field is read on each pass so that completed() can stop the loop
    for (int i = 0; i < TickMonitor.this.count; i++)
    {
     monitor.subTask(subTask + " -  " + String.format("%02d", total) + "%");
     Misc.waitTimeout(tick);
     monitor.worked(1);
     total += worked;
    }

    total = 100;
    monitor.subTask(subTask + " - 100%");
    monitor.worked(100);

   }

  });

  thread.start();

 }

 public void subTask(String subTaskName)
 {
  this.subTask = subTaskName;
  monitor.subTask(subTask + " -  " + String.format("%02d", total) + "%");
 }

 public void completed()
 {
  try
  {
   monitor.worked(100);
   // Zeroing count ends the loop at its next check; join then waits for the current sleep and the
   // final 100% update to finish.
   count = 0;
   thread.join();
  }
  catch (ThreadDeath death)
  {
   // Do nothing
  }
  catch (Throwable e)
  {
   Activator.logger.error("[TickMonitor] Erreur lors de la complétion", e);
  }
 }
}
