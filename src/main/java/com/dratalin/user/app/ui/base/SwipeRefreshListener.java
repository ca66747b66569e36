package com.dratalin.user.app.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Forwards pull-to-refresh to the presenter; with no presenter the gesture does nothing and the
 * indicator is not cleared here.
 */
class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SwipeRefreshBaseActivity activity;

    SwipeRefreshListener(SwipeRefreshBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.presenter != null) {
            activity.presenter.refresh();
        }
    }
}
