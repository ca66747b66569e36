/*
 * Each message moves the banner to its already advanced currentPosition with smooth scrolling. It
 * then calls startAutoScroll, which queues the next tick and keeps the carousel cycling.
 */
package com.dratalin.user.app.widget;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final BannerViewPager banner;

    BannerHandler(final BannerViewPager banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        banner.setCurrentItem(banner.currentPosition, true);
        banner.startAutoScroll();
    }

}
