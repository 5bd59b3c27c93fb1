/*
 * Single-argument callback; base of the then, catch and finally callback types.
 */
package cn.selvifen.promise;

public interface Function<R, P> {
    R execute(P args);
}
