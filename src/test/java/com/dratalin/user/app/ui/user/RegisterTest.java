/*
 * Walks through registration. Step one checks the number, the password rule, an SMS code of type
 * "0" and the agreement box, then hands mobile, code and password to step two as extras. Step two
 * picks a planner from its list, through a city search or through a keyword search, and registers
 * with it. The success screen then logs in, by countdown or by button, and opens main. The server
 * data shown by the asserts has three planners in the default list, four cities, two planners in
 * 北京 and one match for "LC1002".
 */
package com.dratalin.user.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.index.AdsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends UserTestCase {

    @Test
    public void step1SendsCodeWithCountdownChecksFormAndGoesToStep2() {
        Register1Activity activity = open(Register1Activity.class, intent(Register1Activity.class));
        String mobile = newMobile();
        activity.mobile_edit.setText(mobile);
        activity.myPasswordView.passwordEdit.setText("abc123");
        // The number and password are valid but no code was requested yet, so the code check
        // refuses.
        click(activity.update_password_btn);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());

        TextView getCode = (TextView) activity.findViewById(R.id.tv_getcode);
        click(getCode);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // While the countdown runs, the get-code view is disabled.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("剩余"));

        activity.code_edit.setText(server.lastSmsCode(mobile, "0"));
        click(activity.update_password_btn);
        // With a correct code the remaining check is the unticked agreement box.
        assertEquals("请先阅读《示例财富服务协议条款》", ShadowToast.getTextOfLatestToast());
        click(activity.xieyi);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens AdsActivity on regTosUrl; page() fetches that address so its
        // heading can be checked.
        assertEquals(RetrofitClient.regTosUrl, agreement.getStringExtra("url"));
        assertTrue(page(agreement.getStringExtra("url")).contains("<h3>示例财富服务协议条款</h3>"));

        // Ticking the box lets the same click pass every check and open step two.
        click(activity.checkBox);
        click(activity.update_password_btn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals(server.lastSmsCode(mobile, "0"), next.getStringExtra("code"));
        assertEquals("abc123", next.getStringExtra("password"));
    }

    @Test
    public void step1RefusesBadMobileWeakPasswordUsedMobileAndChangedMobile() {
        Register1Activity activity = open(Register1Activity.class, intent(Register1Activity.class));
        // Seven digits fail the number format check before the password is looked at.
        activity.mobile_edit.setText("1390000");
        click(activity.update_password_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        activity.mobile_edit.setText(newMobile());
        // "abcdef" has letters but no digit, so it breaks the rule requiring both.
        activity.myPasswordView.passwordEdit.setText("abcdef");
        click(activity.update_password_btn);
        assertEquals("请输入6-36位字符密码，且必须包含数字和字母", ShadowToast.getTextOfLatestToast());

        // a registered number gets no code, and the button can be used again
        activity.mobile_edit.setText(MOBILE);
        TextView getCode = (TextView) activity.findViewById(R.id.tv_getcode);
        click(getCode);
        waitFor(getCode::isEnabled);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // After the refusal the get-code view stays visible and sentCode stays null, since no code
        // was sent.
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertNull(activity.sentCode);

        String mobile = newMobile();
        activity.mobile_edit.setText(mobile);
        click(getCode);
        // sentCode is set once the request succeeds, so waiting on it waits for the send.
        waitFor(() -> activity.sentCode != null);
        activity.code_edit.setText(server.lastSmsCode(mobile, "0"));
        activity.myPasswordView.passwordEdit.setText("abc123");
        // Changing the number after its code was sent makes step one ask for a new code.
        activity.mobile_edit.setText(newMobile());
        click(activity.update_password_btn);
        assertEquals("请重新获取手机验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void step2RegistersWithThePlannerChosenFromTheList() {
        String mobile = newMobile();
        Register2Activity activity = open(Register2Activity.class, intent(Register2Activity.class,
                "mobile", mobile, "code", smsCode(mobile, "0"), "password", "abc123"));
        // The planner list loads asynchronously; clicking before it holds its three entries would
        // test an empty list.
        waitFor(() -> activity.planners.size() == 3);
        click(activity.step_btn);
        assertEquals("请选择财富顾问", ShadowToast.getTextOfLatestToast());

        // Position 1 selects the second planner, and logging in later shows that the server stored
        // that planner's fid.
        activity.listview.performItemClick(null, 1, 1);
        click(activity.step_btn);
        Intent next = nextStarted(activity);
        assertEquals(RegisterSucessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals("abc123", next.getStringExtra("password"));
        assertEquals(activity.planners.get(1).getFid(), login(mobile, "abc123").getFid());
    }

    @Test
    public void registerWithoutRequestedCodeIsRefusedAndButtonUsableAgain() {
        // "123456" was never issued for this fresh number, so the server refuses the registration.
        Register2Activity activity = open(Register2Activity.class, intent(Register2Activity.class,
                "mobile", newMobile(), "code", "123456", "password", "abc123"));
        waitFor(() -> activity.planners.size() == 3);
        activity.listview.performItemClick(null, 0, 0);
        click(activity.step_btn);
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal re-enables the button and no screen is started.
        assertTrue(activity.step_btn.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void byCityPicksCityFromListFindsItsPlannersAndRegisters() {
        String mobile = newMobile();
        Register2Activity step2 = open(Register2Activity.class, intent(Register2Activity.class,
                "mobile", mobile, "code", smsCode(mobile, "0"), "password", "abc123"));
        click(step2.by_city_layout);
        // Opening the city screen from the intent step two started keeps the mobile, code and
        // password extras.
        Register2ByCityActivity byCity = open(Register2ByCityActivity.class, nextStarted(step2));
        click(byCity.find_btn);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        click(byCity.city_layout);
        // The pick intent is kept so the city list's result can be handed back with receiveResult
        // on the same request.
        Intent pick = shadowOf(byCity).getNextStartedActivity();
        CityListActivity cityList = open(CityListActivity.class, pick);
        waitFor(() -> cityList.cities.size() == 4);
        // Position 0 is the city 北京, as the label check below shows.
        cityList.listview.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(cityList).getResultCode());
        shadowOf(byCity).receiveResult(pick, Activity.RESULT_OK, shadowOf(cityList).getResultIntent());
        assertEquals("北京", byCity.city_text.getText().toString());

        click(byCity.find_btn);
        RegisterFinanceListActivity list = open(RegisterFinanceListActivity.class, nextStarted(byCity));
        // The progress bar turns GONE once the planner query has finished.
        waitFor(() -> list.progressbar.getVisibility() == View.GONE);
        assertEquals(2, list.planners.size());
        assertEquals("北京", list.planners.get(1).getCity());
        click(list.find_btn);
        assertEquals("请选择财富顾问", ShadowToast.getTextOfLatestToast());
        list.listview.performItemClick(null, 1, 1);
        click(list.find_btn);
        Intent next = nextStarted(list);
        assertEquals(RegisterSucessActivity.class.getName(), next.getComponent().getClassName());
        // The second 北京 planner has fid 4, as the login afterwards shows.
        assertEquals(Integer.valueOf(4), login(mobile, "abc123").getFid());
    }

    @Test
    public void byKeywordFindsPlannerByNumber() {
        // No code is requested, because this screen only searches for planners.
        Register2ByNoActivity activity = open(Register2ByNoActivity.class, intent(Register2ByNoActivity.class,
                "mobile", newMobile(), "code", "123456", "password", "abc123"));
        click(activity.find_btn);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        activity.finan_no_edit.setText("LC1002");
        // The keyword travels to the list screen as the "financeNo" extra.
        click(activity.find_btn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("LC1002", next.getStringExtra("financeNo"));
        RegisterFinanceListActivity list = open(RegisterFinanceListActivity.class, next);
        waitFor(() -> list.progressbar.getVisibility() == View.GONE);
        assertEquals(1, list.planners.size());
        assertEquals("李娜", list.planners.get(0).getFname());
        assertEquals(View.VISIBLE, list.listview.getVisibility());
    }

    @Test
    public void successCountdownLogsInOpensMainAndClosesLogin() {
        // Login is opened first so the test can check that the success screen closes it.
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        RegisterSucessActivity activity = open(RegisterSucessActivity.class,
                intent(RegisterSucessActivity.class, "mobile", "13900000002", "password", PASSWORD));
        // Without any click, the countdown ends by logging in with the extras and opening main on
        // item 0.
        waitFor(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("item", -1));
        assertEquals(Integer.valueOf(10002), SharedPrefs.getInstance().getUserBean().getUid());
        // After this login, getUserId returns the mobile number.
        assertEquals("13900000002", SharedPrefs.getInstance().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void successMineButtonLogsInAndOpensMineTab() {
        RegisterSucessActivity activity = open(RegisterSucessActivity.class,
                intent(RegisterSucessActivity.class, "mobile", "13900000002", "password", PASSWORD));
        // The button skips the countdown and opens main on item 3, which is also posted in a
        // MainEvent.
        click(activity.usercenter_btn);
        waitFor(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("item", -1));
        assertEquals(3, lastEvent(MainEvent.class).item);
    }
}
