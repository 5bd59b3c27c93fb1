/*
 * Subclasses fire events by passing a method name and arguments to notifyEvent. That method copies
 * the listener list under the lock, then finds a matching public method on each listener by
 * reflection and calls it outside the lock. The listener list is created lazily by getListeners,
 * because a transient field comes back null after deserialization. Adding is idempotent: a
 * listener already present, by equals, is not added again, so it never receives an event twice.
 */
package org.d2002.util.misc;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.d2002.util.Activator;

/**
 * Keeps a list of listeners and delivers events to them by the name of the listener method. The
 * notifier can be serialized (persisted): its listeners are transient and not saved with it.
 */
public abstract class PersistentEventNotifier<L> implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Always reach this through getListeners, never directly, since it is null until first use and
	 * again after the notifier is deserialized.
	 */
	private transient List<L> listeners;

	protected PersistentEventNotifier()
	{
		super();
	}

	private synchronized List<L> getListeners()
	{
		if (listeners == null)
			listeners = new ArrayList<L>();
		return listeners;
	}

	public synchronized void addListener(L listener)
	{
		if (!getListeners().contains(listener))
			getListeners().add(listener);
	}

	public synchronized void addListener(int index, L listener)
	{
		if (!getListeners().contains(listener))
			getListeners().add(index, listener);
	}

	public synchronized void removeListener(L listener)
	{
		getListeners().remove(listener);
	}

	public synchronized void removeAllListeners()
	{
		getListeners().clear();
	}

	/**
	 * Calls the method of that name on each listener, in the order they were added, with the given
	 * arguments. Listeners added or removed by a listener take effect from the next event; an
	 * exception thrown by a listener is logged and does not stop the others.
	 */
	protected void notifyEvent(String listenerMethodName, Object... args)
	{
		List<L> snapshot;
		synchronized (this)
		{
			// Copying under the lock and iterating the copy unlocked means a listener may add or
			// remove listeners, or fire another event, without a ConcurrentModificationException
			// or a deadlock on this monitor.
			snapshot = new ArrayList<L>(getListeners());
		}
		for (L listener : snapshot)
		{
			// The lookup runs on every call for every listener, so listeners of different classes
			// can each supply their own method of that name.
			Method method = findMethod(listener.getClass(), listenerMethodName, args);
			if (method == null)
			{
				Activator.logger.warn(String.format("No method %s(%d args) on listener %s", listenerMethodName, args.length, listener));
				continue;
			}
			try
			{
				method.invoke(listener, args);
			}
			catch (InvocationTargetException e)
			{
				// Reflection wraps what the listener threw; logging the cause shows the listener's
				// own stack trace rather than the reflection wrapper.
				Activator.logger.error("Exception in listener " + listener + "." + listenerMethodName, e.getCause());
			}
			catch (Exception e)
			{
				Activator.logger.error("Unable to call listener " + listener + "." + listenerMethodName, e);
			}
		}
	}

	private static Method findMethod(Class<?> clazz, String name, Object[] args)
	{
		// getMethods lists only public methods, inherited ones included, and the first one whose
		// name and arguments fit wins, so overloads that both accept the arguments are picked in
		// whatever order the JVM reports them.
		for (Method method : clazz.getMethods())
		{
			if (method.getName().equals(name) && accepts(method.getParameterTypes(), args))
			{
				// Needed when the listener's class is not public, for example an anonymous class:
				// invoking its public method through reflection would otherwise throw
				// IllegalAccessException.
				method.setAccessible(true);
				return method;
			}
		}
		return null;
	}

	private static boolean accepts(Class<?>[] types, Object[] args)
	{
		// Varargs methods get no special handling; the argument count must equal the parameter
		// count exactly.
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
		{
			// A null argument fits any reference parameter but no primitive one. A non-null
			// argument must be an instance of what Classes.getPrimitiveClass returns for the
			// parameter type.
			if (args[i] == null)
			{
				if (types[i].isPrimitive())
					return false;
			}
			else if (!Classes.getPrimitiveClass(types[i]).isInstance(args[i]))
			{
				return false;
			}
		}
		return true;
	}
}
