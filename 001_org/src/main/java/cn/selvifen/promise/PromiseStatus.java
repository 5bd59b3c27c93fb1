/*
 * Three states a promise can be in: pending, fulfilled or rejected.
 */
package cn.selvifen.promise;

public enum PromiseStatus {
    PENDING,
    FULFILLED,
    REJECTED
}
