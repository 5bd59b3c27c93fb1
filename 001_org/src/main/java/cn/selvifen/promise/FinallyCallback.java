/*
 * Marker subtype of Function for steps registered through _finally.
 */
package cn.selvifen.promise;

public interface FinallyCallback<R, P> extends Function<R, P> {
}
