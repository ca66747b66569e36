/*
 * Helpers shared by the product and purchase tests, built on FreshUserTestCase. Request helpers
 * call RestApiService with a Result callback and block in waitFor until onSuccess has filled a
 * one-element array. Result turns any onComplete call into a test failure. newUser and idCard set
 * up users in the verified and bound states that the purchase path checks. Screen helpers start
 * activities with Robolectric, follow the intents a screen started, and idle the main looper after
 * each click so posted work runs before assertions.
 */
package com.dratalin.user.app.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;
import com.dratalin.user.app.widget.AddressDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the product and purchase tests: products and orders from the backend stand-in, fresh
 * users in the states the purchase path checks, screens started as the app starts them.
 */
public abstract class ProductTestCase extends FreshUserTestCase {

    public static Product product(int pid) {
        // A one-element array lets the anonymous callback write a result that the enclosing method
        // can read.
        final Product[] found = new Product[1];
        // The whole list is fetched with empty parameters and scanned. If no pid matches, found
        // stays null and the wait that follows does not succeed.
        RestApiService.getInstance().getAllProductList(new HashMap<String, String>(), new Result<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                for (Product p : products) {
                    // With duplicate pids, the last match in the list wins.
                    if (p.getPid() == pid) found[0] = p;
                }
            }
        });
        waitFor(() -> found[0] != null);
        return found[0];
    }

    /** An unpaid order of the logged-in user. */
    static OrderInfo order(int pid, long money) {
        final OrderInfo[] order = new OrderInfo[1];
        Map<String, String> params = new HashMap<>();
        params.put("pid", "" + pid);
        params.put("money", "" + money);
        RestApiService.getInstance().saveOrderInfo(params, new Result<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo entity) {
                order[0] = entity;
            }
        });
        waitFor(() -> order[0] != null);
        return order[0];
    }

    /** Registers a new user (password PASSWORD), real-name verified and with a bound card when asked; returns its mobile. */
    static String newUser(boolean verified, boolean bound) {
        String mobile = newMobile();
        // The uid comes from the "uid" member of what register returns.
        String uid = register(mobile, null).get("uid").getAsString();
        if (verified) {
            // Verification is posted straight to the server with a valid ID, skipping the
            // real-name screen.
            post("authentication/nameAndId.do", "uid", uid, "realname", "李雷", "identitycard", idCard(mobile));
        }
        if (bound) {
            // The code request's reply is the trans id for the bind call. The bound card ends in
            // 2222, which PayActivity2Test expects to see masked.
            String transId = post("vcode/getMVcode.do", "mobile", mobile).getAsString();
            post("bing/bingCard.do", "uid", uid, "bank", "中国工商银行", "bankcard", "6222000011112222", "branch", "国贸支行",
                    "bankprovince", "北京", "bankcity", "北京", "mobile", mobile, "code", server.lastSmsCode(mobile, null), "trans_id", transId);
        }
        return mobile;
    }

    /** A resident ID with a valid check digit, told apart by the mobile's last digits. */
    static String idCard(String mobile) {
        Calendar birth = Calendar.getInstance();
        birth.set(1950, Calendar.JANUARY, 1);
        // For an 11-digit mobile, substring(7) is the last four digits, added as days to 1 Jan
        // 1950; 1234 days gives 19530519.
        birth.add(Calendar.DAY_OF_YEAR, Integer.parseInt(mobile.substring(7)));
        // With that mobile ending 1234, the 17 digits are "110105" + "19530519" + "234".
        String id = "110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + mobile.substring(8);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        // The weighted digit sum mod 11 indexes the check character; a remainder of 2, for
        // example, gives 'X'.
        return id + "10X98765432".charAt(sum % 11);
    }

    /** Fills the card form as a user does (bank from the bank list, place from the picker, SMS code) and submits it. */
    static void bindCard(BaofuBingCardActivity activity, String mobile) {
        click(activity.bank_layout);
        // Tapping the bank row starts BankListActivity. The test builds that screen from the same
        // intent, picks row 1, and hands its result back to the form through receiveResult.
        // BaofuBingCardActivityTest expects that row to be "中国建设银行".
        Intent request = shadowOf(activity).getNextStartedActivity();
        BankListActivity banks = start(BankListActivity.class, request);
        waitFor(() -> banks.bankList.size() > 0);
        banks.listView.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(request, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        activity.bank_card_edit.setText("6217000010001234567");
        activity.branch_edit.setText("朝阳支行");
        click(activity.bank_address_layout);
        ((AddressDialog) ShadowDialog.getLatestDialog()).listener.onAddressSelected("北京", "北京");
        activity.mobile_edit.setText(mobile);
        click(activity.get_code_text.findViewById(R.id.tv_getcode));
        // transId is set when the code request answers, and only then is the server's code typed
        // in.
        waitFor(() -> activity.transId != null);
        activity.code_edit.setText(server.lastSmsCode(mobile, null));
        click(activity.submit_btn);
        // The form finishes only after a successful bind.
        waitFor(activity::isFinishing);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The null check comes first so that the failure message is shown instead of a
        // NullPointerException from getComponent.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + ", started " + intent);
        }
        return start(type, intent);
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click runs the work the handler posted, such as toasts and the starts
        // that later lines read.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // The text of the latest toast shown, which is not necessarily one raised by the last
        // click.
        return ShadowToast.getTextOfLatestToast();
    }

    abstract static class Result<T> implements ResultCallback<T> {
        @Override
        public void onComplete() {
            // A Result subclass only has to supply onSuccess, because any onComplete call fails
            // the test.
            fail("request failed");
        }
    }
}
