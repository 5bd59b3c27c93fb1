package cn.selvifen.promise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Promises {

    /**
     * Default chain timeout in milliseconds; public and mutable, and read when each chain is
     * created.
     */
    public static long DEFAUT_TIMEOUT = 60000; // 1 minute

    /**
     * Unbounded cached pool: each running chain holds one thread until its queue is empty.
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();

    public static <T> Promise<T> resolve(final T value) {
        // A Promise is returned unchanged, not wrapped in a new one.
        if (value instanceof Promise) {
            return (Promise<T>) value;
        }
        return new Promise<>("resolve." + value, new ResolverCallback<T>() {
            @Override
            public void execute(ThenCallback<Object, T> onFulfill, CatchCallback<Object, Throwable> onReject) throws Exception {
                onFulfill.execute(value);
            }
        });
    }

    public static <T> Promise<T> reject(final Throwable value) {
        return new Promise<T>("reject." + value, new ResolverCallback<T>() {
            @Override
            public void execute(ThenCallback<Object, T> onFulfill, CatchCallback<Object, Throwable> onReject) throws Exception {
                onReject.execute(value);
            }
        });
    }

    /**
     * Waits synchronously for each promise and resolves with the list of their results;
     * a failure is stored in the list in place of the result.
     *
     * @param promises
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Promise all1(Collection<Promise> promises) {
        // Blocks the calling thread on each future in turn, in collection order.
        List result = new ArrayList<>(promises.size());
        for (Promise promise : promises) {
            try {
                System.out.println("-------- wait for " + promise.toString());
                result.add(promise.getPromiseList().getFuture().get());
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                result.add(e);
            }
        }
        System.out.println("-------- resolve ");
        return resolve(result);
    }

    /**
     * Fulfills when all of the promises fulfill; rejects as soon as one of the promises rejects.
     *
     * @param promises
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Promise all(final Collection<Promise> promises) {
        return all(promises, true);
    }

    /**
     * Fulfills when all of the promises fulfill or collects all rejects.
     * <p>
     * If stopOnException is set, rejects as soon as one of the promises rejects.
     * Otherwise fulfills a list holding, for each promise, either its result or the exception that occurred.
     * The order of the values correspond to the order of promises.
     *
     * @param promises
     * @param stopOnException
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Promise all(Collection<Promise> promises, boolean stopOnException) {
        // The waiting runs on the new promise's worker thread, not on the caller's thread.
        Promise<List> promiseAll = new Promise<>("all." + promises.getClass().getCanonicalName(), (resolve, reject) -> {
            List<Object> result = new ArrayList<>(promises.size());
            for (Promise promise : promises) {
                try {
                    result.add(promise.get());
                } catch (Throwable e) {
                    if (stopOnException) {
                        reject.execute(e);
                        return;
                    } else
                        result.add(e);
                }
            }
            resolve.execute(result);
        });
        return promiseAll;
    }


    /**
     * Fulfills when all of the promises fulfill; rejects as soon as one of the promises rejects.
     *
     * @param promises
     * @return
     */
    @SuppressWarnings({"unchecked"})
    public static Promise all(Promise... promises) {
        return all(Arrays.asList(promises));
    }

    /**
     * Synchronous fulfills or rejects, with the value or reason from that promise.
     * If the array passed to race is empty, the call never returns.
     *
     * @param promises
     * @return
     */
    @SuppressWarnings({"unchecked"})
    public static Promise race(Promise... promises) {
        return race(Arrays.asList(promises));
    }

    /**
     * Synchronous fulfills or rejects, with the value or reason from that promise.
     * If the collection passed to race is empty, the call never returns.
     *
     * @param promises
     * @return
     */
    @SuppressWarnings({"unchecked"})
    public static Promise race(Collection<Promise> promises) {
        // Busy-loops over the futures with no sleep, using a full CPU core until one is done.
        Future future = null;
        while (true) {
            for (Promise promise : promises) {
                future = promise.getPromiseList().getFuture();
                // The first done future in iteration order wins, not the first to finish in time.
                if (future.isDone()) {
                    try {
                        Object object = future.get();
                        if (promise.getPromiseList().isError()) {
                            return Promises.reject((Throwable) object);
                        }
                        return Promises.resolve(object);
                    } catch (InterruptedException | ExecutionException e) {
                        return Promises.reject(e);
                    }
                } else if (future.isCancelled()) {
                    return Promises.reject(null);
                }
            }
        }
    }


    /**
     * The subscribe method registers the promise to the promise engine
     *
     * @param promise
     */
    static void subscribe(Promise promise) {
        System.out.printf("Subscribe promise [%s/%s]\n", promise.getPromiseList().getName(), promise.getType());
        PromiseList promiseList = promise.getPromiseList();
        // If the chain is already pending the worker will poll this step; otherwise a new worker
        // is started.
        synchronized (promiseList) {
            if (!promiseList.isPending()) {
                promiseList.setPending(true);
                Future future = publish(promise);
                promiseList.setFuture(future);
            }
        }
    }

    /**
     * The publish method is called to start the promise handling
     *
     * @param promise
     * @param <T>
     */
    private static <T> Future<T> publish(Promise<T> promise) {
        return executorService.submit(new Callable<T>() {
            Promise currentPromise;

            @Override
            public T call() throws Exception {
                System.out.printf("Process promise [%s/%s]\n", promise.getPromiseList().getName(), promise.getType());

                PromiseList promiseList = promise.getPromiseList();
                promiseList.setCurrentThread(Thread.currentThread());
                Queue<Promise> promiseQueue = promiseList.getPromises();
                // Starts from the value and flag left by an earlier worker run, so steps added
                // later see the last result.
                Object value = promiseList.getValue();
                Boolean isError = promiseList.isError();

                // Start the timeout timer
                promiseList.startTimeout();

                // note that queue element are consumed when read
                while ((currentPromise = nextPromise(promiseList, promiseQueue)) != null) {

                    promiseList.setCurrentPromise(currentPromise);

                    System.out.printf("Prepare promise callback invocation [%s/%s] in state %s (%s), value=%s\\n\n", promiseList.getName(), currentPromise.getType(), currentPromise.getStatus(), isError ? "error" : "fulfill", value == null ? "<NULL>" : value.toString());

                    // Read again because an earlier step or a timer may have changed the stored
                    // state.
                    value = promiseList.getValue();
                    isError = promiseList.isError();

                    ThenCallback thenCallback = currentPromise.getThenCallback();
                    CatchCallback catchCallback = currentPromise.getCatchCallback();
                    FinallyCallback finallyCallback = currentPromise.getFinallyCallback();
                    ResolverCallback resolverCallback = currentPromise.getResolver();

                    try {
                        if (resolverCallback != null) {
                            System.out.printf("    - Invoke RESOLVER callback [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                            // The resolver decides when this step ends; the worker waits on the
                            // semaphore until it calls fulfill or reject.
                            resolverCallback.execute(Promises.onResolve(currentPromise), Promises.onReject(currentPromise));
                        } else {
                            // A plain then step is passed over on error and a catch step on
                            // success; the value and flag pass through.
                            if (!isError && thenCallback != null) {
                                System.out.printf("    - Invoke THEN callback [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                                value = thenCallback.execute(value);
                                Promises.onFulFill(currentPromise).execute(value);
                            } else if (isError && catchCallback != null) {
                                System.out.printf("    - Invoke CATCH callback [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                                value = catchCallback.execute(value);
                                Promises.onResolve(currentPromise).execute(value);
                            } else if (finallyCallback != null) {
                                System.out.printf("    - Invoke FINNALY callback [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                                value = finallyCallback.execute(value);
                                Promises.onFulFill(currentPromise).execute(value);
                            } else {
                                // no callback invoked
                                System.out.printf("    - No callback invoked [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                                // A pass-through step still has to complete, or the worker would
                                // wait on its semaphore forever.
                                Promises.onFulFill(currentPromise).execute(value);
                            }
                        }
                    } catch (Throwable e) {
                        System.out.flush();
                        System.err.printf("    - Reject promise on exception [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                        // A callback that throws rejects the step; if it has already settled, only
                        // a log line is printed.
                        Promises.onReject(currentPromise).execute(e);
                    }


                    // wait for the promise to be terminated, either explicitly or by callbacks
                    System.out.printf("Promise waits for callback completion [%s/%s]\n", promiseList.getName(), currentPromise.getType());
                    // Blocks until the step settles; with a resolver that never calls back, only
                    // the timeout or cancel timer releases it.
                    currentPromise.getSemaphore().acquire();

                    value = currentPromise.getPromiseList().getValue();
                    isError = currentPromise.getPromiseList().isError();
                    System.out.printf("Promise callback completed [%s/%s] in state %s (%s), value=%s\\n\n", promiseList.getName(), currentPromise.getType(), currentPromise.getStatus(), isError ? "error" : "fulfill", value == null ? "<NULL>" : value.toString());

                    // next promise
                }

                System.out.printf("Complete promise : [%s]\n", promiseList.getName());

                return (T) promiseList.getValue();

            }
        });
    }


    private static Promise nextPromise(PromiseList promiseList, Queue<Promise> promiseQueue) {
        synchronized (promiseList) {
            Promise next = promiseQueue.poll();
            if (next == null) {
                // Stopped before pending is cleared, so a timer firing late sees a finished chain
                // and only logs.
                promiseList.stopTimeout();
                promiseList.setPending(false);
            }
            return next;
        }
    }

    /**
     * Unlike onResolve, this does not clear the error flag, so a finally or pass-through step
     * carries a rejection on.
     */
    private static ThenCallback onFulFill(Promise promise) {
        return new ThenCallback() {
            @Override
            public Object execute(Object args) {
                System.out.printf("COMPLETE promise in state %s [%s/%s]\n", promise.getStatus(), promise.getPromiseList().getName(), promise.getType());
                if (promise.getStatus().equals(PromiseStatus.PENDING)) {
                    promise.setStatus(PromiseStatus.FULFILLED);
                    promise.getPromiseList().setValue(args);
                    promise.markAsCompleted();
                } else {
                    System.err.printf(String.format("Invalid promise state : %s [%s]", promise.getStatus(), promise.getPromiseList().getName()));
                }
                return args;
            }
        };
    }

    /**
     * Used for resolvers and catch steps; clears the error flag so an earlier or handled rejection
     * does not carry on.
     */
    private static ThenCallback onResolve(Promise promise) {
        return new ThenCallback() {
            @Override
            public Object execute(Object args) {
                System.out.printf("RESOLVE promise in state %s [%s/%s]\n", promise.getStatus(), promise.getPromiseList().getName(), promise.getType());

                if (promise.getStatus().equals(PromiseStatus.PENDING)) {
                    promise.setStatus(PromiseStatus.FULFILLED);
                    promise.getPromiseList().setValue(args);
                    promise.getPromiseList().setError(false);
                    promise.markAsCompleted();
                } else {
                    System.err.printf(String.format("Invalid promise state : %s [%s]", promise.getStatus(), promise.getPromiseList().getName()));
                }
                return args;
            }
        };
    }

    /**
     * Package-private so the timeout and cancel timers can reject the step that is running.
     */
    static CatchCallback onReject(Promise promise) {
        return new CatchCallback() {
            @Override
            public Object execute(Object args) {
                System.out.printf("REJECT promise in state %s [%s/%s]\n", promise.getStatus(), promise.getPromiseList().getName(), promise.getType());
                if (args instanceof Throwable) {
                    ((Throwable) args).printStackTrace();
                }
                if (promise.getStatus().equals(PromiseStatus.PENDING)) {
                    promise.setStatus(PromiseStatus.REJECTED);
                    promise.getPromiseList().setValue(args);
                    promise.getPromiseList().setError(true);
                    promise.markAsCompleted();
                } else {
                    System.err.printf(String.format("Invalid promise state : %s [%s/%s]", promise.getStatus(), promise.getPromiseList().getName(), promise.getType()));
                }
                return args;
            }
        };
    }
}
