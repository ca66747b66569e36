/*
 * Fills BankListActivity's list from the bank-list request: each success replaces the contents and
 * tells the adapter to redraw.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.bean.BankInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class BankListCallback implements ResultCallback<List<BankInfo>> {

    final BankListActivity activity;

    BankListCallback(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BankInfo> list) {
        // Cleared first, so a null result leaves an empty list rather than stale banks.
        activity.bankList.clear();
        if (list != null) {
            activity.bankList.addAll(list);
        }
        activity.bankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
    }
}
