package com.dratalin.user.app.chat;

import android.content.Context;
import android.text.TextUtils;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import java.util.List;

/**
 * 手势密码: 以登录账号区分保存
 */
public class GestureHelper {
    private static final String KEY_PREFIX = "gesture_password_";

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
        prefs.putString2(KEY_PREFIX + prefs.getUserId(), patternToString(pattern));
    }

    public boolean checkGesturePassword(Context context, List<Cell> pattern) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        String saved = prefs.getString(KEY_PREFIX + prefs.getUserId(), "");
        return !TextUtils.isEmpty(saved) && saved.equals(patternToString(pattern));
    }

    /**
     * 各点的序号(0-8)依次连成的字符串
     */
    private static String patternToString(List<Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (Cell cell : pattern) {
            builder.append(cell.getRow() * 3 + cell.getColumn());
        }
        return builder.toString();
    }
}
