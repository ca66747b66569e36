/*
 * Debounced click handler, so a tap that closely follows another is dropped. Each accepted tap
 * passes the tapped view on to OrderInfoActivity.onClick for that activity to act on.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoProductClickListener extends DebouncingOnClickListener {
    final OrderInfoActivity$$ViewBinder.OrderInfoViews binder;
    final OrderInfoActivity activity;

    OrderInfoProductClickListener(OrderInfoActivity$$ViewBinder.OrderInfoViews binder, OrderInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
