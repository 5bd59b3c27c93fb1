/*
 * Per-plug-in logger. getInstance keeps one Logger per id in a concurrent map. Every logging and
 * status method goes through createStatus and then log. log writes each status to the console and,
 * when the platform runs, to the platform log of the bundle with the same id. Error boxes log
 * first and open a dialog only on a UI thread.
 */
package org.d2002.util.misc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Logger of a plug-in: prints to the console, forwards to the platform log when it runs, and builds
 * the IStatus objects returned by the jobs. One instance per plug-in id.
 */
public class Logger
{
	/**
	 * Shared by all threads; computeIfAbsent creates at most one Logger per id.
	 */
	private static final Map<String, Logger> instances = new ConcurrentHashMap<String, Logger>();

	private final String pluginId;

	/**
	 * debug(level, ...) prints only the levels up to this one: 0 by default.
	 */
	private int debugLevel = 0;

	private Logger(String pluginId)
	{
		this.pluginId = pluginId;
	}

	public static Logger getInstance(String pluginId)
	{
		return instances.computeIfAbsent(pluginId, Logger::new);
	}

	public static void printBundelInformation(BundleContext context)
	{
		Bundle bundle = context.getBundle();
		System.out.println(String.format("Bundle %s %s [%s] started", bundle.getSymbolicName(), bundle.getVersion(), bundle.getLocation()));
	}

	/**
	 * Text of a throwable and of its causes; with the stack, the full stack trace.
	 */
	public static String toString(Throwable e, boolean withStack)
	{
		if (e == null)
			return "";
		if (withStack)
		{
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			return sw.toString();
		}
		StringBuilder sb = new StringBuilder(e.toString());
		// Stops at a throwable that is its own cause. e moves along so each cause is compared with
		// the one before it. A caused by B caused by C gives three lines, the last two starting
		// with "Cause : ".
		for (Throwable cause = e.getCause(); cause != null && cause != e; cause = cause.getCause())
		{
			sb.append(Misc.newline).append("Cause : ").append(cause.toString());
			e = cause;
		}
		return sb.toString();
	}

	/**
	 * Message of the deepest cause that has one, else the class name of the throwable.
	 */
	public static String getLocalizedMessage(Throwable e)
	{
		String msg = null;
		// msg keeps being overwritten, so the deepest non-null message wins: an outer "load
		// failed" caused by "file missing" gives "file missing".
		for (Throwable t = e; t != null; t = (t.getCause() == t ? null : t.getCause()))
		{
			if (t.getLocalizedMessage() != null)
				msg = t.getLocalizedMessage();
		}
		// With no message anywhere the simple class name is used, e.g. NullPointerException; a
		// null throwable gives an empty string.
		return msg != null ? msg : (e == null ? "" : e.getClass().getSimpleName());
	}

	public String toString(Throwable e)
	{
		// Unlike the static toString(e, false), this keeps the full stack trace.
		return toString(e, true);
	}

	public void setDebugLevel(int debugLevel)
	{
		this.debugLevel = debugLevel;
	}

	public void debug(int level, String msg)
	{
		// Only level 0 and below print by default; setDebugLevel raises the limit.
		if (level <= debugLevel)
			System.out.println("[" + pluginId + "] DEBUG" + level + " " + msg);
	}

	public void info(String msg, Object... args)
	{
		log(createStatus(IStatus.INFO, format(msg, args), null));
	}

	public void ok(String msg)
	{
		log(createStatus(IStatus.OK, msg, null));
	}

	/**
	 * warn("text") resolves to this varargs form with no arguments; a Throwable as second argument
	 * picks warn(String, Throwable) instead.
	 */
	public void warn(String msg, Object... args)
	{
		log(createStatus(IStatus.WARNING, format(msg, args), null));
	}

	public void warn(String msg, Throwable e)
	{
		log(createStatus(IStatus.WARNING, msg, e));
	}

	public void warn(Throwable e)
	{
		log(createStatus(IStatus.WARNING, getLocalizedMessage(e), e));
	}

	public void error(Throwable e)
	{
		log(createStatus(IStatus.ERROR, getLocalizedMessage(e), e));
	}

	public void error(String msg)
	{
		log(createStatus(IStatus.ERROR, msg, null));
	}

	public void error(String msg, Throwable e)
	{
		log(createStatus(IStatus.ERROR, msg, e));
	}

	public void error(String msg, Object... args)
	{
		log(createStatus(IStatus.ERROR, format(msg, args), null));
	}

	/**
	 * Prints the status (and its children) and hands it to the platform log when the platform runs.
	 */
	public void log(IStatus status)
	{
		if (status == null)
			return;
		String text = String.format("[%s] %s %s", pluginId, severityName(status.getSeverity()), status.getMessage());
		// WARNING and above, which includes ERROR and CANCEL, goes to standard error with any
		// stack trace; OK and INFO go to standard output.
		if (status.getSeverity() >= IStatus.WARNING)
		{
			System.err.println(text);
			if (status.getException() != null)
				status.getException().printStackTrace();
		}
		else
		{
			System.out.println(text);
		}
		// Children go through this same method, so each is printed and sent to the platform log on
		// its own as well.
		for (IStatus child : status.getChildren())
		{
			log(child);
		}
		// A platform log failure never reaches the caller; the console output above is already
		// written.
		try
		{
			if (Platform.isRunning())
			{
				Bundle bundle = Platform.getBundle(pluginId);
				// Without a bundle of this id the status stays on the console.
				if (bundle != null)
					Platform.getLog(bundle).log(status);
			}
		}
		catch (Throwable e)
		{
			// no platform log outside OSGi
		}
	}

	public IStatus createERRORStatus(Throwable e)
	{
		return createERRORStatus(getLocalizedMessage(e), e, true);
	}

	public IStatus createERRORStatus(String msg)
	{
		return createERRORStatus(msg, null, true);
	}

	public IStatus createERRORStatus(String msg, Throwable e)
	{
		return createERRORStatus(msg, e, true);
	}

	public IStatus createERRORStatus(String msg, Object... args)
	{
		return createERRORStatus(format(msg, args), null, true);
	}

	/**
	 * With log false the status is only built, not logged.
	 */
	public IStatus createERRORStatus(String msg, Throwable e, boolean log)
	{
		// The ERROR variants log by default; the WARNING, INFO, OK and CANCEL builders below only
		// build the status.
		IStatus status = createStatus(IStatus.ERROR, msg, e);
		if (log)
			log(status);
		return status;
	}

	public IStatus createWARNINGStatus(String msg)
	{
		return createStatus(IStatus.WARNING, msg, null);
	}

	public IStatus createWARNINGStatus(String msg, Object... args)
	{
		return createStatus(IStatus.WARNING, format(msg, args), null);
	}

	public IStatus createWARNINGStatus(String msg, Throwable e)
	{
		return createStatus(IStatus.WARNING, msg, e);
	}

	public IStatus createINFOStatus(String msg, Object... args)
	{
		return createStatus(IStatus.INFO, format(msg, args), null);
	}

	public IStatus createOKStatus(String msg, Object... args)
	{
		return createStatus(IStatus.OK, format(msg, args), null);
	}

	public IStatus createCANCELStatus(String msg)
	{
		return createStatus(IStatus.CANCEL, msg, null);
	}

	/**
	 * The causes of the exception become the children of the status, so the dialogs can show them.
	 */
	private IStatus createStatus(int severity, String msg, Throwable e)
	{
		if (msg == null)
			msg = "";
		// One level per cause: e caused by c1 caused by c2 gives MultiStatus(e) holding
		// MultiStatus(c1) holding Status(c2), each with that cause's own message.
		if (e != null && e.getCause() != null && e.getCause() != e)
		{
			MultiStatus status = new MultiStatus(pluginId, severity, msg, e);
			status.add(createStatus(severity, getLocalizedMessage(e.getCause()), e.getCause()));
			return status;
		}
		return new Status(severity, pluginId, msg, e);
	}

	private static String format(String msg, Object... args)
	{
		// Without arguments the message skips String.format, so text containing % is kept as is.
		if (msg == null || args == null || args.length == 0)
			return msg;
		return String.format(msg, args);
	}

	private static String severityName(int severity)
	{
		switch (severity)
		{
			case IStatus.OK:
				return "OK";
			case IStatus.INFO:
				return "INFO";
			case IStatus.WARNING:
				return "WARNING";
			case IStatus.ERROR:
				return "ERROR";
			case IStatus.CANCEL:
				return "CANCEL";
			default:
				// Any other value, such as combined severity bits, prints as STATUS followed by
				// the number.
				return "STATUS" + severity;
		}
	}

	public void openErrorBox(Throwable e)
	{
		openErrorBox(getLocalizedMessage(e), e);
	}

	public void openErrorBox(String msg)
	{
		openErrorBox(msg, (Throwable) null);
	}

	public void openErrorBox(String msg, Exception e)
	{
		// The cast sends the call to the Throwable form; without it the call would resolve back to
		// this same method.
		openErrorBox(msg, (Throwable) e);
	}

	/**
	 * Logs the error and shows it in a box when called from a UI thread; from another thread the
	 * error is only logged.
	 */
	public void openErrorBox(String msg, Throwable e)
	{
		// Always logged first, even when no dialog can be shown.
		error(msg, e);
		// getCurrent is null off a UI thread, so background threads only log.
		Display display = Display.getCurrent();
		if (display != null && !display.isDisposed())
		{
			Shell shell = display.getActiveShell();
			// The dialog shows the message and the short cause chain without stack; the active
			// shell is null when no shell of the display is active.
			MessageDialog.openError(shell, "Erreur", e == null ? msg : msg + Misc.newline + toString(e, false));
		}
	}
}
