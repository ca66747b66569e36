/*
 * Checks the home tab of the main screen. The banner, the notice marquee and today's product each
 * open their page. The safety, guide and about rows open web pages whose heading matches the title
 * extra. The chat entry sends a signed-out user to login, and pull-to-refresh reloads and then
 * stops its spinner. open builds the main screen on item 0 and waits until today's product, the
 * banner pager and a marquee child all exist. next takes the next started intent off the queue.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.product.ProductInfoActivity;
import com.dratalin.user.app.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePagerTest extends AppTestCase {

    private MainActivity2 main;
    private HomePager home;

    private void open() {
        main = Robolectric.buildActivity(MainActivity2.class, new Intent().putExtra("item", 0)).setup().get();
        home = (HomePager) PagerFactory.getPager(main, PagerFactory.HOME_TAB);
        waitFor(() -> home.todayProduct != null && home.bannerPager != null && home.marqueeView.getChildCount() > 0);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannerMarqueeAndTodaysProductOpenTheirPages() {
        open();
        // The banner pager must be the first child of the top container.
        assertSame(home.bannerPager, home.mTopNewsViewpager.getChildAt(0));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, act as a tap that opens AdsActivity
        // with the ad as a serializable extra.
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent ad = next();
        assertEquals(AdsActivity.class.getName(), ad.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(((IndexAds) ad.getSerializableExtra("ads")).getConnecturl()));

        home.marqueeView.getCurrentView().performClick();
        Intent notices = next();
        assertEquals(RetrofitClient.noticeListUrl, notices.getStringExtra("url"));
        assertTrue(page(notices.getStringExtra("url")).contains("<li>2024-03-01 平台升级公告</li>"));

        assertEquals(home.todayProduct.product.getProductname(), home.product_name_text.getText().toString());
        // The arc shows the product's progress cut to an int, so 42.7 shows as 42.
        assertEquals((int) home.todayProduct.progress, home.arc_progress.getProgress());
        home.btn_buy.performClick();
        // The buy click's start arrives later, so the test peeks without taking until an intent is
        // queued, then next takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent product = next();
        assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(home.todayProduct.product.getPid(), ((Product) product.getSerializableExtra("product")).getPid());

        // the main screen closes in the turn that the banner arrives: the closed page is left alone
        home.showAds(Collections.singletonList((IndexAds) ad.getSerializableExtra("ads")));
        PagerFactory.destroyAll();
        shadowOf(Looper.getMainLooper()).idle();
        // and notices read on a worker thread that come in after it closed
        home.showMarquee(Collections.singletonList("平台升级公告"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void safetyRulesAndAboutOpenTheirPages() {
        open();
        // Each row's intent is checked against its own title extra, so the page at its url must
        // contain that title in an h3.
        for (int id : new int[]{R.id.safety_layout, R.id.guide_layout, R.id.about_layout}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = next();
            assertTrue(page(intent.getStringExtra("url")).contains("<h3>" + intent.getStringExtra("title") + "</h3>"));
        }
    }

    @Test
    public void chatEntryAsksSignedOutUsersToLogIn() {
        open();
        home.messageLayout.performClick();
        // No login is done in this test, so the chat entry goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() {
        open();
        // a sideways drag on the banner that an ancestor takes over (a cancel, no up) leaves pull-to-refresh on
        long now = SystemClock.uptimeMillis();
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move of 50 pixels sideways (x from 10 to 60) and 2 pixels down turns pull-to-refresh
        // off while the banner is dragged.
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 12, 0));
        assertFalse(home.refreshLayout.isEnabled());
        // A cancel with no up must turn it back on; otherwise refresh would stay off after an
        // ancestor took the gesture.
        home.bannerPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_CANCEL, 60, 40, 0));
        assertTrue(home.refreshLayout.isEnabled());
        // Clearing todayProduct lets the wait see a fresh load; the listener is built around the
        // pager and called directly.
        home.todayProduct = null;
        home.refreshLayout.setRefreshing(true);
        new PagerRefreshListener(home).onRefresh();
        waitFor(() -> home.todayProduct != null);
        // Two seconds of looper time let a delayed spinner stop run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(home.refreshLayout.isRefreshing());
    }
}
