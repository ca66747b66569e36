package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

/**
 * refresh mirrors moreData; only page-1 loads call onRefresh on success.
 */
class TransactionListCallback implements ResultCallback<List<TransactionFlowing>>{
    final TransactionListPresenter presenter;
    final boolean refresh;

    TransactionListCallback(TransactionListPresenter parent,boolean refresh){
        presenter = parent;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<TransactionFlowing> table) {
        presenter.view.showTransactions(table, refresh);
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
