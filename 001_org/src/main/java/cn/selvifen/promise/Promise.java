/*
 * Represents one step of a chain. The first step holds a resolver, and each step added by then or
 * _finally holds a then, catch or finally callback. All steps share one PromiseList, which queues
 * them and carries the current value and error flag. The worker started by Promises runs each
 * step's callback and then blocks on that step's semaphore until markAsCompleted releases it. get
 * reads the list's shared Future, so every step's get yields the outcome of the whole chain.
 */
package cn.selvifen.promise;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Javascript like Promise class for Java,
 * Includes methods then, catch, finally
 *
 * All promises of a chain are executed one after another by a single worker thread;
 * get() waits for the whole chain to complete.
 */
public class Promise<T> {
    /**
     * Leaves PENDING once, through the completion handlers in Promises; later completions are only
     * logged.
     */
    private PromiseStatus status = PromiseStatus.PENDING;
    private ThenCallback thenCallback;
    private CatchCallback catchCallback;
    private FinallyCallback finallyCallback;
    private ResolverCallback resolver;
    private PromiseList promiseList;
    /**
     * Starts with no permits, so the worker's acquire blocks until markAsCompleted releases one.
     */
    private Semaphore semaphore = new Semaphore(0, false);
    private boolean completed = false;
    private long timeout;

    private Promise(PromiseList promiseList) {
        this.promiseList = promiseList;
        this.promiseList.add(this);
    }

    public Promise(String name, ResolverCallback<T> resolve) {
        this.promiseList = new PromiseList(name);
        this.resolver = resolve;
        this.promiseList.add(this);

        // Starts a worker only if the list is not already pending; otherwise the running worker
        // polls this queued step.
        Promises.subscribe(this);
    }

    public boolean isDone() {
        return this.getPromiseList().getFuture().isDone();
    }

    public boolean isCancelled() {
        return this.getPromiseList().getFuture().isCancelled();
    }

    @SuppressWarnings("unchecked")
    public T get() throws ExecutionException, InterruptedException, TimeoutException {
        Future<T> future = this.getPromiseList().getFuture();
        // Blocks until the worker drains the queue; the result is the chain's last value, which
        // may be a Throwable stored by a rejection.
        Object res = future.get();
        // A timed-out chain stores a TimeoutException as its value, so it is rethrown as is; any
        // other stored Throwable is wrapped in the unchecked PromiseGetException.
        if (res instanceof TimeoutException) {
            throw (TimeoutException) res;
        } else if (res instanceof Throwable) {
            throw new PromiseGetException((Throwable) res);
        }
        return (T) res;
    }

    @SuppressWarnings("unchecked")
    public T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        Future<T> future = this.getPromiseList().getFuture();
        // Unwraps the result as get() does; here the Future itself may also throw TimeoutException
        // when the wait exceeds the limit.
        Object res = future.get(timeout, unit);
        if (res instanceof TimeoutException) {
            throw (TimeoutException) res;
        } else if (res instanceof Throwable) {
            throw new PromiseGetException((Throwable) res);
        }
        return (T) res;
    }

    public Promise<T> timeout(long timeout, TimeUnit unit) {
        // Example: 2 seconds converts to 2000, which the list also applies to a running timer.
        long ms = TimeUnit.MILLISECONDS.convert(timeout, unit);
        this.promiseList.setTimeout(ms);
        this.timeout = ms;
        return this;
    }

    public Promise<T> timeout(long timeout) {
        this.promiseList.setTimeout(timeout);
        this.timeout = timeout;
        return this;
    }

    public Promise<T> progressMonitor(IProgressMonitor monitor) {
        this.promiseList.setProgressMonitor(monitor);
        return this;
    }

    public Promise then(ThenCallback thenCallback, CatchCallback catchCallback) {
        // The step is queued before subscribing, so a running worker polls it; if the worker
        // already finished, subscribe starts a new one from the stored value.
        Promise next = new Promise<>(this.promiseList);
        next.thenCallback = thenCallback;
        next.catchCallback = catchCallback;

        Promises.subscribe(next);

        return next;
    }

    public <TT> Promise<TT> then(ThenCallback<TT, T> onFulfill) {
        // With no catch callback, a rejection passes through this step and keeps its error flag.
        return then(onFulfill, null);
    }

    public <TT> Promise<TT> _catch(CatchCallback<TT, T> onReject) {
        return then(null, onReject);
    }

    public Promise<T> _finally(FinallyCallback finallyCallback) {
        Promise next = new Promise<>(this.promiseList);
        // The finally callback runs on either outcome, and its result is stored without clearing
        // the error flag.
        next.finallyCallback = finallyCallback;

        Promises.subscribe(next);

        return next;
    }

    ResolverCallback getResolver() {
        return resolver;
    }

    PromiseList getPromiseList() {
        return promiseList;
    }

    ThenCallback getThenCallback() {
        return thenCallback;
    }

    CatchCallback getCatchCallback() {
        return catchCallback;
    }

    FinallyCallback getFinallyCallback() {
        return finallyCallback;
    }

    Semaphore getSemaphore() {
        return this.semaphore;
    }

    public PromiseStatus getStatus() {
        return status;
    }

    void setStatus(PromiseStatus status) {
        this.status = status;
    }

    public long getTimeout() {
        return timeout;
    }

    public Promise<T> setName(String name) {
        this.getPromiseList().setName(name);
        return this;
    }

    @Override
    public String toString() {
        return this.getPromiseList().getName();
    }

    public String getType() {
        String res = "";
        // Example: then and catch set gives ",then,catch", and substring(1) drops the leading
        // comma to give "then,catch".
        if (resolver != null) res += ",resolver";
        if (thenCallback != null) res += ",then";
        if (catchCallback != null) res += ",catch";
        if (finallyCallback != null) res += ",finally";
        return res.substring(1);
    }

    /**
     * Called by the completion handlers after the value is stored, so the worker reads the new
     * value once it acquires the permit.
     */
    void markAsCompleted() {
        completed = true;
        semaphore.release();
    }


}
