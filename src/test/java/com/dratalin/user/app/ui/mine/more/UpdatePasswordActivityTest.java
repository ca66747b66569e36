/*
 * Checks the change-password screen. Field checks run in a fixed order, and each failing check
 * shows one toast. A mismatched confirmation is refused. A correct change finishes the screen,
 * clears the stored user and sends the user to login. A server refusal of the old password keeps
 * the screen open. The successful change uses a freshly registered user, so the shared MOBILE
 * account keeps its password.
 */
package com.dratalin.user.app.ui.mine.more;

import android.content.Intent;
import android.os.Looper;

import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.mine.FreshUserTestCase;
import com.dratalin.user.app.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePasswordActivityTest extends FreshUserTestCase {

    /**
     * Fills the three fields, clicks once and idles the main looper so a toast posted by the click
     * is shown before the caller reads it.
     */
    private static void submit(UpdatePasswordActivity activity, String old, String password, String again) {
        activity.old_password_edit.setText(old);
        activity.new_password_edit.setText(password);
        activity.sure_new_password_edit.setText(again);
        activity.update_password_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesThePasswordThenSendsTheUserToLogin() {
        String mobile = newMobile();
        register(mobile, null);
        login(mobile, PASSWORD);
        final UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        // xyz789 and xyz788 both pass the format rule but differ, so only the match check fails.
        submit(activity, PASSWORD, "xyz789", "xyz788");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        submit(activity, PASSWORD, "xyz789", "xyz789");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPrefs.getInstance().getUserBean());
        assertEquals(11, SharedPrefs.getInstance().getInt("login_state", 0));
        // A login with the new password through the raw post helper returns non-null, so the
        // server holds the new password.
        assertNotNull(post("user/userLogin.do", "mobile", mobile, "password", "xyz789"));
    }

    @Test
    public void checksTheFieldsInOrderBeforeAskingTheServer() {
        login(MOBILE, PASSWORD);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // Each case fills one more field than the one before, so each message is the first failing
        // check: empty old, empty new, a new password without a digit (abcdef), empty
        // confirmation, then new equal to old.
        String[][] cases = {
                {"", "", "", "旧密码不能为空"},
                {PASSWORD, "", "", "新密码不能为空"},
                {PASSWORD, "abcdef", "", "请输入6-36位字符密码，且必须包含数字和字母"},
                {PASSWORD, "xyz789", "", "确认新密码不能为空"},
                {PASSWORD, PASSWORD, PASSWORD, "新密码不能与老密码一致"},
        };
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The toast count equals the number of cases, so each submit showed exactly one toast and
        // none reached success.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void staysWhenTheServerRefusesTheOldPassword() {
        login(MOBILE, PASSWORD);
        final UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        // wrong1 is not empty and the new pair is valid and matching, so the request reaches the
        // server, and the test waits for its refusal.
        submit(activity, "wrong1", "xyz789", "xyz789");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After a refusal the button is enabled again and the stored user remains.
        assertTrue(activity.update_password_btn.isEnabled());
        assertNotNull(SharedPrefs.getInstance().getUserBean());
    }
}
