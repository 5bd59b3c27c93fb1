/*
 * One daemon scheduler thread waits out each period, then hands the tick to a daemon pool, so a
 * slow owner never delays other timers. All fields are guarded by the timer's monitor, and
 * owner.tick runs outside it, so the owner can call stop, cont or setRemainingTime from inside
 * tick. A generation counter, bumped by stop and cont, voids ticks already queued. The next period
 * is scheduled only after tick returns.
 */
package org.d2002.util.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Periodic timer with the behaviour of the former sun.misc.Timer: created stopped, cont() starts
 * or resumes it with the remaining time, stop() keeps the remaining time, reset() sets it back to
 * the interval. The owner's tick runs on a pooled thread, never twice at once for one timer.
 */
public class Timer
{
	/**
	 * Shared by every Timer. It only dispatches ticks to the pool and never runs owner code, so
	 * its single thread is never tied up.
	 */
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "Timer");
		t.setDaemon(true);
		return t;
	});

	/**
	 * Daemon threads here and in the scheduler keep pending timers from holding the JVM open at
	 * exit.
	 */
	private static final ExecutorService ticker = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "TimerTick");
		t.setDaemon(true);
		return t;
	});

	private final Timeable owner;
	private long interval;
	private long remainingTime;
	/**
	 * Absolute deadline of the running period, in currentTimeMillis. It is meaningful only while
	 * the timer is not stopped.
	 */
	private long sleepUntil;
	private boolean stopped = true;
	/**
	 * Changed by each stop and cont, so that a tick scheduled before is dropped.
	 */
	private long generation = 0;
	/**
	 * True while owner.tick runs. While it is set, cont only records a deadline and leaves the
	 * scheduling to fire, which keeps ticks of one timer from overlapping.
	 */
	private boolean ticking = false;
	private ScheduledFuture<?> future;

	public Timer(Timeable owner, long interval)
	{
		this.owner = owner;
		this.interval = interval;
		this.remainingTime = interval;
	}

	public synchronized boolean isStopped()
	{
		return stopped;
	}

	public synchronized void stop()
	{
		if (!stopped)
		{
			// Freezes the time left so a later cont resumes the period instead of restarting it.
			// An overdue deadline gives 0.
			remainingTime = Math.max(0, sleepUntil - System.currentTimeMillis());
			stopped = true;
			generation++;
			if (future != null)
			{
				// Passing false leaves a tick already running uninterrupted. Its fire call sees
				// stopped, or a changed generation, and schedules nothing.
				future.cancel(false);
				future = null;
			}
		}
	}

	public synchronized void cont()
	{
		if (stopped)
		{
			stopped = false;
			generation++;
			// During a tick nothing is scheduled here. fire reschedules from this sleepUntil once
			// tick returns, because its generation no longer matches.
			if (ticking)
				sleepUntil = System.currentTimeMillis() + remainingTime;
			else
				schedule(remainingTime);
		}
	}

	public synchronized void reset()
	{
		setRemainingTime(interval);
	}

	public synchronized long getInterval()
	{
		return interval;
	}

	/**
	 * Used from the next period on; the running period keeps its remaining time.
	 */
	public synchronized void setInterval(long interval)
	{
		this.interval = interval;
	}

	public synchronized long getRemainingTime()
	{
		if (!stopped)
			return Math.max(0, sleepUntil - System.currentTimeMillis());
		return remainingTime;
	}

	public synchronized void setRemainingTime(long time)
	{
		if (stopped)
		{
			remainingTime = time;
		}
		else
		{
			// Stopping and continuing cancels the pending future and schedules the new time under
			// a fresh generation.
			stop();
			remainingTime = time;
			cont();
		}
	}

	private void schedule(long delay)
	{
		// Captured at scheduling time. fire compares it with the current generation to tell a
		// stale tick from a live one.
		final long scheduledGeneration = generation;
		sleepUntil = System.currentTimeMillis() + delay;
		future = scheduler.schedule(() -> ticker.execute(() -> fire(scheduledGeneration)), Math.max(0, delay), TimeUnit.MILLISECONDS);
	}

	private void fire(long scheduledGeneration)
	{
		synchronized (this)
		{
			// Stale or stopped ticks return before setting ticking, so they leave no trace.
			if (stopped || generation != scheduledGeneration)
				return;
			ticking = true;
		}
		try
		{
			owner.tick(this);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		synchronized (this)
		{
			ticking = false;
			// When the timer was continued or reset during the tick, its period is scheduled only now.
			if (!stopped && generation == scheduledGeneration)
			{
				remainingTime = interval;
				// The next deadline counts from the previous deadline, not from the end of tick,
				// so periods do not drift. With interval 1000 and a 200 ms tick, the delay is 800.
				// A tick longer than the interval gives a delay of 0, so the next tick fires at
				// once.
				schedule(Math.max(0, sleepUntil + interval - System.currentTimeMillis()));
			}
			else if (!stopped)
			{
				// Continued or reset during the tick: wait out the deadline that cont recorded,
				// rather than a full interval.
				schedule(Math.max(0, sleepUntil - System.currentTimeMillis()));
			}
		}
	}
}
