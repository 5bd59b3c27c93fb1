/*
 * Holds the state shared by all steps of one chain: a bounded queue of steps, the current value
 * and error flag, the worker's Future and thread, and a pending flag. Promises reads the pending
 * flag to decide whether a new worker must start. The worker consumes the queue, and the
 * completion handlers write the value and error flag, which the worker reads after each step's
 * semaphore is released. startTimeout arms a timeout timer and a cancellation-polling timer;
 * either one rejects the current step if it fires while a worker is pending, and stopTimeout stops
 * both.
 */
package cn.selvifen.promise;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;

import org.d2002.util.misc.Timeable;
import org.d2002.util.misc.Timer;

class PromiseList {

    /**
     * Milliseconds between checks of the progress monitor for cancellation.
     */
    private static final int CANCELLATION_POOLING_DELAY = 250; // 250ms
    private ArrayBlockingQueue<Promise> promises;
    private Object value;
    /**
     * Set by onReject and cleared by onResolve; steps completed through onFulFill leave it
     * unchanged.
     */
    private Boolean isError = false;
    private Future future = null;
    /**
     * True while a worker drains the queue; it is read and written under the list's monitor in
     * subscribe and nextPromise.
     */
    private AtomicBoolean pending = new AtomicBoolean(false);
    private Thread currentThread = null;
    private Timer timeoutTimer;
    private Timer cancellationTimer;
    private long timeout = Promises.DEFAUT_TIMEOUT;
    /**
     * Set when the timeout fires or cancellation is seen, and reset each time startTimeout runs.
     */
    private boolean timedout = false;
    private String name;
    private IProgressMonitor monitor;
    private Promise currentPromise;

    Thread getCurrentThread() {
        return currentThread;
    }

    void setCurrentThread(Thread currentThread) {
        this.currentThread = currentThread;
    }

    PromiseList(String name) {
        // Capacity of 100 steps; add on a full queue throws IllegalStateException.
        this.promises = new ArrayBlockingQueue<>(100);
        this.name = name;
    }

    ArrayBlockingQueue<Promise> getPromises() {
        return promises;
    }

    void add(Promise promise) {
        if (promise != null)
            this.promises.add(promise);
    }

    public Promise getCurrentPromise() {
        return this.currentPromise;
    }

    public void setCurrentPromise(Promise currentPromise) {
        this.currentPromise = currentPromise;
    }

    Object getValue() {
        return value;
    }

    void setValue(Object value) {
        this.value = value;
    }

    Boolean isError() {
        return isError;
    }

    void setError(Boolean error) {
        isError = error;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    void startTimeout() {
        System.out.printf("Start timeout of %d [%s]\n", this.timeout, this.getName());

        // Checked only with assertions enabled; it requires that the previous run's stopTimeout
        // already cleared the timer.
        assert this.timeoutTimer == null;

        // Process timeout
        this.timedout = false;
        this.timeoutTimer = new Timer(new Timeable() {
            @Override
            public void tick(Timer timer) {
                stopTimeout();
                timedout = true;
                if (isPending()) {
                    System.out.printf("Timeout %d occurred while pending [%s] \n", timeout, getName());
                    // The rejection releases the current step's semaphore so the worker goes on;
                    // if the callback completes the step later, that completion is only logged as
                    // an invalid state.
                    Promises.onReject(currentPromise).execute(new TimeoutException());
                } else {
                    System.out.printf("Timeout %d occurred after completion [%s] \n", timeout, getName());
                }
            }
        }, this.timeout);
        this.timeoutTimer.reset();
        this.timeoutTimer.cont();

        // Process cancellation detection
        this.cancellationTimer = new Timer(new Timeable() {
            @Override
            public void tick(Timer timer) {
                // With no monitor set, the tick does nothing.
                if (monitor != null && monitor.isCanceled()) {
                    stopTimeout();
                    timedout = true;
                    if (isPending()) {
                        System.out.printf("Cancelling %d occurred while pending [%s] \n", timeout, getName());
                        // CancellationException is not a TimeoutException, so get wraps it in
                        // PromiseGetException.
                        Promises.onReject(currentPromise).execute(new CancellationException());
                    } else {
                        System.out.printf("Cancelling %d occurred after completion [%s] \n", timeout, getName());
                    }
                }
            }
        }, CANCELLATION_POOLING_DELAY);
        this.cancellationTimer.reset();
        this.cancellationTimer.cont();
    }

    /**
     * Stop timeout timer
     */
    void stopTimeout() {
        System.out.printf("Stop timeout of %d [%s]\n", this.timeout, this.getName());

        // Null checks make a second call harmless, which happens when a tick stops the timers and
        // the queue later empties.
        if (this.timeoutTimer != null) {
            this.timeoutTimer.stop();
            this.timeoutTimer = null;
        }

        if (this.cancellationTimer != null) {
            this.cancellationTimer.stop();
            this.cancellationTimer = null;
        }
    }

    /**
     * Returns the configured timeout value in milliseconds
     *
     * @return
     */
    long getTimeout() {
        return timeout;
    }

    boolean isTimedout() {
        return this.timedout;
    }

    boolean isTimingdout() {
        if (this.timeoutTimer != null)
            return true;
        return false;
    }


    /**
     * change the timeout value. The timer is updated if currently running
     *
     * @param timeout
     */
    void setTimeout(long timeout) {
        System.out.printf("Change timeout to %d [%s] %s\n", timeout, this.getName(), (this.timeoutTimer == null ? "NOT RUNNING" : "RUNNING"));
        if (this.timeoutTimer != null) {
            this.timeoutTimer.setInterval(timeout);
            this.timeoutTimer.stop();
            // Shifts the remaining time by the change in timeout: with 60000 configured, 10000
            // left and a new value of 90000, 10000 + 90000 - 60000 leaves 40000.
            this.timeoutTimer.setRemainingTime(this.timeoutTimer.getRemainingTime() + timeout - this.timeout);
            this.timeoutTimer.cont();
            System.out.printf("Remining timeout of %d [%s]\n", this.timeoutTimer.getRemainingTime(), this.getName());
        }
        // Assigned last because the adjustment above needs the old value.
        this.timeout = timeout;
    }

    void setProgressMonitor(IProgressMonitor monitor) {
        // Read on every cancellation tick, so a monitor set after startTimeout still takes effect.
        this.monitor = monitor;
    }


    boolean isPending() {
        return pending.get();
    }

    void setPending(boolean pending) {
        this.pending.set(pending);
    }

    Future getFuture() {
        return future;
    }

    void setFuture(Future future) {
        // Replaced each time subscribe starts a worker, so get waits on the latest run.
        this.future = future;
    }


}
