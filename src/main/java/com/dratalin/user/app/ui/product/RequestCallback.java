package com.dratalin.user.app.ui.product;

import android.app.Activity;

import com.dratalin.user.app.rest.callback.ResultCallback;

/**
 * A ResultCallback for one screen's request: onSuccess receives the data with the code 200, onFail
 * runs when the request failed (ResultObserver has already shown the server's message).
 */
abstract class RequestCallback<T> implements ResultCallback<T> {

    final Activity activity;

    RequestCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(int code, T data);

    public void onFail(int code, String msg) {
    }

    @Override
    public void onSuccess(T entity) {
        onSuccess(200, entity);
    }

    @Override
    public void onComplete() {
        onFail(-1, null);
    }
}
