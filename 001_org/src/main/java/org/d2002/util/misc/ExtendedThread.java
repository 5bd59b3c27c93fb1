/*
 * Wraps a daemon Thread around the abstract run(), with a state readable from any thread. start()
 * and stop() synchronize on the instance. Calling start() again after stop() creates a fresh
 * Thread. A thread that ends sets the state to stopped only if it is still the current one, so it
 * cannot override a newer start.
 */
package org.d2002.util.misc;

import org.d2002.util.Activator;

/**
 * Named worker whose run() may be interrupted: stop() sets the state to stopping, interrupts the
 * thread and waits at most the timeout for it to end. An InterruptedException ending run() goes to
 * interrupted(), any other throwable to interruptedOnException().
 */
public abstract class ExtendedThread
{
	public enum eState
	{
		created, running, stopping, stopped
	}

	private final String name;
	private final int timeout;
	/**
	 * volatile so getState and toString see changes made under the lock by other threads.
	 */
	private volatile eState state = eState.created;
	private Thread thread;

	public ExtendedThread(String name)
	{
		this(name, 1000);
	}

	/**
	 * @param timeout
	 *            milliseconds stop() waits for the thread to end (0 waits without limit)
	 */
	public ExtendedThread(String name, int timeout)
	{
		this.name = name;
		this.timeout = timeout;
	}

	protected abstract void run() throws InterruptedException;

	public eState getState()
	{
		return state;
	}

	public synchronized void start()
	{
		// Only a running state blocks a new start; created, stopping and stopped all start a new
		// Thread.
		if (state == eState.running)
			return;
		state = eState.running;
		thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					ExtendedThread.this.run();
				}
				catch (InterruptedException e)
				{
					interrupted(e);
				}
				catch (Throwable e)
				{
					interruptedOnException(e);
				}
				finally
				{
					synchronized (ExtendedThread.this)
					{
						// A thread left over from an earlier stop must not mark a newer thread's
						// state as stopped.
						if (thread == Thread.currentThread())
							state = eState.stopped;
					}
				}
			}
		}, name);
		// Daemon, so a thread still running does not keep the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	public void stop()
	{
		Thread t;
		synchronized (this)
		{
			t = thread;
			// Nothing to do unless running: a thread never started or already stopping is left
			// alone.
			if (t == null || state != eState.running)
				return;
			state = eState.stopping;
		}
		// Interrupt and join run outside the lock, so the ending thread can enter its synchronized
		// finally block and set stopped.
		t.interrupt();
		// From inside run() there is no join: a thread waiting for itself would block for the
		// whole timeout, or forever with 0.
		if (t != Thread.currentThread())
		{
			try
			{
				t.join(timeout);
			}
			catch (InterruptedException e)
			{
				// Restores the caller's interrupt flag, which the caught exception cleared.
				Thread.currentThread().interrupt();
			}
			if (t.isAlive())
				Activator.logger.warn(String.format("Thread %s still running %d ms after stop", name, timeout));
		}
	}

	/**
	 * run() ended by an interruption, usually requested by stop().
	 */
	protected void interrupted(InterruptedException e)
	{
	}

	/**
	 * run() ended by an exception.
	 */
	protected void interruptedOnException(Throwable e)
	{
		Activator.logger.error("Thread " + name + " ended on exception", e);
	}

	@Override
	public String toString()
	{
		return name + " [" + state + "]";
	}
}
