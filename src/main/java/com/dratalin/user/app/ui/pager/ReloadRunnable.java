/*
 * Requests the first page of red packages by calling requestData with loadMore set to false.
 */
package com.dratalin.user.app.ui.pager;

class ReloadRunnable implements Runnable {
    final RedPackagePager pager;
    ReloadRunnable(RedPackagePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.requestData(false);
    }
}
