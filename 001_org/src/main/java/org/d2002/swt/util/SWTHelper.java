/*
 * Collects static helpers for SWT/RAP user interfaces: clearing and laying out composites, a
 * client-side full-screen script, and running code off or on the display thread. The runInsideGUI
 * overloads all end in runInsideGUIIMPL. The widget variants check the widget and use its display,
 * then the delay picks synchronous, queued or timed execution. Each queued job is wrapped in
 * RunnableInsideGUI, which skips it if the display has been disposed by the time it runs. Failures
 * are logged and printed rather than thrown.
 */
package org.d2002.swt.util;

import org.d2002.crossplatform.eclipse.swt.widgets.DisplayHelper;
import org.d2002.util.Activator;
import org.eclipse.rap.rwt.scripting.ClientListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.Workbench;

public class SWTHelper {

    /**
     * Delay codes for runInsideGUI: 0 queues with asyncExec, -1 or any lower value waits with
     * syncExec, and a positive value is a timer delay in milliseconds.
     */
    public static final int DELAY_ASSYNCHRONE = 0;
	public static final int DELAY_SYNCHRONE = -1;
		
	public static void disposeAllChildren(Composite parent){
		for (Control control:parent.getChildren()){
			control.dispose();
		}
	}

	public static GridLayout createNoBorderLayout(int columnCount){
		// true makes all columns equal width; spacing and margins are zeroed so children touch
		// each other and the parent's edges.
		GridLayout layout = new GridLayout(columnCount, true);
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		return layout;
	}	
	
	public static ClientListener buildFullScreenClientListener(){
		String script = "";
	    script += "var handleEvent = function( event ) {\n";
	    script += "    var el = document.documentElement;\n";
	    // Tries the standard and vendor-prefixed full-screen calls on the root element; where none
	    // exists, older Internet Explorer is sent an F11 key through ActiveX.
	    script += "    var rfs = el.requestFullScreen|| el.webkitRequestFullScreen|| el.mozRequestFullScreen|| el.msRequestFullScreen;\n";
	    script += "    if(typeof rfs!='undefined' && rfs){\n";
	    script += "        rfs.call(el);\n";
	    script += "    } else if(typeof window.ActiveXObject!='undefined'){\n";
	    script += "        // for Internet Explorer\n";
	    script += "        var wscript = new ActiveXObject('WScript.Shell');\n";
	    script += "        if (wscript!=null) {\n";
	    script += "            wscript.SendKeys('{F11}');\n";
	    script += "        }\n";
	    script += "    }\n";
	    script += "};\n";
	    System.out.println(script);
	    return new ClientListener(script);
	}
	
	public static void runOutsideGUI(Runnable runnable) {
		// On the display thread the work goes to a new thread so the UI is not held; elsewhere the
		// caller is already outside the GUI, so the work runs in place.
		if (DisplayHelper.isGUIThread()) {
			new Thread(runnable).start();
		} else {
			runnable.run();
		}
	}

	public static void runInsideGUI(int delay,final Display display,Runnable runnable){
		runInsideGUIIMPL(delay,display,runnable);
	}
	
	public static void runInsideGUI(final Display display, final Runnable runnable){
		runInsideGUIIMPL(DELAY_ASSYNCHRONE,display,runnable);		
	}	

	public static void runInsideGUI(int delay,final Widget widget, Runnable runnable){
		runInsideGUIIMPL(delay,widget,runnable);		
	}
	
	public static void runInsideGUI(final Widget widget,final Runnable runnable){
		runInsideGUIIMPL(DELAY_ASSYNCHRONE,widget,runnable);		
	}
	
	private static class RunnableInsideGUI implements Runnable {
		private Runnable runnable;
		private Display display;
		RunnableInsideGUI(Display display, Runnable runnable) {
			this.runnable = runnable;
			this.display=display;
		}
		public void run() {
			// Checked again at run time because the display can be disposed between queueing and
			// execution.
			if (display.isDisposed()) {
				Activator.logger.warn("outOfGUIThreadExec failed as display is disposed after invocation "+display);
				System.out.println("outOfGUIThreadExec failed as display is disposed after invocation "+display);
				return;
			}
			runnable.run();
		}
	}
	
	private static void runInsideGUIIMPL(int delay,final Display display,final Runnable runnable){
		if (display==null){
			Activator.logger.warn("outOfGUIThreadExec>>> failed as display is NULL");
			System.out.println("outOfGUIThreadExec>>> failed as display is NULL");
			return;
		}
		if (display.isDisposed()) {
			Activator.logger.warn("outOfGUIThreadExec>>> failed as display is disposed before invocation "+display);
			System.out.println("outOfGUIThreadExec>>> failed as display is disposed before to invocation"+display);
			return;
		}
		if (delay<=DELAY_SYNCHRONE){
			// Already on the display thread, syncExec is bypassed and the job runs directly.
			if (DisplayHelper.isGUIThread()) {
				new RunnableInsideGUI(display, runnable).run();
			} else {
				display.syncExec(new RunnableInsideGUI(display, runnable));
			}
		}else if (delay==DELAY_ASSYNCHRONE){
			display.asyncExec(new RunnableInsideGUI(display, runnable));
		} else {
			if (DisplayHelper.isGUIThread()) {
				display.timerExec(delay,new RunnableInsideGUI(display, runnable));
			} else {
				// Display.timerExec must be called on the display thread, so from another thread
				// the timer is armed from a queued job, which rechecks disposal first.
				display.asyncExec(new Runnable(){
					@Override
					public void run() {						
						if (display.isDisposed()) {
							Activator.logger.warn("outOfGUIThreadExec>>> failed as display is disposed before invocation "+display);
							System.out.println("outOfGUIThreadExec>>> failed as display is disposed before to invocation"+display);
							return;
						}
						display.timerExec(delay,new RunnableInsideGUI(display, runnable));
					}
				});
			}
		}
	}	
	
	private static void runInsideGUIIMPL(int delay,final Widget widget,final Runnable runnable){
		if (widget==null){
			Activator.logger.warn("outOfGUIThreadExec>>> failed as widget is NULL");
			System.out.println("outOfGUIThreadExec>>> failed as widget is NULL");
			return;
		}
		if (widget.isDisposed()) {
			Activator.logger.warn("outOfGUIThreadExec>>> failed as widget is disposed before invocation "+widget);
			System.out.println("outOfGUIThreadExec>>> failed as widget is disposed before to invocation"+widget);
			return;
		}
		runInsideGUIIMPL(delay,widget.getDisplay(),runnable);
	}
	
	public static IWorkbenchWindow getActiveWorkbenchWindow(){		
		try {
			return Workbench.getInstance().getActiveWorkbenchWindow();
		}catch(Exception e) {
			return null;
		}
	}
}
