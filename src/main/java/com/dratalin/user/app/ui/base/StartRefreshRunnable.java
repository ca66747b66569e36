package com.dratalin.user.app.ui.base;

class StartRefreshRunnable implements Runnable {
    final SwipeRefreshBaseActivity activity;

    StartRefreshRunnable(SwipeRefreshBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted only from setRefreshing, after its non-null check on the layout.
        activity.mSwipeRefreshLayout.setRefreshing(true);
    }
}
