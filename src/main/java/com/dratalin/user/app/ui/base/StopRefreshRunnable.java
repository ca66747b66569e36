package com.dratalin.user.app.ui.base;

class StopRefreshRunnable implements Runnable {
    final SwipeRefreshBaseActivity activity;

    StopRefreshRunnable(SwipeRefreshBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The layout may be null by the time this delayed run happens.
        if (activity.mSwipeRefreshLayout != null) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
