/*
 * Forwards a pull-to-refresh gesture to the pager's onPullRefresh, so each pager subclass decides
 * what a refresh reloads.
 */
package com.dratalin.user.app.ui.pager;

import android.support.v4.widget.SwipeRefreshLayout;

class PagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BasePager pager;
    PagerRefreshListener(BasePager pager) {
        this.pager = pager;
    }

    @Override
    public void onRefresh() {
        pager.onPullRefresh();
    }
}
