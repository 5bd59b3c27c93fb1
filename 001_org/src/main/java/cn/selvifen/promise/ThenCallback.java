/*
 * Marker subtype of Function for fulfilment handlers; their return value becomes the chain's
 * value.
 */
package cn.selvifen.promise;

public interface ThenCallback<R, P> extends Function<R, P> {
}
