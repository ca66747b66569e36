package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

/**
 * refresh is true for load-more; only page-1 loads end refreshing.
 */
class MessageListCallback implements ResultCallback<List<Message>>{
    final MessageListPresenter presenter;
    final boolean refresh;

    MessageListCallback(MessageListPresenter presenter, boolean refresh){
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Message> table) {
        presenter.view.showMessages(table, refresh);
        if (!refresh) {
            presenter.view.onRefresh();
        }
    }

    /**
     * Later-page loads do nothing on completion; page 1 ends refreshing and shows empty.
     */
    @Override
    public void onComplete() {
        if (!refresh) {
            presenter.view.onRefresh();
            presenter.view.showEmpty();
        }
    }
}
