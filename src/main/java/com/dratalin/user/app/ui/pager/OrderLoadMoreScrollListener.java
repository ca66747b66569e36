/*
 * Requests the next page of orders once the list is scrolled far enough that its last item is
 * visible. Nothing is requested while a load is running or while the adapter reports that no more
 * can be loaded.
 */
package com.dratalin.user.app.ui.pager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class OrderLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final OrderListPager pager;

    OrderLoadMoreScrollListener(OrderListPager pager) {
        this.pager = pager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 正在加载时不重复加载
        if (pager.loading) return;
        // The adapter must report both canLoadMore and showLoadMore. The layout manager is cast to
        // LinearLayoutManager, so it must be one or a subclass of it. With 11 items, a last
        // visible index of 10 triggers the load.
        if (pager.adapter.canLoadMore() && pager
                .adapter.showLoadMore) {
            // 如果拉到最底部
            if (((LinearLayoutManager) recyclerView
                    .getLayoutManager())
                    .findLastVisibleItemPosition() == pager.adapter
                    .getItemCount() - 1) {
                // loading is set before the call so that scroll events during the request do not
                // send it again; OrderListCallback.onSuccess clears it.
                pager.loading = true;
                // 加载更多
                pager.loadOrders(true);
            }
        }
    }
}
