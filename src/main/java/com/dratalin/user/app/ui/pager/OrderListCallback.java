/*
 * Applies one page of orders to OrderListPager's adapter, telling updateData whether this was a
 * refresh or a load more. It also updates the empty view, the refresh indicator and the pager's
 * loading flag.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class OrderListCallback implements ResultCallback<List<OrderInfo>> {

    final OrderListPager pager;
    final boolean loadMore;

    OrderListCallback(OrderListPager pager, boolean loadMore) {
        this.pager = pager;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(List<OrderInfo> list) {
        // 无论刷新还是加载更多都加数据、刷新
        pager.adapter.updateData(list, loadMore);
        // Clearing loading lets OrderLoadMoreScrollListener request the next page again.
        pager.loading = false;
        if (list != null && list.size() > 0) {
            pager.emptyView.setVisibility(View.GONE);
        } else if (!loadMore) {
            pager.emptyView.setVisibility(View.VISIBLE);
        }
        // 如果不是加载更多
        if (!loadMore)
            pager.setRefreshing(false);
    }

    @Override
    public void onComplete() {
        // 如果不是加载更多
        if (!loadMore) {
            // For a refresh, onComplete hides the indicator and shows the empty view if no order
            // is listed.
            pager.setRefreshing(false);
            if (pager.adapter.data.isEmpty())
                pager.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
