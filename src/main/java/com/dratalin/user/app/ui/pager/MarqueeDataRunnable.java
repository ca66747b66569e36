package com.dratalin.user.app.ui.pager;

import java.util.List;

class MarqueeDataRunnable implements Runnable {
    final HomePager pager;
    final List items;

    MarqueeDataRunnable(HomePager pager, List items) {
        this.pager = pager;
        this.items = items;
    }

    @Override
    public void run() {
        // A null or empty list leaves the current notices running; otherwise flipping stops before
        // the restart. Titles that come in after the page was closed find no views and are dropped.
        if (items != null && items.size() > 0 && pager.marqueeView != null) {
            pager.marqueeView.stopFlipping();
            pager.marqueeView.setNoticesAndStart(items);
        }
    }
}
