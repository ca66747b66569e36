/*
 * Turns a BaseResult into an Observable, for use with flatMap. A successful result emits its data;
 * otherwise it emits an error carrying the server message. Error code "-2" also triggers a
 * kick-out through KickOutThrottle before the error is emitted.
 */
package com.dratalin.user.app.rest.callback;

import rx.Observable;
import rx.functions.Func1;

import com.dratalin.user.app.Event.KICKOUTEvent;
import com.dratalin.user.app.bean.BaseResult;
import com.dratalin.user.app.chat.KickOutThrottle;

public class ResultMapper<T> implements Func1<BaseResult<T>, Observable<T>> {

    @Override
    public Observable<T> call(BaseResult<T> result) {
        return toObservable(result);
    }

    public Observable<T> toObservable(BaseResult<T> response) {
        // Only the success flag is checked first, so an error code on a successful result is
        // ignored.
        if (response.getSuccess()) {
            return Observable.just(response.getData());
        } else {
            // -2：账号已在其它设备上登录
            if (response.getErrorCode() != null && response.getErrorCode().equals("-2")) {
                // The null check comes before equals, and only the exact string "-2" matches. The
                // kick-out is fired as a side effect on each such result, and an error is returned
                // afterwards.
                KickOutThrottle.getInstance().kickOut(KICKOUTEvent.From_BACK);
                return Observable.error(new Throwable("\u8d26\u53f7\u5df2\u5728\u5176\u5b83\u8bbe\u5907\u4e0a\u767b\u5f55"));
            }
            // The server's errorMsg becomes the Throwable message as it is; if the server sent
            // none, the message is null.
            return Observable.error(new Throwable(response.getErrorMsg()));
        }
    }
}
