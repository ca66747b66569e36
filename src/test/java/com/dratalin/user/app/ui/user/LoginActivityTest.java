/*
 * Exercises the login screen: the field checks in order, the links to registration and recovery, a
 * good login that stores the user and only a password digest, then opens main, a wrong password,
 * and a login started from a share page. That last login returns through bus events instead of
 * opening main. Events posted during a test are read through events.posted and lastEvent.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;

import com.dratalin.user.app.Event.AdsEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends UserTestCase {

    @Test
    public void loginChecksFieldsThenStoresUserRefreshesItAndOpensMain() {
        // Saving MOBILE as the stored user id lets the test check that the screen prefills the
        // user name from it.
        SharedPrefs.getInstance().saveCredentials("", MOBILE, "");
        LoginActivity activity = open(LoginActivity.class, intent(LoginActivity.class));
        assertEquals(MOBILE, activity.userNameView.getText().toString());
        click(activity.rightButton);
        assertEquals(Register1Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity.find_password_text);
        assertEquals(FindPassword1Activity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.userNameView.setText("");
        click(activity.loginButton);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // "1390000" has only seven digits, so it passes the empty check but fails the number
        // format check.
        activity.userNameView.setText("1390000");
        click(activity.loginButton);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        activity.userNameView.setText(MOBILE);
        click(activity.loginButton);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        activity.passwordView.setText(PASSWORD);
        click(activity.loginButton);
        waitFor(activity::isFinishing);
        // The stored uid is the one the server returns for MOBILE and PASSWORD.
        assertEquals(Integer.valueOf(10001), SharedPrefs.getInstance().getUserBean().getUid());
        // only a digest of the password is kept on the device
        assertTrue(SharedPrefs.getInstance().matchesPassword(PASSWORD));
        // Every value in the "hxxc_config" preferences is scanned for the plain password text.
        assertFalse(activity.getSharedPreferences("hxxc_config", 0).getAll().toString().contains(PASSWORD));
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A plain login posts a MainEvent with item -1.
        assertEquals(-1, lastEvent(MainEvent.class).item);
        // user info and planner are fetched again and stored with the user
        waitFor(() -> events.posted.stream().filter(e -> e instanceof LoginEvent).count() == 2);
        UserBean stored = SharedPrefs.getInstance().getUserBean();
        assertEquals(MOBILE, stored.getUserInfo().getMobile());
        assertEquals(Integer.valueOf(1), stored.getFinancialPlanner().getFid());
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndTheButtonUsable() {
        LoginActivity activity = open(LoginActivity.class, intent(LoginActivity.class));
        activity.userNameView.setText(MOBILE);
        activity.passwordView.setText("abc999");
        click(activity.loginButton);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the button clickable, keeps the screen open, stores no user and
        // starts no screen.
        assertTrue(activity.loginButton.isClickable());
        assertFalse(activity.isFinishing());
        assertNull(SharedPrefs.getInstance().getUserBean());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginAskedBySharePageOrPushReturnsThereInsteadOfMain() {
        Intent intent = intent(LoginActivity.class, "todo", "share", "to", "RedPackageActivity")
                .putExtra("startType", LoginActivity.SHARE_START_TYPE).putExtra("from", 3);
        LoginActivity activity = open(LoginActivity.class, intent);
        activity.userNameView.setText(MOBILE);
        activity.passwordView.setText(PASSWORD);
        click(activity.loginButton);
        waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(AdsEvent.TODO_SHARE, lastEvent(AdsEvent.class).todo);
        MainEvent back = lastEvent(MainEvent.class);
        assertEquals(3, back.item);
        assertEquals("RedPackageActivity", back.to);
        assertNotNull(SharedPrefs.getInstance().getUserBean());
    }
}
