/*
 * Unchecked wrapper thrown by Promise.get for a Throwable stored as the chain's result.
 */
package cn.selvifen.promise;

public class PromiseGetException extends RuntimeException {

    public PromiseGetException(){
        super();
    }

    public PromiseGetException(Throwable cause){
        super(cause);
    }
}
