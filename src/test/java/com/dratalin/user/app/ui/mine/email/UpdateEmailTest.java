/*
 * Robolectric tests for the two-step email change. UpdateEmailActivity1 checks an SMS code for the
 * mobile, then opens UpdateEmailActivity2 for a result, which checks a mail code and stores the
 * new address. The tests pin down the order the screens need: a code must be requested first, and
 * a code is accepted only for the number or address it was sent to. Codes are read back from the
 * test server. The second screen's result is handed back to the first by hand, since Robolectric
 * does not pass results between activities.
 */
package com.dratalin.user.app.ui.mine.email;

import android.os.Looper;
import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateEmailTest extends FreshUserTestCase {

    /** Taps a view; ButterKnife takes the next tap only after the looper ran. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsCodeThenEmailCodeChangeTheEmail() {
        String mobile = newMobile();
        // A freshly registered user, so the email change starts from an unused account.
        String uid = register(mobile, null).get("uid").getAsString();
        login(mobile, PASSWORD);
        ActivityController<UpdateEmailActivity1> sms = Robolectric.buildActivity(UpdateEmailActivity1.class).setup();
        UpdateEmailActivity1 first = sms.get();
        first.mobile_edit.setText(mobile);
        click(first.step_btn);
        // Stepping on before any code was requested is refused with a toast asking for the code.
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        click(first.findViewById(R.id.tv_getcode));
        // The send is asynchronous; the success toast marks that the code now exists on the
        // server.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the test server for this mobile.
        first.code_edit.setText(server.lastSmsCode(mobile, "3"));
        click(first.step_btn);
        // A valid code opens the email step for a result and passes the mobile along.
        ShadowActivity.IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(mobile, next.intent.getStringExtra("mobile"));

        ActivityController<UpdateEmailActivity2> mail = Robolectric.buildActivity(UpdateEmailActivity2.class, next.intent).setup();
        UpdateEmailActivity2 second = mail.get();
        // When a mobile is passed in, the second screen hides its mobile field.
        assertEquals(View.GONE, second.mobile_edit.getVisibility());
        String email = mobile + "@mail.example";
        second.email_edit.setText(email);
        click(second.findViewById(R.id.tv_getcode));
        waitFor(() -> "邮件发送成功,请查看邮箱获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        second.code_edit.setText(server.lastMailCode(email));
        click(second.step_btn);
        // The check and the save run asynchronously; finishing marks that both are done.
        waitFor(second::isFinishing);

        assertEquals("邮箱验证成功", ShadowToast.getTextOfLatestToast());
        // The new address must reach both the locally stored user and the server profile.
        assertEquals(email, SharedPrefs.getInstance().getUserBean().getUserInfo().getEmail());
        JsonObject saved = post("userinfo/getUserInfoByUid.do", "uid", uid).getAsJsonObject();
        assertEquals(email, saved.get("email").getAsString());
        // Feeding the second screen's result back makes the first screen finish as well.
        shadowOf(first).receiveResult(next.intent, shadowOf(second).getResultCode(), null);
        assertTrue(first.isFinishing());
        // The controllers are destroyed so that nothing from these screens outlives the test.
        mail.destroy();
        sms.destroy();
    }

    @Test
    public void codesSentForAnotherNumberOrAddressAreNotAccepted() {
        login(MOBILE, PASSWORD);
        ActivityController<UpdateEmailActivity1> sms = Robolectric.buildActivity(UpdateEmailActivity1.class).setup();
        UpdateEmailActivity1 first = sms.get();
        first.mobile_edit.setText(MOBILE);
        click(first.findViewById(R.id.tv_getcode));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Changing the number after the send makes the valid code unusable: the screen asks for a
        // new code and opens nothing.
        first.mobile_edit.setText("13900000002");
        first.code_edit.setText(server.lastSmsCode(MOBILE, "3"));
        click(first.step_btn);
        assertEquals("请重新获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        // The second screen is built without a mobile extra.
        ActivityController<UpdateEmailActivity2> mail = Robolectric.buildActivity(UpdateEmailActivity2.class).setup();
        UpdateEmailActivity2 second = mail.get();
        second.email_edit.setText("chen@mail.example");
        click(second.findViewById(R.id.tv_getcode));
        // expectedEmail is set only once the mail send has finished, and it records the address
        // the code belongs to.
        waitFor(() -> second.expectedEmail != null);
        second.email_edit.setText("other@mail.example");
        second.code_edit.setText(server.lastMailCode("chen@mail.example"));
        click(second.step_btn);
        // A code sent to a different address is refused with an address error, and the screen
        // stays open.
        assertEquals("邮箱地址不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        mail.destroy();
        sms.destroy();
    }
}
