/*
 * Loads the next red package page when the list reaches its last item, provided no request is
 * running and the adapter both allows and shows a load-more row.
 */
package com.dratalin.user.app.ui.pager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class RedPackageLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final RedPackagePager pager;
    RedPackageLoadMoreScrollListener(RedPackagePager pager) {
        this.pager = pager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!pager.loading && pager.adapter.canLoadMore()) {
            if (pager.adapter.showLoadMore) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findLastVisibleItemPosition();
                // Example: with 11 items the load fires once item 10 is visible. loading is set
                // first so that later scroll events do not request the same page again.
                if (pos == pager.adapter.getItemCount() - 1) {
                    pager.loading = true;
                    pager.requestData(true);
                }
            }
        }
    }
}
