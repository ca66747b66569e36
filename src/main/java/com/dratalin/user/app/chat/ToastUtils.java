/*
 * Shows a new Toast on each call. show, showMessage, showShortToast and showTip are aliases for
 * the short toast, showLongToast uses the long duration, and showToastCenter centres a short one.
 * Toast needs a thread with a Looper, normally the main thread.
 */
package com.dratalin.user.app.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // CENTER with zero offsets puts the toast mid-screen instead of in its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
