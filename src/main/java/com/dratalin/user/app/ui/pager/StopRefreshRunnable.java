/*
 * Hides the refresh spinner when run; the null check makes this a no-op for pagers whose refresh
 * layout is absent.
 */
package com.dratalin.user.app.ui.pager;

class StopRefreshRunnable implements Runnable {
    final BasePager pager;
    StopRefreshRunnable(BasePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.refreshLayout != null) {
            pager.refreshLayout.setRefreshing(false);
        }
    }
}
