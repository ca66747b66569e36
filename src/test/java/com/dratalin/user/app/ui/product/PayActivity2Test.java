/*
 * Tests of the pay screen for an unpaid order that order(pid, money) makes for a new user who is
 * verified and has a bound card. The flow loads red packets, which fills tv_package_num. The user
 * may slide the packet list down and pick one. step_btn then opens payDialog with the amount less
 * the packet. A requested SMS code, read back from the server, goes into the dialog before
 * payButton. server.markPaid decides whether the payment counts as done. If it does, the activity
 * finishes and starts the success page; if not, the dialog stays with a toast.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.mine.OrderInfoActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivity2Test extends ProductTestCase {

    /** A bound user's unpaid order on the pay screen, its red packets loaded. */
    private PayActivity2 open(int pid, long money) {
        String mobile = newUser(true, true);
        login(mobile, PASSWORD);
        PayActivity2 activity = start(PayActivity2.class, new Intent().putExtra("orderNo", order(pid, money)));
        // The packet count text is filled when the red packets have loaded, so it marks the screen
        // as ready.
        waitFor(() -> activity.tv_package_num.getText().length() > 0);
        return activity;
    }

    private static TextView text(PayActivity2 activity, int id) {
        // The code field and the amount live in the dialog's own views, so they are looked up
        // through payDialog.
        return (TextView) activity.payDialog.findViewById(id);
    }

    /** The packet list hides above its frame until the packet button slides it down. */
    private static int listTop(PayActivity2 activity) {
        // A negative top margin keeps the list above its frame, and 0 shows it in full.
        return ((FrameLayout.LayoutParams) activity.lv_package.getLayoutParams()).topMargin;
    }

    private static TextView code(PayActivity2 activity) {
        return text(activity, R.id.dialog_code_edit);
    }

    private void requestCode(PayActivity2 activity) {
        click(activity.sendCodeView.findViewById(R.id.tv_getcode));
        // smsToken becomes non-empty when the code request answers; the code is then read from the
        // server by order number.
        waitFor(() -> !activity.smsToken.isEmpty());
        code(activity).setText(server.lastPaySmsCode(activity.orderInfo.getOrderno()));
    }

    /** Card, amount and a red packet; the SMS code; the gateway's payment; the success page and its links. */
    @Test
    public void paysWithRedPacket() {
        PayActivity2 activity = open(1, 10000);
        String orderNo = activity.orderInfo.getOrderno();
        assertEquals("中国工商银行", activity.bank_text.getText().toString());
        assertEquals("**** **** **** 2222", activity.bank_num_text.getText().toString());
        assertEquals("10,000.00元", activity.tv_pay_num.getText().toString());
        assertEquals("1个可用", activity.tv_package_num.getText().toString());

        assertTrue(listTop(activity) < 0);
        click(activity.btn_package);
        // 600 ms of looper time let the slide run until the margin reaches 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, listTop(activity));
        activity.lv_package.performItemClick(null, 0, 0);
        click(activity.step_btn);
        assertTrue(activity.payDialog.isShowing());
        // The packet at position 0 takes 50 off, so 10000 shows as 9,950.00, and the success
        // intent later carries redMoney 50.
        assertEquals("9,950.00", text(activity, R.id.dialog_tv_num_money).getText().toString());
        requestCode(activity);
        // The order is marked paid before pay is pressed, so the payment check that follows
        // reports it paid.
        server.markPaid(orderNo);
        click(activity.payButton);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(50F, done.getFloatExtra("redMoney", 0), 0);
        PaySuccessedActivity success = start(PaySuccessedActivity.class, done);
        assertEquals("9,950.00", success.tv_pay_num.getText().toString());
        assertEquals(orderNo, success.tv_order_num.getText().toString());
        click(success.orderinfo_btn);
        waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        Intent order = shadowOf(success).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderNo, ((OrderInfo) order.getSerializableExtra("orderInfo")).getOrderno());
        assertEquals(1, order.getIntExtra("type", 0));

        // A second success page built from the same intent checks the home button on its own; it
        // must open MainActivity2 with "item" 0.
        PaySuccessedActivity again = start(PaySuccessedActivity.class, done);
        click(again.home_page_btn);
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("item", -1));
    }

    /** Paying needs a requested and typed code; a payment the gateway leaves unpaid keeps the user in the dialog. */
    @Test
    public void unpaidPaymentStays() {
        PayActivity2 activity = open(4, 10000);
        click(activity.step_btn);
        click(activity.payButton);
        // Errors in the dialog show in warningText: first with no code requested, then with a code
        // requested but erased.
        assertEquals("请获取验证码", activity.warningText.getText().toString());
        requestCode(activity);
        code(activity).setText("");
        click(activity.payButton);
        assertEquals("请输入验证码", activity.warningText.getText().toString());

        code(activity).setText(server.lastPaySmsCode(activity.orderInfo.getOrderno()));
        click(activity.payButton);
        // payButton is enabled again when the reply arrives. This order was never marked paid, so
        // the dialog stays open and no screen starts.
        waitFor(() -> activity.payButton.isEnabled());
        assertEquals("支付未成功，请稍后重试", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.payDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** Packets the order reaches come first, soonest ending first; the others cannot be chosen; the dialog takes the chosen one off. */
    @Test
    public void redPacketRules() {
        PayActivity2 small = open(1, 10000);
        RedPackageInfo first = (RedPackageInfo) small.redPackageAdapter.getItem(0);
        // For 10000 on product 1, the packet at position 0 has status 0 and is usable, while
        // position 1 has status 1. Clicking position 1 selects nothing, and clicking position 0
        // twice selects it and then clears it, which leaves -1.
        assertEquals(0, first.status);
        assertEquals(1, ((RedPackageInfo) small.redPackageAdapter.getItem(1)).status);
        small.lv_package.performItemClick(null, 1, 1);
        assertEquals(-1, small.redPackageAdapter.getSelectedPosition());
        small.lv_package.performItemClick(null, 0, 0);
        small.lv_package.performItemClick(null, 0, 0);
        assertEquals(-1, small.redPackageAdapter.getSelectedPosition());

        PayActivity2 large = open(3, 100000);
        assertEquals("2个可用", large.tv_package_num.getText().toString());
        RedPackageInfo soonest = (RedPackageInfo) large.redPackageAdapter.getItem(0);
        // For 100000 on product 3 both packets are usable and sorted by endTime, soonest first.
        // Picking position 1 leaves 99,800.00, which is 200 off.
        assertTrue(soonest.endTime.compareTo(((RedPackageInfo) large.redPackageAdapter.getItem(1)).endTime) < 0);
        large.lv_package.performItemClick(null, 1, 1);
        click(large.step_btn);
        assertEquals("99,800.00", text(large, R.id.dialog_tv_num_money).getText().toString());
    }
}
