/*
 * Tests of the product detail screen, opened with a Product under the "product" extra. For a
 * signed-in user they check the detail texts, and the planner name taken from the user that login
 * returns. They also check the agreement link to AdsActivity, the share dialog, the planner and
 * buy entries, and that one opening makes exactly one planner request. For a signed-out user, buy
 * and the planner entry lead to LoginActivity with startType 10. The agreement depends on the
 * product, and a LoginEvent posted on EventBus lets buy through afterwards.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareDialog;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.mine.FinancialActivity;
import com.dratalin.user.app.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductInfoActivityTest extends ProductTestCase {

    private ProductInfoActivity open(int pid) {
        Product product = product(pid);
        return start(ProductInfoActivity.class, new Intent().putExtra("product", product));
    }

    /**
     * The click idles the looper, and the next started intent is then removed from the queue and
     * returned; it is null when the view started nothing.
     */
    private Intent clicked(ProductInfoActivity activity, View view) {
        click(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Details, the planner, the agreement page, share, the planner entry and buy, for a signed-in user. */
    @Test
    public void showsProductAndLeadsOn() throws InterruptedException {
        UserBean user = login(MOBILE, PASSWORD);
        // The planner call count is saved before opening, so the test can tell how many calls the
        // opening made.
        int planners = server.calls("financialplanner/myFinancial.do");
        ProductInfoActivity activity = open(1);
        waitFor(() -> server.calls("financialplanner/myFinancial.do") > planners);
        // After the first call, 300 ms of real time and another wait give a second request time to
        // arrive before exactly one new call is required.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("one planner refresh per opening", planners + 1, server.calls("financialplanner/myFinancial.do"));
        assertEquals("新手专享", activity.product_name_text.getText().toString());
        assertEquals("10.0", activity.year_rate_text.getText().toString());
        // The minimum amount is split over two views, and the check joins their texts.
        assertEquals("1万元", activity.minamount_text.getText() + "" + activity.minamount_text_end.getText());
        assertEquals("1个月", activity.info_periods_text.getText().toString());
        assertEquals("加入金额10,000.00元起，以1万元的整数倍递增", activity.info_joinmethod_text.getText().toString());
        assertEquals(user.getFinancialPlanner().getFname(), activity.financial_name.getText().toString());

        Intent agreement = clicked(activity, activity.xieyi_text);
        assertEquals(AdsActivity.class.getName(), agreement.getComponent().getClassName());
        // Product 1 gets lendAgreeUrl, and the page fetched from that URL must contain the
        // lump-sum repayment clause.
        assertEquals(RetrofitClient.lendAgreeUrl, agreement.getStringExtra("url"));
        assertEquals("出借协议", agreement.getStringExtra("title"));
        assertTrue(page(agreement.getStringExtra("url")).contains("到期一次性支付"));

        click(activity.shareButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        assertEquals(FinancialActivity.class.getName(), clicked(activity, activity.financial).getComponent().getClassName());
        Intent buy = clicked(activity, activity.buy_btn);
        assertEquals(BuyProductActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(Integer.valueOf(1), ((Product) buy.getSerializableExtra("product")).getPid());
    }

    /** Signed out: the first home product's planner shows, buy and the planner ask for a login, and the login lets buy through. */
    @Test
    public void signedOutLogsInFirst() {
        ProductInfoActivity activity = open(4);
        waitFor(() -> activity.financial_name.getText().length() > 0);
        assertEquals("张伟", activity.financial_name.getText().toString());
        // product 4 pays interest monthly: the other agreement
        assertEquals(RetrofitClient.lendAgree1Url, clicked(activity, activity.xieyi_text).getStringExtra("url"));
        assertTrue(page(RetrofitClient.lendAgree1Url).contains("按月付息"));
        // opened with no product, the screen offers that agreement too
        ProductInfoActivity bare = start(ProductInfoActivity.class, new Intent());
        assertEquals(RetrofitClient.lendAgree1Url, clicked(bare, bare.xieyi_text).getStringExtra("url"));

        for (View view : new View[]{activity.buy_btn, activity.financial}) {
            Intent intent = clicked(activity, view);
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(10, intent.getIntExtra("startType", 0));
        }

        login(MOBILE, PASSWORD);
        // The FINANCE_TYPE event tells the open screen that a login happened; after it, buy opens
        // BuyProductActivity and no longer LoginActivity.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.FINANCE_TYPE));
        assertEquals(BuyProductActivity.class.getName(), clicked(activity, activity.buy_btn).getComponent().getClassName());
    }
}
