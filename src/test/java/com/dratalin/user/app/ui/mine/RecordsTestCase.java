package com.dratalin.user.app.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dratalin.user.app.ui.adapter.BaseLoadMoreAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the record screens' tests (orders, red packets, transactions, messages): investors
 * made on the spot, and a wait that also lets the screens' delayed posts run.
 */
public abstract class RecordsTestCase extends FreshUserTestCase {
    /** Orders, fund flows and messages enough for a second page of 10 rows. */
    static final int PAID_ORDERS = 11;
    private static String eleven;

    /** A logged-in investor with PAID_ORDERS paid orders, made once per run: no test changes what its lists show. */
    static String investorWithElevenOrders() {
        if (eleven == null) {
            eleven = investor(PAID_ORDERS);
        }
        login(eleven, PASSWORD);
        return eleven;
    }

    /** A new logged-in user with this many paid orders of product 4 (10000 yuan each); 0: no card, no order. */
    static String investor(int orders) {
        String mobile = newMobile();
        JsonObject user = register(mobile, null);
        if (orders > 0) {
            buy(user);
        }
        for (int i = 1; i < orders; i++) {
            pay(user, null);
        }
        login(mobile, PASSWORD);
        return mobile;
    }

    /** Pays a new 10000 yuan order of product 4, with the red packet redId when given. */
    static void pay(JsonObject user, String redId) {
        String uid = user.get("uid").getAsString();
        String red = redId == null ? "" : redId;
        String orderNo = post("orderinfo/saveOrderInfo.do", "uid", uid, "pid", "4", "money", "10000")
                .getAsJsonObject().get("orderno").getAsString();
        post("baofooapi/getPaySMS.do", "uid", uid, "orderNo", orderNo, "phone", user.get("mobile").getAsString(), "redId", red);
        server.markPaid(orderNo);
        post("baofooapi/doAuthPay.do", "uid", uid, "orderNo", orderNo, "sms_code", server.lastPaySmsCode(orderNo), "redId", red);
    }

    /** Advances the main looper's clock until the condition holds: network calls and the screens' delayed posts. */
    static void settle(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the delayed posts of the moment run out (1.5 s of the screen's clock). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A first page of 10 rows and the loading row; the rest come when the list is scrolled to its end, then paging stops. */
    static void assertPagedToTheEnd(RecyclerView list, int rows) {
        BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) list.getAdapter();
        settle(() -> adapter.getItemCount() > 0);
        assertEquals(10 + 1, adapter.getItemCount());
        int[] told = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = adapter.getItemCount();
            }
        });

        list.scrollToPosition(adapter.getItemCount() - 1);
        settle(() -> !adapter.canLoadMore());
        // the list is told of the page as it comes: it never holds a count it was not told of
        assertEquals(adapter.getItemCount(), told[0]);
        settle();
        assertEquals(rows, adapter.getItemCount());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started, checked to be of this type. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen started, expected " + type.getSimpleName());
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
