/*
 * Holder pairing the fulfil and reject handlers that a resolver receives, as public non-final
 * fields.
 */
package cn.selvifen.promise;

public class ResolverCallbackBag<T> {
    public ThenCallback<Object, T> onFulfill;
    public CatchCallback<Object, Throwable> onReject;

    public ResolverCallbackBag(ThenCallback<Object, T> onFulfill, CatchCallback<Object, Throwable> onReject) {
        this.onFulfill = onFulfill;
        this.onReject = onReject;
    }
}
