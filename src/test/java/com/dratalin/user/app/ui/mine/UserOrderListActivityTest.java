/*
 * Robolectric tests for the order list screen, whose tabs are BasePager pages held in a private
 * pagers list that the tests read by reflection. Index 0 holds the held orders; indexes 1 and 2
 * hold the redeeming and redeemed ones. Each test starts the activity after building an investor's
 * orders, then waits with settle for a pager's asynchronous load to fill its RecyclerView or show
 * its empty view. The tests check paging to the end, that a failed pull-to-refresh keeps the rows
 * on screen, that the other tabs load only when chosen, and that a row opens the order detail for
 * a result.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.ui.pager.BasePager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserOrderListActivityTest extends RecordsTestCase {

    private static BasePager tab(UserOrderListActivity activity, int index) {
        // pagers is private, so it is read by reflection, and the helper depends on that field
        // name.
        List<BasePager> pagers = ReflectionHelpers.getField(activity, "pagers");
        return pagers.get(index);
    }

    private static RecyclerView list(BasePager pager) {
        // Each pager inflates its own root view, which holds its own recyclerview.
        return (RecyclerView) pager.getRootView().findViewById(R.id.recyclerview);
    }

    /** The held orders: a first page of 10 with the loading row, the 11th at the list's end, then paging stops. */
    @Test
    public void heldOrdersListedAndMoreLoadedAtTheEnd() {
        String mobile = investorWithElevenOrders();
        UserOrderListActivity activity = start(UserOrderListActivity.class, new Intent());
        RecyclerView list = list(tab(activity, 0));
        assertPagedToTheEnd(list, PAID_ORDERS);
        // Once paging has reached the end, the last paid order sits at position PAID_ORDERS - 1.
        View row = list.findViewHolderForAdapterPosition(PAID_ORDERS - 1).itemView;
        assertEquals("季享3月", ((TextView) row.findViewById(R.id.product_name_text)).getText().toString());
        // Amounts in this list use a thousands separator, unlike the transaction detail.
        assertEquals("10,000.00", ((TextView) row.findViewById(R.id.money_text)).getText().toString());
        assertEquals("张伟", ((TextView) row.findViewById(R.id.fname_text)).getText().toString());

        // a pull-to-refresh that fails (the login went stale) leaves the orders in view
        post("user/userLogin.do", "mobile", mobile, "password", PASSWORD);
        // The call count taken first lets the wait below tell the refresh request apart from
        // earlier loads.
        int calls = server.calls("orderinfo/getOrderList.do");
        // onPullRefresh is invoked by reflection, as a swipe would, without touching the view.
        ReflectionHelpers.callInstanceMethod(tab(activity, 0), "onPullRefresh");
        settle(() -> server.calls("orderinfo/getOrderList.do") > calls);
        // A second settle lets the failed response be handled before the empty view is checked.
        settle();
        assertEquals(View.GONE, tab(activity, 0).getRootView().findViewById(R.id.empty_view).getVisibility());
    }

    /** A tab loads when its title is tapped, not before; no redeeming or redeemed orders: the empty view. */
    @Test
    public void otherTabsLoadWhenChosenAndShowEmptyState() {
        investorWithElevenOrders();
        UserOrderListActivity activity = start(UserOrderListActivity.class, new Intent());
        settle();
        for (int i = 1; i <= 2; i++) {
            BasePager pager = tab(activity, i);
            View empty = pager.getRootView().findViewById(R.id.empty_view);
            // Nothing is fetched for these tabs until they are chosen.
            assertFalse(pager.isLoaded);

            // Tapping the indicator title switches the pager and marks that title as selected.
            activity.mIndicator.getChildAt(i).performClick();
            assertEquals(i, activity.mViewpager.getCurrentItem());
            assertTrue(activity.mIndicator.getChildAt(i).isSelected());
            settle(() -> empty.getVisibility() == View.VISIBLE);
            // The empty state leaves the adapter with no rows, not even a loading row.
            assertEquals(0, list(pager).getAdapter().getItemCount());
        }
    }

    /** A row opens that order's page for a result. */
    @Test
    public void rowOpensOrderDetail() {
        investorWithElevenOrders();
        UserOrderListActivity activity = start(UserOrderListActivity.class, new Intent());
        RecyclerView list = list(tab(activity, 0));
        // Waits for the second row to be bound before reading its order number.
        settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String orderNo = ((TextView) row.findViewById(R.id.order_no_text)).getText().toString();

        row.performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        // The detail page is started with request code 1 and a type extra of 1, and carries the
        // tapped row's order.
        assertEquals(1, next.requestCode);
        assertEquals(orderNo, ((OrderInfo) next.intent.getSerializableExtra("orderInfo")).getOrderno());
        assertEquals(1, next.intent.getIntExtra("type", 0));
    }
}
