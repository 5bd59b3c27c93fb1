/*
 * Marker subtype of Function for rejection handlers passed to then or _catch.
 */
package cn.selvifen.promise;

public interface CatchCallback<R, P> extends Function<R, P> {
}
