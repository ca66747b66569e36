/*
 * Handles pull-to-refresh on the mine pager by reloading account info through its presenter; while
 * presenter is null the gesture loads nothing.
 */
package com.dratalin.user.app.ui.pager;

import android.support.v4.widget.SwipeRefreshLayout;

class MinePagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MinePager pager;
    MinePagerRefreshListener(MinePager pager) {
        this.pager = pager;
    }

    @Override
    public void onRefresh() {
        if (pager.presenter != null) {
            pager.presenter.loadAccountInfo();
        }
    }
}
