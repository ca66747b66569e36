/*
 * Presenter for the paged transaction flow. Lifecycle events load page 1, and loadMore asks the
 * view for its current page. Each request uses a fresh TransactionListCallback that carries
 * moreData.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.TransactionContract;

import java.util.HashMap;
import java.util.Map;

public class TransactionListPresenter extends BasePresenter {
    final TransactionContract.TransactionView view;
    public TransactionListPresenter(TransactionContract.TransactionView view){
        this.view = view;
    }

    @Override
    public void onAppForeground() {
        loadTransactions(false);
    }

    @Override
    public void onAppBackground() {
        loadTransactions(false);
    }

    public void loadMore(){
        loadTransactions(true);
    }

    private void loadTransactions(boolean moreData) {
        Map<String, String> params = new HashMap<>();
        if (moreData) {
            // If getCurrentPage returns 2, the request sends page "2"; rows stays 10 for every
            // page.
            params.put("page", "" + view.getCurrentPage());
        } else {
            params.put("page", "1");
        }
        params.put("rows", "10");
        addSubscription(apiService.getTransactionFlow(params, new TransactionListCallback(this, moreData)));
    }
}
