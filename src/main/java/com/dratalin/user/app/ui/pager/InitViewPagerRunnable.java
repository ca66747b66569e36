/*
 * Resets the home banner container: it removes all child views, adds bannerPager as the only
 * child, and logs a line that marks the end of the step.
 */
package com.dratalin.user.app.ui.pager;

import com.dratalin.user.app.chat.Logger;

class InitViewPagerRunnable implements Runnable {
    final HomePager pager;
    InitViewPagerRunnable(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.mTopNewsViewpager.removeAllViews();
        pager.mTopNewsViewpager.addView(pager.bannerPager);
        Logger.e("initViewPagerData" + "****************************" + "stop");
    }
}
