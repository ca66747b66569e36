/*
 * When run, reloads OrderListPager's orders as a refresh rather than a load more, by calling
 * loadOrders(false).
 */
package com.dratalin.user.app.ui.pager;

class RefreshRunnable implements Runnable {

    final OrderListPager pager;

    RefreshRunnable(OrderListPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.loadOrders(false);
    }
}
