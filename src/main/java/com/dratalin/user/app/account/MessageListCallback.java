/*
 * Routes message pages to MessageListPresenter's view and passes moreData along so the view can
 * tell the first page from later ones.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

/**
 * moreData is true for load-more; only page-1 loads end refreshing.
 */
class MessageListCallback implements ResultCallback<List<Message>>{
    final MessageListPresenter presenter;
    final boolean moreData;

    MessageListCallback(MessageListPresenter presenter, boolean moreData){
        this.presenter = presenter;
        this.moreData = moreData;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        presenter.view.showMessages(messages, moreData);
        if (!moreData) {
            presenter.view.onRefresh();
        }
    }

    @Override
    public void onComplete() {
        // For load-more, onComplete does nothing; for page 1, it ends refreshing and then shows
        // the empty state.
        if (!moreData) {
            presenter.view.onRefresh();
            presenter.view.showEmpty();
        }
    }
}
