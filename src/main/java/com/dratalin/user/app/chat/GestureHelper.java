package com.dratalin.user.app.chat;

import android.content.Context;
import android.text.TextUtils;

import com.dratalin.user.app.HXXCApplication;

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
}
