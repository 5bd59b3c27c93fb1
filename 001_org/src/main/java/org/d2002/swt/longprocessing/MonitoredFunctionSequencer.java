/*
 * Runs a weighted sequence of monitored functions against one progress monitor. If the result is
 * not OK and error steps were registered, it then runs those error steps in reverse order under a
 * new SubMonitor built on the monitor returned by LongProcessingHelper.getRootProgressMonitor.
 * Steps are registered first with the add methods. run then divides 1000 ticks among them by
 * weight and stops invoking steps once the shared ComposedStatus is no longer OK. Secondary steps
 * get a monitor from LongProcessingHelper rather than a split of the parent, and that monitor is
 * completed with a status when they finish or are skipped. internalState records the phase and
 * refuses late registrations.
 */
package org.d2002.swt.longprocessing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.d2002.swt.monitor.IMonitoredFunction;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.Activator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public class MonitoredFunctionSequencer
{
 // Liste de l'ensemble des étapes
 private List<MonitoredStep> stepList;
 /**
  * Error steps run only when the main steps end with a non-OK status and at least one error step
  * exists.
  */
 private List<MonitoredStep> errorStepList;

 /* Process monitor */

 private IProgressMonitor rootMonitor;

 /**
  * Phases are 0 before run, 1 while the main steps run, 2 while the error steps run and 3 after
  * run; the add methods compare against these values.
  */
 private int internalState = 0;

 public MonitoredFunctionSequencer(IProgressMonitor progressMonitor)
 {
  this.rootMonitor = progressMonitor;
  stepList = new ArrayList<>();
  errorStepList = new ArrayList<>();
 }

 public void addStep(double weight, String name, IMonitoredFunction function)
 {
  if (internalState > 0)
  {
   throw new Error("MonitoredFunctionSequencer.addStep cannot be invoked once run is invoked");
  }
  stepList.add(new MonitoredStep(false, weight, name, function));
 }

 public void addSecondaryStep(double weight, String name, IMonitoredFunction function)
 {
  if (internalState > 0)
  {
   throw new Error("MonitoredFunctionSequencer.addSecondaryStep cannot be invoked once run is invoked");
  }
  stepList.add(new MonitoredStep(true, weight, name, function));
 }

 /**
  * Error steps are accepted until the error phase starts at state 2, so a running main step can
  * still register its own error step.
  */
 public void addErrorStep(double weight, String name, IMonitoredFunction function)
 {
  if (internalState > 1)
  {
   throw new Error("MonitoredFunctionSequencer.addErrorStep cannot be invoked once run is invoked");
  }
  errorStepList.add(new MonitoredStep(false, weight, name, function));
 }

 public void addSecondaryErrorStep(double weight, String name, IMonitoredFunction function)
 {
  if (internalState > 1)
  {
   throw new Error("MonitoredFunctionSequencer.addSecondaryErrorStep cannot be invoked once run is invoked");
  }
  errorStepList.add(new MonitoredStep(true, weight, name, function));
 }

 public IStatus run(final String taskName, String errorTask)
 {
  ComposedStatus res = new ComposedStatus(taskName);

  // The 1000 ticks are later shared among the steps in proportion to their weights by runSteps.
  SubMonitor monitor = SubMonitor.convert(rootMonitor, taskName, 1000);

  // A null or empty errorTask falls back to the task name followed by a cancellation suffix.
  if (errorTask == null || errorTask.length() == 0)
  {
   errorTask = taskName + " (Annulation sur erreur)";
  }

  /*
   * Execution de la liste des étapes
   */

  internalState = 1;

  runSteps(stepList, res, monitor);

  /*
   * Si l'exécution s'est interrompue et qu'il reste des étapes d'auto correction
   */

  if (!res.isOK() && errorStepList.size() > 0)
  {
   internalState = 2;

   // on complète le monitor en cours d'affichage
   LongProcessingHelper.completProgressMonitor(rootMonitor, res);

   // On récupère le rootMonitor qui est le seul à pouvoir modifier l'image
   rootMonitor = LongProcessingHelper.getRootProgressMonitor(rootMonitor);

   // Mise à jour du monitor en cours
   LongProcessingHelper.completProgressMonitor(rootMonitor, res);
   LongProcessingHelper.setProgressMonitorImage(rootMonitor, LongProcessingHelper.DEFAULT_IMAGE);
   rootMonitor.setTaskName(errorTask);
   monitor = SubMonitor.convert(rootMonitor, errorTask, 1000);

   ComposedStatus errRes = new ComposedStatus(errorTask);
   // Reversing the list in place makes the error step registered last run first.
   Collections.reverse(errorStepList);
   runSteps(errorStepList, errRes, monitor);
   // The error phase result is nested under the main result, so the returned status carries both.
   res.add(errRes);
  }

  internalState = 3;

  return res;
 }

 /**
  * Sums the weights, gives each step its share of the 1000 ticks as a 100-tick monitor, then
  * invokes the steps in list order while res stays OK.
  */
 private void runSteps(List<MonitoredStep> list, ComposedStatus res, SubMonitor monitor)
 {
  /*
   * Calcul du total des poids
   */

  double weight = 0;
  for (MonitoredStep step : list)
  {
   weight += step.weight;
  }
  // Weights 1 and 3 give splitUnit 250, so the splits are 250 and 750; weights 1, 1, 1 give 333
  // each, and truncation leaves 1 tick unassigned.
  double splitUnit = 1000 / weight;

  /*
   * Définition de la taille des monitors de chaque étape
   */

  for (MonitoredStep step : list)
  {
   // All step monitors are created before any step runs, so each step's share of the bar is fixed
   // up front.
   int split = (int) (splitUnit * step.weight);
   if (step.secondary)
   {
    step.monitor = SubMonitor.convert(LongProcessingHelper.createSecondaryProgressMonitor(monitor, split, step.name), step.name, 100);
   }
   else
   {
    step.monitor = SubMonitor.convert(monitor.split(split), step.name, 100);
   }
  }

  for (MonitoredStep step : list)
  {
   // Once res is not OK, each remaining step is skipped; secondary monitors are closed as canceled
   // and main-step monitors are left untouched.
   if (!res.isOK())
   {
    if (step.secondary)
    {
     LongProcessingHelper.completProgressMonitor(step.monitor, Status.CANCEL_STATUS);
    }
   }
   else
   {
    step.monitor.subTask("Opération en cours");
    try
    {
     step.function.invoke(res, step.monitor);
    }
    catch (Throwable e)
    {
     // Any throwable, Errors included, becomes an error status in res, and the isOK check on the
     // next pass decides whether later steps run.
     res.add(Activator.logger.createERRORStatus("Exception : " + step.name, e));
    }

    // on complète le monitor en cours d'affichage
    step.monitor.worked(100);
    // worked(100) fills the step's monitor whatever the function reported; secondary monitors are
    // also finished with the overall status so far.
    if (step.secondary)
    {
     LongProcessingHelper.completProgressMonitor(step.monitor, res);
    }
   }
  }

 }

 /**
  * The monitor field is null until runSteps assigns it, just before the steps are invoked.
  */
 private class MonitoredStep
 {
  double weight;

  IMonitoredFunction function;

  String name;

  boolean secondary;

  SubMonitor monitor;

  MonitoredStep(boolean secondary, double weight, String name, IMonitoredFunction function)
  {
   this.secondary = secondary;
   this.weight = weight;
   this.name = name;
   this.function = function;
  }
 }

}
