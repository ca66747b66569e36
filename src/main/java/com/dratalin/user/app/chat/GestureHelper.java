/*
 * Activity lifecycle callbacks that ask for the gesture password when the app returns from the
 * background or when the main page first starts. A count of started activities marks the app as in
 * background when it reaches zero, and the next start launches the unlock page for result. The
 * page receiving that result must pass it to onUnlockResult, which closes the task if unlocking
 * did not succeed. Patterns are stored per user id under a prefixed key as digit strings.
 */
package com.dratalin.user.app.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.mine.gesture.UnlockGesturePasswordActivity;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import java.util.List;

/**
 * 手势密码: 以登录账号区分保存; 应用启动后主页面打开时和从后台回到前台时, 设置了手势密码的用户先解锁,
 * 未解锁就关闭解锁页时退出应用(BaseActivity, CityListActivity)
 */
public class GestureHelper implements Application.ActivityLifecycleCallbacks {
    public static final int REQUEST_UNLOCK = 100;
    private static final String KEY_PREFIX = "gesture_password_";
    private int startedActivities = 0;
    private boolean inBackground = false;
    private boolean mainOpened = false;

    @Override
    public void onActivityStarted(Activity activity) {
        // True only for the first MainActivity2 start in the process, since mainOpened latches.
        boolean appStart = activity instanceof MainActivity2 && !mainOpened;
        mainOpened |= activity instanceof MainActivity2;
        // The post-increment runs on every start because it is evaluated first. The unlock page
        // itself is excluded so its own start does not launch it again. Example: all pages are
        // stopped and the user reopens one, so the count goes from 0 to 1 with inBackground set
        // and unlock opens.
        if ((startedActivities++ == 0 && inBackground || appStart) && isEnabled() && !(activity instanceof UnlockGesturePasswordActivity)) {
            activity.startActivityForResult(new Intent(activity, UnlockGesturePasswordActivity.class), REQUEST_UNLOCK);
        }
        inBackground = false;
    }

    /**
     * 解锁页的结果: 未解锁就关闭时退出应用
     */
    public static void onUnlockResult(Activity activity, int requestCode, int resultCode) {
        if (requestCode == REQUEST_UNLOCK && resultCode != Activity.RESULT_OK) {
            activity.finishAffinity();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaching zero means no activity is visible, so the next start counts as a return from
        // background.
        if (--startedActivities == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean hasGesturePassword(Context context) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        return !TextUtils.isEmpty(prefs.getString(KEY_PREFIX + prefs.getUserId(), ""));
    }

    /**
     * 已登录且设置了手势密码
     */
    public boolean isEnabled() {
        return !TextUtils.isEmpty(SharedPrefs.getInstance().getUser()) && hasGesturePassword(HXXCApplication.getInstance());
    }

    public void saveGesturePassword(Context context, List<Cell> pattern) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        prefs.commitString(KEY_PREFIX + prefs.getUserId(), patternToString(pattern));
    }

    public boolean checkGesturePassword(Context context, List<Cell> pattern) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        String saved = prefs.getString(KEY_PREFIX + prefs.getUserId(), "");
        // An empty stored value always fails, even for an empty pattern, which would also map to
        // an empty string.
        return !TextUtils.isEmpty(saved) && saved.equals(patternToString(pattern));
    }

    /**
     * 各点的序号(0-8)依次连成的字符串
     */
    private static String patternToString(List<Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (Cell cell : pattern) {
            // Cells are numbered row by row on a 3x3 grid: row 1, column 2 gives 5, and a diagonal
            // from the top left gives "048".
            builder.append(cell.getRow() * 3 + cell.getColumn());
        }
        return builder.toString();
    }
}
