/*
 * Callback for marking a message read; both methods are empty, so the outcome never reaches the
 * view.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.rest.callback.ResultCallback;

class MarkReadCallback implements ResultCallback<String> {
    final MessageListPresenter presenter;

    MarkReadCallback(MessageListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {}

    @Override
    public void onComplete() {}
}
