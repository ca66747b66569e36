/*
 * Turns on the home pager's refresh indicator through setRefreshing(true) when run, so the call
 * can be posted.
 */
package com.dratalin.user.app.ui.pager;

class SetRefreshingRunnable implements Runnable {
    final HomePager pager;
    SetRefreshingRunnable(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setRefreshing(true);
    }
}
