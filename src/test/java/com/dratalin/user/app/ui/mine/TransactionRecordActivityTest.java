/*
 * Robolectric tests for the transaction record list and the transaction detail screen it opens.
 * Each test first builds server data through helpers inherited from RecordsTestCase, starts the
 * list activity, and waits with settle until the asynchronous page loads have reached the
 * RecyclerView or the empty view. The paging test hands the list to assertPagedToTheEnd with
 * PAID_ORDERS as the expected row count. The detail test follows a row tap into
 * TransactionInfoActivity by starting the captured intent by hand. The empty-state test covers
 * both a user with no orders and a first page that fails.
 */
package com.dratalin.user.app.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.TransactionFlowing;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionRecordActivityTest extends RecordsTestCase {

    /**
     * Reads the value text of a detail row; every detail row keeps its value in tv_right.
     */
    private static TextView right(View item) {
        return (TextView) item.findViewById(R.id.tv_right);
    }

    /** A first page of 10 with the loading row, the 11th at the list's end, then paging stops. */
    @Test
    public void transactionsListedAndMoreLoadedAtTheEnd() {
        investorWithElevenOrders();
        TransactionRecordActivity activity = start(TransactionRecordActivity.class, new Intent());
        assertPagedToTheEnd(activity.recyclerview, PAID_ORDERS);
        // With orders on hand, the empty view must stay hidden once paging has finished.
        assertEquals(View.GONE, activity.empty_view.getVisibility());
    }

    /** A row opens the transaction's page with its details. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void rowOpensTransactionDetail() {
        investorWithElevenOrders();
        TransactionRecordActivity activity = start(TransactionRecordActivity.class, new Intent());
        // Rows are bound only after the asynchronous load, so the holder at position 0 is null
        // until then and reading its itemView earlier would throw.
        settle(() -> activity.recyclerview.findViewHolderForAdapterPosition(0) != null);
        View row = activity.recyclerview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("购买季享3月", ((TextView) row.findViewById(R.id.product_name_text)).getText().toString());

        row.performClick();
        // The row tap only records the intent, so the test starts the detail screen itself; the
        // serialized info extra supplies the flowing number checked below.
        Intent intent = started(activity, TransactionInfoActivity.class);
        TransactionFlowing flow = (TransactionFlowing) intent.getSerializableExtra("info");
        TransactionInfoActivity info = start(TransactionInfoActivity.class, intent);
        assertEquals("交易成功", info.paystatus.getText().toString());
        assertEquals("¥10000.00", info.money.getText().toString());
        assertEquals("购买季享3月", right(info.transaction_subscr).getText().toString());
        assertEquals(flow.getFlowing(), right(info.transaction_num).getText().toString());
        // The red-packet row stays visible even when its amount is zero, and then reads 0.00.
        assertEquals(View.VISIBLE, info.redpackage.getVisibility());
        assertEquals("0.00元", right(info.redpackage).getText().toString());
        assertEquals("实付金额", ((TextView) info.amount.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("10000.00元", right(info.amount).getText().toString());

        // the help line asks for the call permission first; once granted, the next tap dials
        info.question.performClick();
        assertTrue(info.question.isEnabled());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        // Before the permission is granted, the first tap must not start a call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(info).getNextStartedActivity().getAction());
        shadowOf(info).grantPermissions(Manifest.permission.CALL_PHONE);
        // Running the looper lets the view accept the next tap, as the click helpers elsewhere in
        // these tests note.
        shadowOf(Looper.getMainLooper()).idle();
        info.question.performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(info).getNextStartedActivity().getAction());
    }

    /** No transactions, or a first page that fails (here the login went stale): the empty view. */
    @Test
    public void emptyStateWhenNoneOrFirstPageFails() {
        investor(0);
        TransactionRecordActivity none = start(TransactionRecordActivity.class, new Intent());
        settle(() -> none.empty_view.getVisibility() == View.VISIBLE);
        // With no rows at all, not even the loading row is left in the adapter.
        assertEquals(0, none.adapter.getItemCount());

        String mobile = investorWithElevenOrders();
        // This second login is what makes the first page request fail for the activity started
        // next.
        post("user/userLogin.do", "mobile", mobile, "password", PASSWORD);
        TransactionRecordActivity failed = start(TransactionRecordActivity.class, new Intent());
        settle(() -> failed.empty_view.getVisibility() == View.VISIBLE);
        assertEquals(0, failed.adapter.getItemCount());
    }
}
