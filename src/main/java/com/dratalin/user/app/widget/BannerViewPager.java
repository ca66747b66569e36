/*
 * Shows a looping image carousel. The adapter reports Integer.MAX_VALUE pages and maps each one
 * onto the ad list by modulo, and paging starts near the middle so there is room to swipe both
 * ways. Auto-scroll is a cycle: AutoScrollTask bumps currentPosition and sends a message,
 * BannerHandler moves to that page and calls startAutoScroll, and startAutoScroll reposts the task
 * four seconds later. Touches pause the cycle on press and restart it on release or cancel. Short
 * taps are reported as clicks, and gestures are split between this pager and its parent or
 * SwipeRefreshLayout.
 */
package com.dratalin.user.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.rest.RetrofitClient;

import java.util.List;

public class BannerViewPager extends ViewPager {
    private SwipeRefreshLayout refreshLayout;

    private Context context;
    /**
     * Indicator dots, cast to ImageView whenever a page is selected. Their count also fixes the
     * starting position in the constructor.
     */
    private List<View> indicators = null;
    public TextView titleView = null;
    private List<String> titles = null;
    private List<IndexAds> ads = null;

    /**
     * Raw pager position, not an ad index. AutoScrollTask advances it, and onPageSelected
     * overwrites it with the page actually shown.
     */
    int currentPosition;
    /**
     * Raw position of the previously selected page, whose dot is greyed on the next page change.
     */
    int lastIndicatorPosition;

    private boolean started = false;
    /**
     * Set when the gesture is mostly vertical, so the parent is allowed to intercept it.
     */
    private boolean moved = false;
    private int downX;
    private int downY;

    private AutoScrollTask autoScrollTask;
    private BannerTouchListener touchListener;
    private long lastTouchTime;
    private OnBannerClickListener clickListener;

    /**
     * Both AutoScrollTask and its messages go through this handler. Clearing the handler is how
     * touches and reloadAds pause scrolling.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new BannerHandler(this);

    /**
     * Leaves context, indicators, refreshLayout, the task and the touch listener unset. Only the
     * three-argument constructor prepares them.
     */
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, List<View> indicators, SwipeRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.indicators = indicators;

        // The start position is the largest multiple of the dot count not above Integer.MAX_VALUE
        // / 2, so it maps to dot 0. With 4 dots: 1073741823 - 3 = 1073741820. The indicators list
        // must be non-empty, because a size of 0 throws ArithmeticException here.
        currentPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % this.indicators.size();
        // Starts one position behind. With 4 dots this is 1073741819, which is dot 3, so the first
        // page change greys dot 3.
        lastIndicatorPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % this.indicators.size() - 1;

        autoScrollTask = new AutoScrollTask();

        touchListener = new BannerTouchListener();
        this.setOnTouchListener(touchListener);
    }

    public void setOnViewPagerClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows the first title at once. A null view or a null or empty list is ignored, and any
     * earlier titles are kept.
     */
    public void setTitles(TextView titleView, List<String> titles) {
        if (titles != null && titles.size() > 0 && titleView != null) {
            this.titleView = titleView;
            this.titles = titles;
            titleView.setText(this.titles.get(0));
        }
    }

    /**
     * A null or empty list is ignored. A non-empty list must be set before the adapter builds
     * pages, because instantiateItem divides by ads.size().
     */
    public void setImageRes(List<IndexAds> ads) {
        if (ads != null && ads.size() > 0) {
            this.ads = ads;
        }
    }

    /**
     * The first call installs the page listener and the adapter and jumps to currentPosition.
     * Every call, including those from BannerHandler and touch release, posts the next tick.
     */
    public void startAutoScroll() {
        if (!started) {
            started = true;
            this.setOnPageChangeListener(new BannerPageChangeListener());
            this.setAdapter(new BannerPagerAdapter());
            this.setCurrentItem(currentPosition);
        }

        // 4 * 1000 ms, so the banner advances every four seconds while nothing clears the handler.
        handler.postDelayed(autoScrollTask, 4 * 1000);
    }

    /**
     * Runs for every event before the pager handles it. It decides whether the parent may
     * intercept the gesture and whether pull-to-refresh stays enabled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int moveX;
        int moveY;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                // Horizontal movement wins here. For example, dx 30 and dy 10 disables refresh and
                // keeps the parent from intercepting, so the swipe stays with the pager.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    refreshLayout.setEnabled(false);
                    moved = false;
                } else {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Re-enables pull-to-refresh once the gesture ends, whether it finished or was
                // cancelled.
                refreshLayout.setEnabled(true);
                break;
        }
        // A vertical drag (moved true) lets the parent intercept; any other state asks it not to.
        getParent().requestDisallowInterceptTouchEvent(moved ? false : true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Cancels every pending tick and message, then jumps without animation to the centred position
     * for the current ad count. For example, 3 ads gives 1073741823. Scrolling does not resume
     * until startAutoScroll is called.
     */
    public void reloadAds() {
        handler.removeCallbacksAndMessages(null);

        if (ads != null && ads.size() > 0) {
            currentPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % ads.size();

            setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Removes only the pending AutoScrollTask. A message the task has already sent is still
     * handled, and BannerHandler then reposts the task.
     */
    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }


    /**
     * Makes the pager practically endless. Each raw position is turned into an ad by position %
     * ads.size().
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the inflated view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = View.inflate(context, R.layout.viewpager_item, null);
            ImageView img = (ImageView) inflate.findViewById(R.id.image);
            // For example, with 3 ads, position 1073741824 % 3 = 1 loads ad 1. The URL is
            // RetrofitClient.rootUrl followed by that ad's picture path.
            ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + ads.get(position % ads.size()).getPicturesourceurl(),
                    img, ImageLoadHelper.fadeInOptions);

            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Advances only when there are at least two ads. With one ad or none, no message is sent, so
     * BannerHandler never reposts the task and the cycle stops.
     */
    private class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            if (ads != null && ads.size() > 1) {
                currentPosition = currentPosition + 1;
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    private class BannerPageChangeListener implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Keeps currentPosition equal to the visible page, so auto-scroll continues from where a
         * swipe left off. It also updates the title and dots by modulo.
         */
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;

            if (titles != null && titles.size() > 0 && titleView != null) {
                titleView.setText(titles.get(position % titles.size()));
            }

            // With a single dot, the current and last positions both map to dot 0. Greying after
            // whitening would then leave it grey, so only white is set.
            if (indicators != null && indicators.size() == 1) {
                ((ImageView) indicators.get(position % indicators.size())).setImageResource(R.drawable.point_white);
            } else if (indicators != null && indicators.size() > 0) {
                ((ImageView) indicators.get(position % indicators.size())).setImageResource(R.drawable.point_white);
                ((ImageView) indicators.get(lastIndicatorPosition % indicators.size())).setImageResource(R.drawable.point_grey);
            }
            // The raw position is stored, and the modulo is applied when it is used on the next
            // change.
            lastIndicatorPosition = position;
        }
    }

    private class BannerTouchListener implements OnTouchListener {
        /**
         * Shadow the outer downX and downY, so tap detection keeps its own press point.
         */
        private int downX;
        private int downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    lastTouchTime = System.currentTimeMillis();

                    // Pressing pauses auto-scroll by clearing both pending ticks and messages
                    // already sent.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the pending task is removed while dragging; messages already queued are
                    // left in place.
                    handler.removeCallbacks(autoScrollTask);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture simply resumes scrolling.
                    startAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    // a short tap with little movement counts as a click
                    if ((System.currentTimeMillis() - lastTouchTime) < 200 &&
                            Math.abs(moveX - downX) < 40 &&
                            Math.abs(moveY - downY) < 40) {

                        // The reported index is the ad index, for example page 1073741825 with 3
                        // ads gives 2. This needs a non-empty ads list.
                        if (clickListener != null)
                            clickListener.onPageClicked(getCurrentItem() % ads.size());
                    }
                    startAutoScroll();
                    break;
            }
            // Returning false leaves the event to the ViewPager, so swiping still works.
            return false;
        }
    }

    /**
     * Receives the index of the tapped ad, from 0 to ads.size() - 1.
     */
    public interface OnBannerClickListener {
        void onPageClicked(int position);
    }


}
