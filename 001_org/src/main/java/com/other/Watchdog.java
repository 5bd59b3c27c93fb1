/*
 * Runs a daemon thread that calls watchdogException once timeout milliseconds pass without a clear
 * or stop. clear starts the thread on first use and moves the deadline forward; stop wakes the
 * waiting thread so it exits without firing.
 */
package com.other;

public abstract class Watchdog implements Runnable {
	private long timeout = -1;
	private boolean stopped = false;
	private boolean started = false;
	private long deadline = -1;

	public Watchdog(long timeout) {
		if (timeout<1) {
			throw new IllegalArgumentException("timeout less than 1.");
		}
		this.timeout = timeout;
	}

	public synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		stopped = false;
		Thread t = new Thread(this, "WATCHDOG");
		t.setDaemon(true);
		t.start();
	}

	public synchronized void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		notifyAll();
	}

	public void clear() {
		start();
		deadline = System.currentTimeMillis() + timeout;
	}

	@Override
	public synchronized void run() {
		clear();
		long now;
		// The deadline is reread after every wait, so a clear made in the meantime extends the
		// wait instead of firing.
		while (!stopped && deadline>(now=System.currentTimeMillis())) {
			try {
				wait(deadline-now);
			} catch (InterruptedException ie) {}
		}
		if (!stopped) {
			watchdogException();		
		}
	}

	protected abstract void watchdogException();
}
