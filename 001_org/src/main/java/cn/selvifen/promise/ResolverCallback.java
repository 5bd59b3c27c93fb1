/*
 * Starting step of a chain; it completes the step through onFulfill or onReject.
 */
package cn.selvifen.promise;

public interface ResolverCallback<T> {
    void execute(ThenCallback<Object, T> onFulfill, CatchCallback<Object, Throwable> onReject) throws Exception;
}
