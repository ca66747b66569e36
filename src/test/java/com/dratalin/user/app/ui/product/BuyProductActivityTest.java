/*
 * Tests of the purchase screen, opened with a product from product(pid) under the "product" extra.
 * Typing an amount recomputes the expected return shown beside it. Pay then shows one of three
 * outcomes. A bad amount gets a toast. A user who is signed out, unverified or without a card is
 * sent to login, the real-name check or the card form. Otherwise an order is made and PayActivity2
 * opens with it under the "orderNo" extra. server.lastOrderNo tells whether an order was made.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;

import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.ui.user.LoginActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BuyProductActivityTest extends ProductTestCase {

    private BuyProductActivity open(int pid) {
        return start(BuyProductActivity.class, new Intent().putExtra("product", product(pid)));
    }

    /** The amount with its expected return, the order, and on to paying it. */
    @Test
    public void ordersAndOpensPayment() {
        login(MOBILE, PASSWORD);
        BuyProductActivity activity = open(1);
        // Product 1 has a 10.0 yearly rate over one month, as ProductInfoActivityTest shows, so
        // 10000 gives 83.33. For 20000 that rate gives 166.666…, and the test expects 166.66, so
        // the digits past the cent are cut off rather than rounded.
        assertEquals("10000", activity.money_edit.getText().toString());
        assertEquals("￥83.33", activity.shouyi_text.getText().toString());
        assertEquals("起投金额为1万元整,以1万元整数倍递增", activity.textView1.getText().toString());

        // a pasted lone point is no amount yet: the return stays as it was
        activity.money_edit.setText(".");
        assertEquals("￥83.33", activity.shouyi_text.getText().toString());
        activity.money_edit.setText("20000");
        assertEquals("￥166.66", activity.shouyi_text.getText().toString());
        click(activity.pay_btn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity2.class.getName(), pay.getComponent().getClassName());
        OrderInfo order = (OrderInfo) pay.getSerializableExtra("orderNo");
        assertEquals(server.lastOrderNo(MOBILE), order.getOrderno());
        // BigDecimal.equals also compares scale, so compareTo is used to accept 20000 at any
        // scale.
        assertEquals(0, new BigDecimal(20000).compareTo(order.getMoney()));
    }

    /** Each amount mistake is named and orders nothing; signed out, pay asks for a login. */
    @Test
    public void checksAmount() {
        BuyProductActivity activity = open(1);
        click(activity.pay_btn);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login(MOBILE, PASSWORD);
        // The last order number is saved before the cases, so the final check shows that none of
        // them made an order.
        String before = server.lastOrderNo(MOBILE);
        String[][] cases = {
                {"", "请输入投资金额"},
                {"5000", "起投金额最低为1万元整"},
                {"15000", "金额必须以1万元的整数倍递增"},
                {"60000", "最大投资额度为：50000元，投资金额超出"},
                {"10000.5", "请输入正确的数字"}};
        // Each case is an empty amount, an amount below 10000, an amount that is not a multiple of
        // 10000, an amount above 50000, or a decimal. The typed amount labels the assertion, and
        // each case must start no screen.
        for (String[] c : cases) {
            activity.money_edit.setText(c[0]);
            click(activity.pay_btn);
            assertEquals(c[0], c[1], toast());
            assertNull(c[0], shadowOf(activity).getNextStartedActivity());
        }
        assertEquals(before, server.lastOrderNo(MOBILE));
    }

    /** Not verified: the real-name check comes first. */
    @Test
    public void unverifiedUserIsSentToRealNameCheck() {
        String mobile = newUser(false, false);
        login(mobile, PASSWORD);
        BuyProductActivity activity = open(2);
        click(activity.pay_btn);
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        // The purchase path sends "from" as 8. The direct start in BaofuBingCardActivityTest uses
        // 6.
        assertEquals(8, auth.getIntExtra("from", 0));
    }

    /** Verified without a card: binding the card comes first, then the order goes on by itself. */
    @Test
    public void unboundUserBindsCardThenOrders() {
        String mobile = newUser(true, false);
        login(mobile, PASSWORD);
        BuyProductActivity activity = open(2);
        click(activity.pay_btn);
        BaofuBingCardActivity card = next(activity, BaofuBingCardActivity.class);
        // The card form gets cardType 10, and no order may exist before the card is bound.
        assertEquals(10, card.cardType);
        assertNull(server.lastOrderNo(mobile));

        bindCard(card, mobile);
        // After binding, the purchase screen goes on by itself, so the test only waits for it to
        // start the pay screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        OrderInfo order = (OrderInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("orderNo");
        assertEquals(server.lastOrderNo(mobile), order.getOrderno());
    }
}
