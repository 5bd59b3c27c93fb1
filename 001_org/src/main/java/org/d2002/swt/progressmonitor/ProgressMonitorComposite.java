/*
 * A single-row widget showing a state icon, task name, progress bar and subtask line, plus an
 * inner IProgressMonitorWithBlocking that drives those widgets. The icon moves from waiting to
 * running on the first reported work. setBlocked with a non-null status then shows a final state
 * of done, error or canceled, with the elapsed time. Work reports also scroll an enclosing
 * ScrolledComposite to bring this row into view. Its methods update SWT widgets directly, and SWT
 * requires that to happen on the display thread.
 */
package org.d2002.swt.progressmonitor;

import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.FontHelper;
import org.eclipse.core.runtime.IProgressMonitorWithBlocking;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.internal.WorkbenchImages;
import org.eclipse.wb.swt.ResourceManager;

/**
 * <pre>
 * |-------------------------|
 * |img | Titre del étape    |
 * |    | Message en cours...|
 * |-------------------------|
 * </pre>
 */
public class ProgressMonitorComposite extends Composite
{

 /**
  * Icons for the row states: waiting before any work, running, error, canceled and done.
  */
 public static ImageDescriptor IMG_WAIT = WorkbenchImages.getWorkbenchImageDescriptor("progress/waiting.gif");

 public static ImageDescriptor IMG_TASK = WorkbenchImages.getWorkbenchImageDescriptor("progress/progress_task.gif");

 public static ImageDescriptor IMG_ERROR = WorkbenchImages.getWorkbenchImageDescriptor("progress/errorstate.gif");

 public static ImageDescriptor IMG_CANCEL = ResourceManager.getPluginImageDescriptor("org.d2002.util", "resources/Cancel-2-icon16.png");

 public static ImageDescriptor IMG_DONE = ResourceManager.getPluginImageDescriptor("org.d2002.util", "resources/OKShield-icon16.png");

 /**
  * Shown whenever no task name has been set.
  */
 private static String DEFAULT_TASKNAME = JFaceResources.getString("ProgressMonitorDialog.message");

 /* Widgets */
 private Label lblImage;

 private Label lblTaskName;

 private ProgressIndicator progressIndicator;

 private Label lblSubTask;

 private ProgressMonitor progressMonitor = new ProgressMonitor();

 public ProgressMonitorComposite(Composite parent, int style)
 {
  super(parent, style);
  createContents();
 }

 private void createContents()
 {
  GridLayout gridLayout = new GridLayout(3, false);
  gridLayout.marginHeight = 3;
  gridLayout.verticalSpacing = 0;
  this.setLayout(gridLayout);

  lblImage = new Label(this, SWT.NONE);
  lblImage.setAlignment(SWT.CENTER);
  // The image spans both rows of the first column; the task label, bar and subtask label fill the
  // other cells, and the bar also spans two rows.
  GridData gd_lblImage = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 2);
  gd_lblImage.widthHint = 32;
  lblImage.setLayoutData(gd_lblImage);
  lblImage.setImage(ResourceManager.getImage(IMG_WAIT));

  lblTaskName = new Label(this, SWT.NONE);
  lblTaskName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
  lblTaskName.setText("...");

  progressIndicator = new ProgressIndicator(this);
  GridData gd = new GridData();
  gd.verticalSpan = 2;
  gd.widthHint = 128;
  gd.heightHint = 14;
  gd.horizontalAlignment = SWT.FILL;
  progressIndicator.setLayoutData(gd);
  // The bar starts with a 10-unit determinate task until a real beginTask replaces it.
  progressIndicator.beginTask(10);

  lblSubTask = new Label(this, SWT.NONE);
  lblSubTask.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
  lblSubTask.setText("Opération planifiée");
  FontHelper.modifyFont(lblSubTask, SWT.ITALIC, 10);
 }

 @Override
 protected void checkSubclass()
 {
  // Disable the check that prevents subclassing of SWT components
 }

 public IProgressMonitorWithBlocking getProgressMonitor()
 {
  return progressMonitor;
 }

 @Override
 public void setBackground(Color color)
 {
  // The child labels take the colour too; the progress indicator keeps its own.
  super.setBackground(color);
  lblTaskName.setBackground(color);
  lblSubTask.setBackground(color);
  lblImage.setBackground(color);
 }

 /**
  * Feeds monitor calls into the enclosing widgets, ignoring most calls once the corresponding
  * widget is disposed.
  */
 private class ProgressMonitor implements IProgressMonitorWithBlocking
 {
  // The last task name
  private String task = "";// $NON-NLS-1$

  // The last subtask name
  private String fSubTask = ""; //$NON-NLS-1$

  /**
   * volatile, so a value set on one thread is seen by isCanceled on another.
   */
  private volatile boolean fIsCanceled;

  /**
   * Last status passed to setBlocked; it is non-null while an end state is displayed.
   */
  protected IStatus lockReason = null;

  private boolean notStarted = true;

  /**
   * Set at the first reported work and used as the origin of the duration shown at the end.
   */
  private long startTS = 0L;

  ProgressMonitorComposite getComposite()
  {
   return ProgressMonitorComposite.this;
  }

  /**
   * @see IProgressMonitor#beginTask(String, int)
   */
  @Override
  public void beginTask(String name, int totalWork)
  {
   if (progressIndicator.isDisposed())
   {
    return;
   }
   // A null or empty name keeps the previous task name; if none was ever set, the default text is
   // shown.
   if (name != null && name.length() > 0)
   {
    task = name;
   }
   String text = task;
   if (text.length() <= 0)
   {
    text = DEFAULT_TASKNAME;
   }
   lblTaskName.setText(Dialog.shortenText(text, lblTaskName));
   // UNKNOWN switches the bar to an animation instead of a determinate count.
   if (totalWork == UNKNOWN)
   {
    progressIndicator.beginAnimatedTask();
   }
   else
   {
    progressIndicator.beginTask(totalWork);
   }
  }

  /**
   * @see IProgressMonitor#done()
   */
  @Override
  public void done()
  {
   if (!progressIndicator.isDisposed())
   {
    // Fills the bar to its end before finishing it.
    progressIndicator.sendRemainingWork();
    progressIndicator.done();
   }
  }

  /**
   *@see IProgressMonitor#setTaskName(String)
   */
  @Override
  public void setTaskName(String name)
  {
   // Unlike beginTask, a null name here clears the stored task name, so the default text appears.
   if (name == null)
   {
    task = ""; //$NON-NLS-1$
   }
   else
   {
    task = name;
   }
   String text = task;
   if (text.length() <= 0)
   {
    text = DEFAULT_TASKNAME;
   }
   lblTaskName.setText(Dialog.shortenText(text, lblTaskName));

  }

  /**
   * @see IProgressMonitor#isCanceled()
   */
  @Override
  public boolean isCanceled()
  {
   return fIsCanceled;
  }

  /**
   * @see IProgressMonitor#setCanceled(boolean)
   */
  @Override
  public void setCanceled(boolean canceled)
  {
   fIsCanceled = canceled;
   // Changing the cancel flag also returns any displayed end state to the running look.
   if (lockReason != null)
   {
    clearBlocked();
   }
  }

  /**
   * @see IProgressMonitor#subTask(String)
   */
  @Override
  public void subTask(String name)
  {
   if (lblSubTask.isDisposed())
   {
    return;
   }
   if (name == null)
   {
    fSubTask = ""; //$NON-NLS-1$
   }
   else
   {
    fSubTask = name;
   }
   lblSubTask.setText(Dialog.shortenText(fSubTask, lblSubTask));
  }

  /**
   * @see IProgressMonitor#worked(int)
   */
  @Override
  public void worked(int work)
  {
   internalWorked(work);
  }

  /**
   * @see IProgressMonitor#internalWorked(double)
   */
  @Override
  public void internalWorked(double work)
  {
   // Positionne l'affichage sur le composante courante
   if (getParent().getParent() instanceof ScrolledComposite)
   {
    ((ScrolledComposite) getParent().getParent()).showControl(ProgressMonitorComposite.this);
   }

   // The first reported work records the start time and swaps the waiting icon for the running
   // one; later calls only advance the bar.
   if (!progressIndicator.isDisposed())
   {
    if (notStarted)
    {
     notStarted = false;
     startTS = System.currentTimeMillis();
     lblImage.setImage(ResourceManager.getImage(IMG_TASK));
    }
    progressIndicator.worked(work);
   }
  }

  /**
   * @see IProgressMonitorWithBlocking#clearBlocked()
   */
  @Override
  public void clearBlocked()
  {
   setBlocked(null);
  }

  /**
   * Shows the final state of the operation according to the severity of the given status.
   *
   * @param reason
   *           The status of the operation. If <code>null</code>, the progress
   *           monitor is shown as running again.
   * @see IProgressMonitorWithBlocking#setBlocked(IStatus)
   */
  @Override
  public void setBlocked(IStatus reason)
  {
   // When the shell is gone it returns without storing the reason, so lockReason keeps its
   // previous value.
   if (getShell() == null || getShell().isDisposed())
   {
    return;
   }
   lockReason = reason;

   // A null reason restores the running look and shows the last subtask text again.
   if (lockReason == null)
   {
    progressIndicator.showNormal();
    // reset label text
    subTask(fSubTask);
   }
   else
   {
    // Clear the blocked state of the dialog handler
    Dialog.getBlockedHandler().clearBlocked();

    long elapsed = System.currentTimeMillis() - startTS;
    // Durations under a second are shown in ms and longer ones in whole seconds: 850 gives 850ms
    // and 12345 gives 12s.
    String duration = (elapsed < 1000 ? elapsed + "ms" : (elapsed / 1000) + "s");

    switch (lockReason.getSeverity())
    {
    // Warnings are shown the same way as errors, using the message of the deepest nested status.
    case IStatus.WARNING:
    case IStatus.ERROR:
     progressIndicator.showError();
     progressIndicator.sendRemainingWork();
     lblSubTask.setText(Dialog.shortenText("Arrêt sur erreur : " + ComposedStatus.getDeeperStatus(lockReason).getMessage(), lblSubTask) + " (durée: " + duration + ")");
     lblImage.setImage(ResourceManager.getImage(IMG_ERROR));
     break;
    case IStatus.CANCEL:
     progressIndicator.showPaused();
     progressIndicator.sendRemainingWork();
     lblSubTask.setText("Opération annulée");
     lblImage.setImage(ResourceManager.getImage(IMG_CANCEL));
     break;
    // OK, INFO and any other severity are shown as completed.
    default:
     progressIndicator.showNormal();
     progressIndicator.sendRemainingWork();
     lblSubTask.setText("Opération complétée (durée: " + duration + ")");
     lblImage.setImage(ResourceManager.getImage(IMG_DONE));
     break;
    }
   }
  }

 }

}
