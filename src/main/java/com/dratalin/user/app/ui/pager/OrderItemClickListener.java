/*
 * Opens the detail of the tapped order on OrderListPager, ignoring taps while the pager's order
 * list is null or empty; long presses do nothing.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import com.dratalin.user.app.ui.adapter.BaseLoadMoreAdapter;

class OrderItemClickListener implements BaseLoadMoreAdapter.ItemClickListener {

    final OrderListPager pager;

    OrderItemClickListener(OrderListPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (pager.orders != null && pager.orders.size() != 0)
            pager.openOrderDetail(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
