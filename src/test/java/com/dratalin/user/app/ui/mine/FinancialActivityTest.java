/*
 * Robolectric tests of the financial planner screen, each run after logging in with MOBILE and
 * PASSWORD. storeStalePlanner rewrites the stored user so the screen first holds a planner that
 * differs from the server's. The uid it writes decides the outcome: either the server refresh is
 * refused and the stored planner stays, or the server's planner replaces it both on screen and in
 * SharedPrefs. The call and message tests start from openWithPlannerLoaded, which waits for the
 * refreshed name before pressing any button.
 */
package com.dratalin.user.app.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FinancialActivityTest extends AppTestCase {

    /**
     * Returns only once the name field shows the planner name the server answers, so the fetch has
     * finished and the buttons act on the server's planner.
     */
    private FinancialActivity openWithPlannerLoaded() {
        login(MOBILE, PASSWORD);
        final FinancialActivity activity = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        waitFor(() -> "张伟".equals(activity.name_text.getText().toString()));
        return activity;
    }

    /** The logged-in user as stored, with its planner under another name and a smaller amount. */
    private static void storeStalePlanner(int uid) {
        login(MOBILE, PASSWORD);
        // Starts from the user JSON the login just stored, so only uid, planner name and amount
        // differ from it; the planner's other fields, such as its mobile, stay as stored.
        JsonObject user = new JsonParser().parse(SharedPrefs.getInstance().getUser()).getAsJsonObject();
        user.addProperty("uid", uid);
        user.getAsJsonObject("financialPlanner").addProperty("fname", "旧名字");
        user.getAsJsonObject("financialPlanner").addProperty("tinvestmentamout", 9999999);
        // Gson maps the JSON back by property name, so the keys changed above must match
        // UserBean's fields or their new values would be dropped.
        SharedPrefs.getInstance().setUserBean(new Gson().fromJson(user, UserBean.class));
    }

    @Test
    public void showsTheStoredPlannerWhenTheServerCannotRefreshIt() {
        storeStalePlanner(1);
        final FinancialActivity activity = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        // For uid 1 the test waits for this toast as the sign that the refresh has come back; the
        // fields asserted after it still hold the stored planner.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧名字", activity.name_text.getText().toString());
        // under ten million yuan the amount is shown in yuan
        assertEquals("9,999,999.00", activity.home_service_money_text.getText().toString());
        assertEquals("投资总额（元）", activity.textview.getText().toString());
        // The mobile was never rewritten, so this is the stored planner's own number.
        assertEquals("13800000001", activity.mobile_text.getText().toString());
    }

    @Test
    public void refreshesThePlannerFromTheServerAndStoresIt() {
        storeStalePlanner(10001);
        final FinancialActivity activity = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        // The stored name differs from this one, so a match proves the server's planner has
        // replaced it on screen.
        waitFor(() -> "张伟".equals(activity.name_text.getText().toString()));
        // 56,800,000 yuan: ten million or more is shown in ten-thousands
        assertEquals("5,680.00", activity.home_service_money_text.getText().toString());
        assertEquals("投资总额（万元）", activity.textview.getText().toString());
        assertEquals("320", activity.home_service_person_text.getText().toString());
        assertEquals("LC1001", activity.finance_no_text.getText().toString());
        assertEquals("北京国贸营业部", activity.city_text.getText().toString());
        assertEquals("zhangwei@lender.example", activity.email_text.getText().toString());
        // The refreshed planner is also written back to SharedPrefs, replacing the stale name
        // stored above.
        assertEquals("张伟", SharedPrefs.getInstance().getUserBean().getFinancialPlanner().getFname());

        // a refresh from elsewhere (the chat opened from here) keeps the unit
        activity.home_service_money_text.setText("");
        UserManager.refreshFinancialPlanner(activity);
        // Clearing the amount first makes its reappearance the sign that this second refresh has
        // redrawn it.
        waitFor(() -> activity.home_service_money_text.length() > 0);
        assertEquals("5,680.00", activity.home_service_money_text.getText().toString());
        assertEquals("投资总额（万元）", activity.textview.getText().toString());
    }

    @Test
    public void callsThePlannerOnlyWithThePhonePermission() {
        FinancialActivity activity = openWithPlannerLoaded();

        // Robolectric grants no permissions unless told to, so this first click must start no
        // activity.
        activity.call_phone_btn.performClick();
        // Idling the main looper runs whatever the click posted before the started-activity queue
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.call_phone_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is built from the planner's mobile shown on screen.
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void sendMessageOpensTheChatWithThePlanner() {
        FinancialActivity activity = openWithPlannerLoaded();

        activity.send_message_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat is addressed through query parameters of the intent's data URI: the target id,
        // and the planner's name as the title.
        assertEquals("1", chat.getData().getQueryParameter("targetId"));
        assertEquals("张伟", chat.getData().getQueryParameter("title"));
    }
}
