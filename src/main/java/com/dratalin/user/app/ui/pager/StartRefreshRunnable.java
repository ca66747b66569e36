/*
 * Shows the pull-to-refresh spinner of any BasePager when run; refreshLayout must be non-null by
 * then.
 */
package com.dratalin.user.app.ui.pager;

class StartRefreshRunnable implements Runnable {
    final BasePager pager;
    StartRefreshRunnable(BasePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.refreshLayout.setRefreshing(true);
    }
}
