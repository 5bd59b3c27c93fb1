/*
 * Builds a tree of statuses whose own severity rises with the children added, and renders it for
 * display. When a child is at least as severe as the current status, its exception, plugin and
 * code are copied up before MultiStatus.add merges the severity. getDeeperStatus walks the tree to
 * find the most severe descendant, which getMessage quotes in brackets and toString prints as an
 * indented tree. reset restores the severity given at construction.
 */
package org.d2002.swt.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class ComposedStatus extends MultiStatus{

	/**
	 * @param status <code>IStatus</code> object
	 * @return return the deeper <code>IStatus</code> object that matches the maximum severity of its parent 
	 */
	public static IStatus getDeeperStatus(IStatus status){
		// Recurses first, so each child is replaced by its own most severe descendant, and the >=
		// test lets later ties win; for example, leaf children WARNING then ERROR yield the ERROR
		// child. A plain status starts from 0, so any child qualifies.
		IStatus res =status;		
		int severity = 0;
		if (status instanceof ComposedStatus){
			severity=((ComposedStatus)status).originalSeverity;			
		}	
		for (IStatus child:status.getChildren()){
			child=getDeeperStatus(child);
			if (child.getSeverity()>=severity) {
				severity=child.getSeverity();
				res=child;
			}
		}	
		return res;
	}
	
	/**
	 * Severity given at construction, used by reset and as the starting threshold in
	 * getDeeperStatus.
	 */
	private int originalSeverity;
	
	public ComposedStatus(String message){
		this(0,message);
		originalSeverity=getSeverity();
	}
	
	public ComposedStatus(String format,Object... formatParams){
		this(0,String.format(format,formatParams));
		originalSeverity=getSeverity();
	}
	
	public ComposedStatus(int severity,String message){
		super(Status.OK_STATUS.getPlugin(),Status.OK_STATUS.getCode(),message,null);	
		setSeverity(severity);
		originalSeverity=getSeverity();
	}
	
	public ComposedStatus(int severity,String format,Object... formatParams){
		this(severity,String.format(format,formatParams));		
		originalSeverity=getSeverity();
	}

    public void reset(){
        setSeverity(originalSeverity);
    }

	public void add(IStatus status) {
		if(status==null){return;}
		if (status.getSeverity()>=getSeverity()){
      		setException(status.getException());
      		setPlugin(status.getPlugin());
      		setCode(status.getCode());
    	}		
		super.add(status);
	}
	
	public boolean isOK(){
		// Severity 1 is IStatus.INFO, so an info-only composite also counts as OK.
		if (super.isOK() || getSeverity()==1) {
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public String toString() {
		return toString(0,this);
	}

	private String toString(int indent,IStatus status) {
		StringBuffer buffer = new StringBuffer();
		// Three spaces per level come before " - "; indent 2 gives the pattern %6s, i.e. six
		// spaces.
		if (indent!=0) {buffer.append(String.format("%"+(indent*3)+"s - ",""));}
		buffer.append(toString(status)+"\n");
		for (IStatus child:status.getChildren()){
			buffer.append(toString(indent+1,child));
		}
		return buffer.toString();
	}
	
	private String toString(IStatus status){
		String severity=String.format("[%d]",status.getSeverity());
		switch (status.getSeverity()){
		case IStatus.OK:
			severity="[ ]";
			break;
		case IStatus.INFO:
			severity="[I]";
			break;
		case IStatus.WARNING:
			severity="[W]";
			break;
		case IStatus.ERROR:
			severity="[E]";
			break;
		case IStatus.CANCEL:
			severity="[C]";
			break;
		}
		if (status.getException()!=null)
			return String.format("%s %s : %s (%d %s)",severity,status.getMessage(),status.getException().getLocalizedMessage(),status.getCode(),status.getPlugin()); 			
		return String.format("%s %s (%d %s)",severity,status.getMessage(),status.getCode(),status.getPlugin());		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.MultiStatus#getMessage()
	 */
	public String getMessage() {
		IStatus deeper = ComposedStatus.getDeeperStatus(this);
		if (!deeper.equals(this) && getSeverity()>IStatus.INFO)
			return super.getMessage().replace("%c", ""+getChildren().length)+" ("+deeper.getMessage()+")";
		else
			return super.getMessage().replace("%c", ""+getChildren().length);
	};
}
