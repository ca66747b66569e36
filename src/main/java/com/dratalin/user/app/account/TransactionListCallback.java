/*
 * Routes transaction pages to TransactionListPresenter's view together with the moreData flag.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

/**
 * Only page-1 loads call onRefresh on success.
 */
class TransactionListCallback implements ResultCallback<List<TransactionFlowing>>{
    final TransactionListPresenter presenter;
    final boolean moreData;

    TransactionListCallback(TransactionListPresenter parent,boolean moreData){
        presenter = parent;
        this.moreData = moreData;
    }

    @Override
    public void onSuccess(List<TransactionFlowing> transactions) {
        presenter.view.showTransactions(transactions, moreData);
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
