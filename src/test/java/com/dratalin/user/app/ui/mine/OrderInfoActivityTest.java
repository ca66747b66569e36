/*
 * Tests of the order detail screen for an investor who already holds paid orders. heldOrder
 * fetches a held order through the REST service the way the order list would. open starts the
 * screen with that order and waits until its contract URL is set, which every test needs before
 * tapping. The bill button has three outcomes: it downloads the PDF into the download directory
 * behind a progress bar, opens a copy already there, or does nothing for an unpaid order. The
 * contract button opens the contract page in AdsActivity.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.chat.StorageUtils;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.index.AdsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class OrderInfoActivityTest extends RecordsTestCase {

    /** The first held order of the investor, as the order list hands it on. */
    private static OrderInfo heldOrder() {
        investorWithElevenOrders();
        // A one-element array lets the callback hand back the order, since the anonymous class can
        // only capture an effectively final local.
        final OrderInfo[] order = new OrderInfo[1];
        Map<String, String> params = new HashMap<>();
        // Status 1 asks for held orders; the investor's paid orders supply at least one, and the
        // first is used.
        params.put("orderstatus", "1");
        RestApiService.getInstance().getOrderList(params, new ResultCallback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> orders) {
                order[0] = orders.get(0);
            }

            @Override
            public void onComplete() {
                // onComplete is made to fail the test, so this lookup expects it not to run.
                fail("order list failed");
            }
        });
        waitFor(() -> order[0] != null);
        return order[0];
    }

    private static OrderInfoActivity open(OrderInfo order) {
        OrderInfoActivity activity = start(OrderInfoActivity.class,
                new Intent().putExtra("orderInfo", order).putExtra("type", 1));
        // Waits on contractUrl so each test starts from a screen whose loading has finished.
        settle(() -> activity.contractUrl != null);
        return activity;
    }

    private static File billFile(OrderInfoActivity activity, OrderInfo order) {
        // The order number appears twice and is joined with no separator, so for order N the bill
        // is the download directory path plus NN.pdf.
        return new File(StorageUtils.getDownloadDir(activity) + order.getOrderno() + order.getOrderno() + ".pdf");
    }

    @Test
    public void showsOrderDetailsAndItsBill() {
        OrderInfo order = heldOrder();
        OrderInfoActivity activity = open(order);
        assertEquals(order.getOrderno(), activity.order_no_text.getText().toString());
        assertEquals("季享3月", activity.product_name_text.getText().toString());
        assertEquals("7.5%", activity.year_rate_text.getText().toString());
        assertEquals("3个月", activity.periods_text.getText().toString());
        assertEquals("10,000.00元", activity.money_text.getText().toString());
        // No red packet was used, so its row is hidden and the amount paid equals the 10,000.00
        // order amount.
        assertEquals(View.GONE, activity.ll_redpackage.getVisibility());
        assertEquals("10,000.00元", activity.pay_actual_text.getText().toString());
        assertEquals("按月付息到期还本", activity.interest_text.getText().toString());
        assertEquals("张伟", activity.finance_text.getText().toString());
        assertEquals("持有中", activity.order_status_text.getText().toString());
        assertEquals("查看", activity.status_zhaiquan.getText().toString());
    }

    /** No bill on the device: it is downloaded behind the progress bar, then opened as a PDF. */
    @Test
    public void billDownloadedThenOpened() throws Exception {
        OrderInfo order = heldOrder();
        OrderInfoActivity activity = open(order);
        File bill = billFile(activity, order);
        assertFalse(bill.exists());

        activity.status_zhaiquan.performClick();
        // The progress bar shows at once on the click, before any download finishes.
        assertEquals(View.VISIBLE, activity.progressbar.getVisibility());
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(bill.getPath(), view.getData().getPath());
        // The file must start with the PDF signature, proving real downloaded content was saved at
        // the expected path.
        assertTrue(new String(Files.readAllBytes(bill.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
        assertEquals(View.GONE, activity.progressbar.getVisibility());
        assertEquals(View.VISIBLE, activity.status_zhaiquan.getVisibility());
    }

    /** A bill already on the device is opened at once, not downloaded again. */
    @Test
    public void billOnDeviceOpenedWithoutDownload() throws Exception {
        OrderInfo order = heldOrder();
        OrderInfoActivity activity = open(order);
        File bill = billFile(activity, order);
        // A placeholder file makes the screen see the bill as already on the device.
        Files.write(bill.toPath(), "kept".getBytes(StandardCharsets.US_ASCII));

        activity.status_zhaiquan.performClick();
        // Read with no settle in between: the viewer intent is started during the click itself.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(bill.getPath(), view.getData().getPath());
        assertEquals(View.GONE, activity.progressbar.getVisibility());
        settle();
        // settle lets any delayed work run; the unchanged content shows nothing was downloaded
        // over the file.
        assertEquals("kept", new String(Files.readAllBytes(bill.toPath()), StandardCharsets.US_ASCII));
    }

    /** An order not yet paid has no bill: nothing to open. */
    @Test
    public void unpaidOrderBillStillProcessing() {
        investorWithElevenOrders();
        final OrderInfo[] order = new OrderInfo[1];
        Map<String, String> params = new HashMap<>();
        params.put("pid", "4");
        params.put("money", "10000");
        // saveOrderInfo creates a new order that is never paid, so the screen shows it as still
        // processing.
        RestApiService.getInstance().saveOrderInfo(params, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo entity) {
                order[0] = entity;
            }

            @Override
            public void onComplete() {
                fail("order failed");
            }
        });
        waitFor(() -> order[0] != null);
        OrderInfoActivity activity = open(order[0]);
        assertEquals("债权处理中", activity.status_zhaiquan.getText().toString());

        activity.status_zhaiquan.performClick();
        settle();
        // settle first gives delayed posts time to run, so an empty queue means the tap started
        // nothing, not merely nothing yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The contract button opens the signed contract's page, then is ready again. */
    @Test
    public void contractButtonOpensContractPage() {
        OrderInfo order = heldOrder();
        OrderInfoActivity activity = open(order);
        activity.step_btn.performClick();
        // The button is disabled by the click and stays so until the page has started, as the last
        // assertion checks.
        assertFalse(activity.step_btn.isEnabled());
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent page = started(activity, AdsActivity.class);
        // The page URL is the server root plus contract/view/, the order number and .pdf.
        assertEquals(server.rootUrl() + "contract/view/" + order.getOrderno() + ".pdf", page.getStringExtra("url"));
        assertEquals("合同", page.getStringExtra("title"));
        assertTrue(activity.step_btn.isEnabled());
    }
}
