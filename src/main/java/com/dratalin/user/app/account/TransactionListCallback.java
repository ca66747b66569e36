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
     * On completion, a page-1 load ends refreshing and a later-page load shows the empty state.
     */
    @Override
    public void onComplete() {
        if (!refresh) {
            presenter.view.onRefresh();
        }else {
            presenter.view.showEmpty();
        }
    }
}
