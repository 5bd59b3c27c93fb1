/*
 * Broadcasts every progress call to a list of attached monitors, while cancellation is read only
 * from the monitor given to the constructor. That main monitor receives none of the forwarded
 * calls unless it is also attached as a listener. Listeners are attached and removed from within
 * the package and are called in attachment order. A monitor attached twice receives each call
 * twice, and remove drops only one occurrence.
 */
package org.d2002.swt.longprocessing;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IProgressMonitorWithBlocking;
import org.eclipse.core.runtime.IStatus;

public class TieProgressMonitor implements IProgressMonitorWithBlocking
{

 private List<IProgressMonitor> listeners = new ArrayList<>();
 private IProgressMonitor main;

 public TieProgressMonitor(IProgressMonitor monitor)
 {
  main = monitor;
 }

 void addProgressMonitor(IProgressMonitor monitor)
 {
  listeners.add(monitor);
 }

 void removeProgressMonitor(IProgressMonitor monitor)
 {
  listeners.remove(monitor);
 }

 /**
  * @see IProgressMonitor#beginTask(String, int)
  */
 @Override
 public void beginTask(String name, int totalWork)
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.beginTask(name, totalWork);
  }
 }

 /**
  * @see IProgressMonitor#done()
  */
 @Override
 public void done()
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.done();
  }
 }

 /**
  * @see IProgressMonitor#internalWorked(double)
  */
 @Override
 public void internalWorked(double work)
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.internalWorked(work);
  }
 }

 /**
  * @see IProgressMonitor#isCanceled()
  */
 @Override
 public boolean isCanceled()
 {
  // Cancellation comes from main alone; the listeners are never asked.
  return main.isCanceled();
 }

 /**
  * @see IProgressMonitor#setCanceled(boolean)
  */
 @Override
 public void setCanceled(boolean value)
 {
  // The flag reaches the listeners but not main, so isCanceled only changes if main is itself
  // attached.
  for (IProgressMonitor listener : listeners)
  {
   listener.setCanceled(value);
  }
 }

 /**
  * @see IProgressMonitor#setTaskName(String)
  */
 @Override
 public void setTaskName(String name)
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.setTaskName(name);
  }
 }

 /**
  * @see IProgressMonitor#subTask(String)
  */
 @Override
 public void subTask(String name)
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.subTask(name);
  }
 }

 /**
  * @see IProgressMonitor#worked(int)
  */
 @Override
 public void worked(int work)
 {
  for (IProgressMonitor listener : listeners)
  {
   listener.worked(work);
  }
 }

 @Override
 public void setBlocked(IStatus reason)
 {
  // Listeners without blocking support are skipped for both setBlocked and clearBlocked.
  for (IProgressMonitor listener : listeners)
  {
   if (listener instanceof IProgressMonitorWithBlocking)
   {
    ((IProgressMonitorWithBlocking) listener).setBlocked(reason);
   }
  }
 }

 @Override
 public void clearBlocked()
 {
  for (IProgressMonitor listener : listeners)
  {
   if (listener instanceof IProgressMonitorWithBlocking)
   {
    ((IProgressMonitorWithBlocking) listener).clearBlocked();
   }
  }
 }

}
