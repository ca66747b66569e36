/*
 * Tests of the product list tab, which is built straight on a bare Activity. loadData starts a
 * request. Before the reply, the adapter holds one row that is itself a View. After a successful
 * reply it holds one row per product, and a failed reply swaps that row for a different View. The
 * pull test triggers the refresh listener taken out of SwipeRefreshLayout by reflection. It then
 * checks that the list refills once and that no further load follows.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.ui.product.ProductInfoActivity;
import com.dratalin.user.app.ui.product.ProductTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductPagerTest extends ProductTestCase {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity
     * from this initialiser.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ProductPager loadedPager() {
        ProductPager pager = new ProductPager(activity);
        pager.loadData();
        waitFor(() -> pager.products.size() > 0);
        return pager;
    }

    /** The tab loads the products behind a loading row; a row opens that product's page. */
    @Test
    public void listsProductsAndOpensOne() {
        ProductPager pager = new ProductPager(activity);
        pager.loadData();
        // Before the reply, the count is 1, and getItem(0) is the same object that getView(0)
        // returns, so the adapter's item is the loading row itself.
        assertEquals(1, pager.mListView.getAdapter().getCount());
        assertSame(pager.mListView.getAdapter().getItem(0), pager.mListView.getAdapter().getView(0, null, pager.mListView));

        waitFor(() -> pager.products.size() > 0);
        // The four products fill four rows; row 2 is the one whose click must open the product
        // with pid 3.
        assertEquals(4, pager.mListView.getAdapter().getCount());
        View row = pager.mListView.getAdapter().getView(2, null, pager.mListView);
        assertEquals("安盈12月", ((TextView) row.findViewById(R.id.product_name_text)).getText().toString());
        assertEquals("10万元起投", ((TextView) row.findViewById(R.id.minamount_text)).getText().toString());
        assertEquals("期限12个月", ((TextView) row.findViewById(R.id.periods_text)).getText().toString());

        pager.mListView.performItemClick(row, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.valueOf(3), ((Product) intent.getSerializableExtra("product")).getPid());
    }

    /** A pull reloads the list and the spinner stops; a finished load starts no other. */
    @Test
    public void pullRefreshesOnceAndStops() throws InterruptedException {
        ProductPager pager = loadedPager();
        pager.products.clear();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pager.refreshLayout, "mListener")).onRefresh();
        waitFor(() -> pager.products.size() == 4);

        pager.products.clear();
        // Thirty rounds of 100 ms looper time and 20 ms real sleep (3 s and 0.6 s in all) give a
        // stray second load time to refill the cleared list; it must stay empty with the spinner
        // stopped.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(pager.products.isEmpty());
        assertFalse(pager.refreshLayout.isRefreshing());
    }

    /** A failed load (here the stored login is stale) shows the empty row instead of the loading row. */
    @Test
    public void failedLoadShowsEmptyRow() {
        login(MOBILE, PASSWORD);
        // The second login goes to the server by a raw post, bypassing the app, which leaves the
        // login the app stored out of date.
        post("user/userLogin.do", "mobile", MOBILE, "password", PASSWORD);
        ProductPager pager = new ProductPager(activity);
        // The loading row is kept by reference, so the wait can tell by identity when the adapter
        // has swapped it.
        View loading = (View) pager.mListView.getAdapter().getItem(0);
        pager.loadData();
        waitFor(() -> pager.mListView.getAdapter().getItem(0) != loading);
        assertEquals(1, pager.mListView.getAdapter().getCount());
        assertTrue(pager.mListView.getAdapter().getItem(0) instanceof View);
    }
}
