/*
 * A callback pair that receives a typed result and a completion signal.
 */
package com.dratalin.user.app.rest.callback;

public interface ResultCallback<T> {

    void onSuccess(T entity);

    void onComplete();

}
