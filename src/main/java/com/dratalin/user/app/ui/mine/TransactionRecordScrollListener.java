/*
 * Paging trigger for TransactionRecordActivity: when the last visible row is the adapter's final
 * item, it sets the shared loading flag and asks the transaction presenter for the next page.
 */
package com.dratalin.user.app.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TransactionRecordScrollListener extends RecyclerView.OnScrollListener {
    final TransactionRecordActivity activity;

    TransactionRecordScrollListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The loading flag blocks duplicate requests while the list keeps scrolling; it stays true
        // until other code clears it.
        if (!activity.loading && activity.adapter.canLoadMore()) {
            if (activity.adapter.showLoadMore) {
                //滑动到底部
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 15 items, the request fires only when index 14 becomes the last
                // visible row; the cast above needs a LinearLayoutManager.
                if (position == activity.adapter.getItemCount() - 1) {
                    activity.loading = true;
                    activity.transactionPresenter.loadMore();
                }
            }
        }
    }
}
