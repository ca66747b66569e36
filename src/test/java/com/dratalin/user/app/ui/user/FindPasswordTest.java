/*
 * Drives the three password-recovery screens under Robolectric. Step one checks the mobile and SMS
 * code before passing both as extras to step two, and step two checks the new password pair and
 * sends it with that code to the server. The success screen then counts down to login, or jumps to
 * main when its button is pressed. Screens are opened and clicked through the UserTestCase
 * helpers, which idle the main looper afterwards, so toasts and started intents can be asserted
 * straight away. Codes are read back with server.lastSmsCode, and login() shows which password the
 * server accepts afterwards.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPasswordTest extends UserTestCase {

    @Test
    public void step1SendsCodeChecksFieldsAndGoesToStep2() {
        // Built through its controller rather than open() so the test can destroy the screen when
        // it is done.
        ActivityController<FindPassword1Activity> controller =
                Robolectric.buildActivity(FindPassword1Activity.class, intent(FindPassword1Activity.class)).setup();
        FindPassword1Activity activity = controller.get();
        // With every field empty the first check fires; each later click fills in one more field,
        // so the next check in the screen's order is reached.
        click(activity.step_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        activity.mobile_edit.setText("13900000002");
        click(activity.step_btn);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());

        // Requesting a code is asynchronous, so the test waits for the success toast; a label
        // starting with "剩余" shows that the countdown has started.
        click(activity.findViewById(R.id.tv_getcode));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_getcode)).getText().toString().startsWith("剩余"));
        click(activity.step_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Type "1" is the code type these recovery tests use, while the registration tests use
        // "0".
        String code = server.lastSmsCode("13900000002", "1");
        activity.code_edit.setText(code);
        // The code was sent for 13900000002, so switching to MOBILE makes step one refuse the code
        // as belonging to another number.
        activity.mobile_edit.setText(MOBILE);
        click(activity.step_btn);
        assertEquals("请重新获取验证码", ShadowToast.getTextOfLatestToast());

        // Restoring the number the code was sent to lets the form pass, and the code and mobile
        // travel as extras to step two.
        activity.mobile_edit.setText("13900000002");
        click(activity.step_btn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindPassword2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("code"));
        assertEquals("13900000002", next.getStringExtra("mobile"));
        controller.destroy();
    }

    @Test
    public void step1GetsNoCodeForAnUnregisteredNumber() {
        // newMobile gives a number with no account, so the request fails; waiting until the
        // get-code view is enabled again waits for that failure.
        FindPassword1Activity activity = open(FindPassword1Activity.class, intent(FindPassword1Activity.class));
        activity.mobile_edit.setText(newMobile());
        TextView getCode = (TextView) activity.findViewById(R.id.tv_getcode);
        click(getCode);
        waitFor(getCode::isEnabled);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.sentCode);
    }

    @Test
    public void step2SetsTheNewPasswordOnTheServer() {
        String mobile = newMobile();
        register(mobile, "abc123");
        // The intent carries a freshly issued type "1" code for the number just registered, as
        // step one would pass it.
        FindPassword2Activity activity = open(FindPassword2Activity.class,
                intent(FindPassword2Activity.class, "mobile", mobile, "code", smsCode(mobile, "1")));
        // abc456 and abc457 differ, so the screen refuses them locally before sending anything.
        activity.new_password_edit.setText("abc456");
        activity.re_new_password_edit.setText("abc457");
        click(activity.update_password_btn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        activity.re_new_password_edit.setText("abc456");
        click(activity.update_password_btn);
        assertEquals(FindPasswordSucessActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Logging in with the new password proves the server stored it.
        assertEquals(mobile, login(mobile, "abc456").getMobile());
    }

    @Test
    public void step2WithAWrongCodeKeepsTheOldPassword() {
        String mobile = newMobile();
        register(mobile, "abc123");
        String code = smsCode(mobile, "1");
        FindPassword2Activity activity = open(FindPassword2Activity.class,
                intent(FindPassword2Activity.class, "mobile", mobile, "code", code.equals("000000") ? "111111" : "000000"));
        activity.new_password_edit.setText("abc456");
        activity.re_new_password_edit.setText("abc456");
        click(activity.update_password_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is usable again, no screen opens, and the old password
        // still logs in.
        assertTrue(activity.update_password_btn.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(mobile, login(mobile, "abc123").getMobile());
    }

    @Test
    public void doneScreenCountsDownToLoginAndClosesRecovery() {
        // Step one is opened first so the test can check that the done screen also closes it.
        FindPassword1Activity step1 = open(FindPassword1Activity.class, intent(FindPassword1Activity.class));
        FindPasswordSucessActivity activity = open(FindPasswordSucessActivity.class, intent(FindPasswordSucessActivity.class));
        // When the label reads "2" the countdown is still running, so the screen is not yet
        // finishing; nextStarted then waits until it opens login.
        waitFor(() -> "2".equals(activity.time_text.getText().toString()));
        assertFalse(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(step1.isFinishing());
    }

    @Test
    public void doneScreenGoesToMainAsAfterPasswordRecovery() {
        FindPasswordSucessActivity activity = open(FindPasswordSucessActivity.class, intent(FindPasswordSucessActivity.class));
        click(activity.to_main);
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving by the button posts a MainEvent tagged FROMFINDPASSWORD, and counting is false,
        // so the countdown has stopped.
        assertEquals(MainEvent.FROMFINDPASSWORD, lastEvent(MainEvent.class).loginType);
        assertTrue(activity.isFinishing());
        assertFalse(activity.counting);
    }

    /** Back on either success screen ends its countdown: no login opens, no sign-in starts. */
    @Test
    public void successScreensLeftByBackOpenNothingLater() throws InterruptedException {
        // Both screens are built through controllers so each can be taken through back, pause,
        // stop and destroy.
        ActivityController<FindPasswordSucessActivity> found = Robolectric.buildActivity(FindPasswordSucessActivity.class,
                intent(FindPasswordSucessActivity.class)).setup();
        ActivityController<RegisterSucessActivity> registered = Robolectric.buildActivity(RegisterSucessActivity.class,
                intent(RegisterSucessActivity.class, "mobile", "13900000002", "password", PASSWORD)).setup();
        for (ActivityController<?> screen : new ActivityController<?>[]{found, registered}) {
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
        }
        // Sleeps 5.5 s of real time and then runs the main looper, so any timer still alive would
        // have fired before the asserts.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(found.get()).getNextStartedActivity());
        // the sign-in countdown stopped before its last second
        assertNotEquals("0", registered.get().time_text.getText().toString());
    }
}
