/*
 * Tests the account-security screen, whose score gains 25 points for each of four items: identity
 * check, mobile, email and gesture password. Each test signs in through FreshUserTestCase helpers
 * and sometimes changes stored data. It then reads securityScore, the arc's progress and bottom
 * text, and each row's right-hand text. The last test follows each row to its next screen and
 * checks the password dialog that guards resetting a gesture.
 */
package com.dratalin.user.app.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.mine.email.UpdateEmailActivity1;
import com.dratalin.user.app.ui.mine.gesture.CreateGesturePasswordActivity;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AccountSafeActivityTest extends FreshUserTestCase {

    /**
     * Reads the content_right text inside one item row.
     */
    private static String rightText(AccountSafeActivity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.content_right)).getText().toString();
    }

    /**
     * Stores a four-cell gesture through the app's gesture helper, so the screen counts the
     * gesture item as set.
     */
    private static void saveGesture() {
        HXXCApplication.getInstance().getGestureHelper().saveGesturePassword(HXXCApplication.getInstance(),
                Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)));
    }

    /**
     * Idles the main looper after the click so a posted start is recorded, then returns the
     * started screen's class name.
     */
    private static String nextScreen(AccountSafeActivity activity, int item) {
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachItemAddsAQuarterToTheScoreThatTheArcShows() {
        // A freshly registered account has only its mobile, so it scores 25 with the low-safety
        // text and the other rows unset.
        String mobile = newMobile();
        register(mobile, null);
        login(mobile, PASSWORD);
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        AccountSafeActivity activity = controller.get();
        assertEquals(25, activity.securityScore);
        assertEquals("安全度低", activity.arcprogress.getBottomText());
        waitFor(() -> activity.arcprogress.getProgress() == 25);
        assertEquals("未认证", rightText(activity, R.id.item_0));
        // The mobile is masked from index 3 to 6, so 13900000002 would show as 139****0002.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), rightText(activity, R.id.item_1));
        assertEquals("未验证", rightText(activity, R.id.item_2));
        assertEquals("未设置", rightText(activity, R.id.item_3));

        // a gesture set meanwhile counts when the screen comes back
        saveGesture();
        // Pausing and resuming recomputes the score. 50 is already labelled high, and the gesture
        // row now offers a reset.
        controller.pause().resume();
        assertEquals(50, activity.securityScore);
        assertEquals("安全度高", activity.arcprogress.getBottomText());
        assertEquals("重置", rightText(activity, R.id.item_3));
        waitFor(() -> activity.arcprogress.getProgress() == 50);
    }

    @Test
    public void verifiedUserWithEmailAndGestureScoresFull() {
        login(MOBILE, PASSWORD);
        UserBean user = SharedPrefs.getInstance().getUserBean();
        // The email is written into the stored user bean the screen reads, so identity, mobile,
        // email and gesture together make 100.
        user.getUserInfo().setEmail("chen@example.com");
        SharedPrefs.getInstance().setUserBean(user);
        saveGesture();
        AccountSafeActivity activity = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals(100, activity.securityScore);
        assertEquals("已认证", rightText(activity, R.id.item_0));
        assertEquals("已验证", rightText(activity, R.id.item_2));
        waitFor(() -> activity.arcprogress.getProgress() == 100);
    }

    @Test
    public void itemsLeadToTheirScreensAndAResetGestureAsksTheLoginPassword() {
        login("13900000002", PASSWORD);
        AccountSafeActivity activity = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // The identity row opens AuthenticationActivity with from=7. The looper is idled so the
        // following clicks record their own starts.
        activity.findViewById(R.id.item_0).performClick();
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(7, auth.getIntExtra("from", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateEmailActivity1.class.getName(), nextScreen(activity, R.id.item_2));
        assertEquals(CreateGesturePasswordActivity.class.getName(), nextScreen(activity, R.id.item_3));

        saveGesture();
        // With a gesture set, the row opens a password dialog instead of the gesture screen, and
        // the image button shows the password as plain text.
        activity.findViewById(R.id.item_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText password = (EditText) dialog.findViewById(R.id.et_pwd);
        dialog.findViewById(R.id.imagebutton).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        View confirm = dialog.findViewById(R.id.confirm);
        // Empty input and a wrong password only show a toast; the correct login password opens
        // CreateGesturePasswordActivity.
        confirm.performClick();
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        password.setText("abc999");
        confirm.performClick();
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        password.setText(PASSWORD);
        confirm.performClick();
        assertEquals(CreateGesturePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
