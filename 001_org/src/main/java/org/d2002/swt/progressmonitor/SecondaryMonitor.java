/*
 * Runs a sub-job inside a main progress monitor. Work reported here advances an optional secondary
 * monitor one-for-one, and advances the main monitor by a share scaled so that totalWork units
 * here equal split units there. Task names go to the secondary monitor when there is one, and are
 * then mirrored as the main monitor's subtask once work has started; without one, they replace the
 * main monitor's task name. Cancellation is read from and written to both monitors. done finishes
 * only the secondary one, leaving the main monitor open for its owner.
 */
package org.d2002.swt.progressmonitor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IProgressMonitorWithBlocking;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.JFaceResources;

public class SecondaryMonitor implements IProgressMonitorWithBlocking{

	private IProgressMonitor mainMonitor=null;
	private IProgressMonitor secondaryMonitor=null;
	private String taskName = JFaceResources.getString("ProgressMonitorDialog.message"); //$NON-NLS-1$
	/**
	 * Number of main-monitor units the whole sub-job is worth.
	 */
	private int split;
	private int totalWork;
	/**
	 * Work reported so far; zero means no work has arrived yet, and that gates when the name is
	 * posted to the main monitor as a subtask.
	 */
	private double internalWork;
	
	public SecondaryMonitor(IProgressMonitor main,int split,String secondaryTaskName, IProgressMonitor secondary){
		super();
		mainMonitor=main;
		secondaryMonitor=secondary;
		this.split=split;
		taskName=secondaryTaskName;
		setTaskName(secondaryTaskName);
	}

	/**
	 * Returns the mainMonitor.
	 * @return IProgressMonitor
	 */
	public IProgressMonitor getMainMonitor() {
		return mainMonitor;
	}
	
	/**
	 * Returns the secondaryMonitor.
	 * @return IProgressMonitor
	 */
	public IProgressMonitor getSecondaryMonitor() {
		return secondaryMonitor;
	}

	@Override
	public void beginTask(String name, int totalWork) {
		if (name!=null && name.length()>0){
			this.taskName=name;
		}
		this.totalWork=totalWork;
		if (secondaryMonitor!=null){
			secondaryMonitor.beginTask(taskName, totalWork);
			if (internalWork>0) {mainMonitor.subTask(taskName);}
		}else{
			mainMonitor.setTaskName(taskName);
		}
	}

	@Override
	public void internalWorked(double work) {
		// On the first report the task name is shown as the main monitor's subtask.
		if (internalWork==0.0){
			mainMonitor.subTask(taskName);
		}
		internalWork+=work;
		// beginTask must run first so totalWork is set; for example split 30, totalWork 100 and
		// work 10 advance the main monitor by 3.0.
		mainMonitor.internalWorked( split * work / totalWork);
		if (secondaryMonitor!=null){
			secondaryMonitor.internalWorked(work);
		}
	}

	@Override
	public void worked(int work) {
		internalWorked(work);
	}
	
	@Override
	public boolean isCanceled() {		
		if (secondaryMonitor!=null){
            return secondaryMonitor.isCanceled() || mainMonitor.isCanceled();
        }else{
            return mainMonitor.isCanceled();
        }
	}

	@Override
	public void setCanceled(boolean value) {
		mainMonitor.setCanceled(value);
        if (secondaryMonitor!=null){
            secondaryMonitor.setCanceled(value);
        }
	}

    @Override
	public void setTaskName(String name) {
        if (name!=null && name.length()>0){
			this.taskName=name;
		}
		taskName=name;
		if (secondaryMonitor!=null){
			secondaryMonitor.setTaskName(name);
            if (internalWork>0) {mainMonitor.subTask(name);}
		}else{
			mainMonitor.setTaskName(name);
		}
	}

	@Override
	public void subTask(String name) {
		if (secondaryMonitor!=null){
			secondaryMonitor.subTask(name);
		}else{
			mainMonitor.subTask(name);
		}
	}

	@Override
	public void setBlocked(IStatus reason) {
		// Blocking is passed on only when the secondary monitor supports it; the main monitor is
		// never told.
		if (secondaryMonitor!=null && secondaryMonitor instanceof IProgressMonitorWithBlocking){
			((IProgressMonitorWithBlocking)secondaryMonitor).setBlocked(reason);
		}
	}

	@Override
	public void clearBlocked() {
		if (secondaryMonitor!=null && secondaryMonitor instanceof IProgressMonitorWithBlocking){
			((IProgressMonitorWithBlocking)secondaryMonitor).clearBlocked();
		}
	}

	@Override
	public void done() {
		if (secondaryMonitor!=null){
			secondaryMonitor.done();
		}
	}
}
