/*
 * Adapts an Rx Subscriber to ResultCallback. Each emitted item goes to onSuccess, while an error
 * is logged, optionally shown as a toast, and reported through onComplete. onCompleted does
 * nothing, so onComplete is never called for a stream that succeeds.
 */
package com.dratalin.user.app.rest.callback;

import android.text.TextUtils;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.ToastUtils;

import rx.Subscriber;

/**
 * 把请求结果交给ResultCallback: 成功时onSuccess, 失败时提示错误信息后onComplete
 */
public class ResultObserver<T> extends Subscriber<T> {
    private final ResultCallback<T> callback;
    /**
     * 失败时是否提示错误信息
     */
    private final boolean showError;

    public ResultObserver(ResultCallback<T> callback) {
        this(callback, true);
    }

    public ResultObserver(ResultCallback<T> callback, boolean showError) {
        this.callback = callback;
        this.showError = showError;
    }

    /**
     * code只标明调用方, 处理方式与单参数构造相同
     */
    public ResultObserver(ResultCallback<T> callback, int code) {
        this(callback, true);
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("request failed: " + e);
        // The toast uses the application context, and an error without a message is only logged.
        if (showError && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showToast(HXXCApplication.getInstance(), e.getMessage());
        }
        if (callback != null) {
            // On failure, onComplete is the only signal the caller gets; a null callback skips it.
            callback.onComplete();
        }
    }

    @Override
    public void onCompleted() {
    }
}
