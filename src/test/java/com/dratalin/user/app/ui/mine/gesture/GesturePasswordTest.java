/*
 * Robolectric tests for the gesture lock: creating a pattern, unlocking with it, the lockout after
 * wrong attempts, the forgotten-pattern reset, and the lock shown when a screen comes back to the
 * front. Every test signs in first. draw feeds touch events into a LockPatternView, and cells
 * builds the matching Cell list that GestureHelper saves or checks; both number the cells 0 to 8.
 * unlock plays the lock screen that a screen started, either drawing the pattern 0, 1, 2, 5 or
 * pressing back. It then returns the lock's result to that screen, so the tests can see whether
 * the screen stays or finishes.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.GestureHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.SplashActivity;
import com.dratalin.user.app.ui.department.search.SearchActivity;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GesturePasswordTest extends AppTestCase {

    /**
     * The application's single helper, so a pattern saved here is the one the screens read.
     */
    private final GestureHelper helper = HXXCApplication.getInstance().getGestureHelper();

    @Before
    public void signIn() {
        login(MOBILE, PASSWORD);
    }

    /** Drags a finger over the cells (0-8, row by row) and lifts it. */
    static void draw(LockPatternView view, int... cells) {
        // Each cell is a third of the padded width; the same size is used vertically, so the view
        // is treated as square.
        float size = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        long now = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Cell index c maps to column c % 3 and row c / 3, aimed at the cell's centre: with a
            // width of 300 pixels and no padding, cell 5 lands at x 250, y 150.
            x = view.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            y = view.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            // The first point presses down and the rest move; all of them share one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the pattern, and idling runs the view's check of it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Cell> cells(int... indexes) {
        List<Cell> list = new ArrayList<>();
        for (int i : indexes) {
            // Cell.of takes the row and then the column, so 5 becomes row 1, column 2, matching
            // draw.
            list.add(Cell.of(i / 3, i % 3));
        }
        return list;
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs work posted during setup before the test touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The lock the screen asked for, drawn right or closed with back; its result goes back to the screen. */
    private static void unlock(Activity screen, boolean rightPattern) {
        // The screen must have started the lock for a result.
        ShadowActivity.IntentForResult lock = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UnlockGesturePasswordActivity.class.getName(), lock.intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<UnlockGesturePasswordActivity> controller =
                Robolectric.buildActivity(UnlockGesturePasswordActivity.class, lock.intent).setup();
        UnlockGesturePasswordActivity unlock = controller.get();
        if (rightPattern) {
            // 0, 1, 2, 5 is the pattern the callers save before calling this.
            draw(unlock.lockPatternView, 0, 1, 2, 5);
        } else {
            unlock.onBackPressed();
        }
        assertTrue(unlock.isFinishing());
        // The lock's result code goes back to the screen, which then decides whether to finish.
        shadowOf(screen).receiveResult(lock.intent, shadowOf(unlock).getResultCode(), null);
        // Tearing the lock down keeps it from lingering into the next round.
        controller.pause().stop().destroy();
    }

    @Test
    public void backFromTheBackgroundTheAppAsksForThePatternAndLeavesWithoutIt() {
        org.robolectric.android.controller.ActivityController<com.dratalin.user.app.ui.GuideActivity> app =
                Robolectric.buildActivity(com.dratalin.user.app.ui.GuideActivity.class).setup();
        // With no saved pattern, returning to the front starts nothing.
        app.pause().stop().restart().resume();
        assertNull(shadowOf(app.get()).getNextStartedActivity());

        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(0, 1, 2, 5));
        app.pause().stop().restart().resume();
        unlock(app.get(), true);
        // When the pattern is drawn right, the screen stays open.
        assertFalse(app.get().isFinishing());

        app.pause().stop().restart().resume();
        unlock(app.get(), false);
        assertTrue("closed without the pattern: the app is left", app.get().isFinishing());
    }

    @Test
    public void citySearchIsLeftTooWhenTheLockClosesWithoutThePattern() {
        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(0, 1, 2, 5));
        org.robolectric.android.controller.ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        search.pause().stop().restart().resume();
        unlock(search.get(), true);
        assertFalse(search.get().isFinishing());

        search.pause().stop().restart().resume();
        unlock(search.get(), false);
        assertTrue(search.get().isFinishing());
    }

    @Test
    public void signedInStartAsksForThePatternOnceTheMainScreenOpens() {
        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(0, 1, 2, 5));
        // isFrist is committed as false before the splash starts; one second of looper time then
        // lets the splash start its next screen, whose intent builds MainActivity2.
        SharedPrefs.getInstance().commitBoolean("isFrist", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The main screen asks for the pattern as it opens, and closing the lock without the
        // pattern finishes it.
        unlock(main, false);
        assertTrue(main.isFinishing());
    }

    @Test
    public void patternDrawnThenConfirmedIsSaved() {
        CreateGesturePasswordActivity create = open(CreateGesturePasswordActivity.class);
        draw(create.lockPatternView, 0, 1, 2, 5);
        // A four-cell first draw is valid and waits for the right button.
        assertEquals(CreateGesturePasswordActivity.Stage.FirstChoiceValid, create.stage);
        create.rightButton.performClick();
        assertEquals("请再次绘制手势密码", create.headerText.getText().toString());
        draw(create.lockPatternView, 0, 1, 2, 5);
        create.rightButton.performClick();

        assertTrue(create.isFinishing());
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // Only the exact saved sequence matches; its first three cells alone do not.
        assertTrue(helper.checkGesturePassword(create, cells(0, 1, 2, 5)));
        assertFalse(helper.checkGesturePassword(create, cells(0, 1, 2)));
    }

    @Test
    public void tooShortOrUnconfirmedPatternIsNotSaved() {
        CreateGesturePasswordActivity create = open(CreateGesturePasswordActivity.class);
        draw(create.lockPatternView, 0, 1, 2);
        // Three cells are too few, and the button stays disabled.
        assertEquals("至少连接4个点，请重新绘制", create.headerText.getText().toString());
        assertFalse(create.rightButton.isEnabled());

        draw(create.lockPatternView, 0, 4, 8, 7);
        create.rightButton.performClick();
        // A confirming draw that differs in its last cell leaves nothing saved.
        draw(create.lockPatternView, 0, 4, 8, 5);
        assertEquals(CreateGesturePasswordActivity.Stage.ConfirmWrong, create.stage);
        assertFalse(create.rightButton.isEnabled());
        assertFalse(helper.hasGesturePassword(create));
        // Redrawing the first pattern confirms it, but saving still waits for the button.
        draw(create.lockPatternView, 0, 4, 8, 7);
        assertEquals(CreateGesturePasswordActivity.Stage.ChoiceConfirmed, create.stage);
    }

    @Test
    public void rightPatternUnlocks() {
        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(3, 4, 5, 8));
        UnlockGesturePasswordActivity unlock = open(UnlockGesturePasswordActivity.class);
        draw(unlock.lockPatternView, 3, 4, 5, 8);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void wrongPatternsCountDownThenLockTheViewForThirtySeconds() {
        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(3, 4, 5, 8));
        UnlockGesturePasswordActivity unlock = open(UnlockGesturePasswordActivity.class);
        // MAX_ATTEMPTS - 1 wrong draws leave one try, as the tip then says.
        for (int i = 1; i < UnlockGesturePasswordActivity.MAX_ATTEMPTS; i++) {
            draw(unlock.lockPatternView, 0, 1, 2, 5);
        }
        assertEquals("密码错误，还可以再输入1次", unlock.tipText.getText().toString());
        draw(unlock.lockPatternView, 0, 1, 2, 5);
        // The last wrong draw disables the view.
        assertFalse(unlock.lockPatternView.isEnabled());
        // Five seconds in, the tip shows a countdown ending in the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(unlock.tipText.getText().toString().endsWith("秒后重试"));

        // 31 seconds in total is past the thirty-second lock: the view is enabled again, the count
        // is reset to 0, the tip is restored, and the screen is still open with result code 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertTrue(unlock.lockPatternView.isEnabled());
        assertEquals(0, unlock.attemptCount);
        assertEquals("请绘制手势密码", unlock.tipText.getText().toString());
        assertFalse(unlock.isFinishing());
        assertEquals(2, shadowOf(unlock).getResultCode());
    }

    @Test
    public void forgottenPatternIsResetAfterTheLoginPassword() {
        helper.saveGesturePassword(HXXCApplication.getInstance(), cells(3, 4, 5, 8));
        UnlockGesturePasswordActivity unlock = open(UnlockGesturePasswordActivity.class);
        unlock.findViewById(R.id.gesturepwd_unlock_forget).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the signed-in mobile with its middle four digits masked.
        assertEquals("139****0001", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        EditText password = (EditText) dialog.findViewById(R.id.et_pwd);
        password.setText("abc124");
        dialog.findViewById(R.id.confirm).performClick();
        // A wrong login password is refused with a toast, and the lock stays open.
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());

        password.setText(PASSWORD);
        dialog.findViewById(R.id.confirm).performClick();
        // The right login password closes the lock and sends the user on to draw a new pattern.
        assertTrue(unlock.isFinishing());
        Intent next = shadowOf(unlock).getNextStartedActivity();
        assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unlocked: the app stays open", Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
