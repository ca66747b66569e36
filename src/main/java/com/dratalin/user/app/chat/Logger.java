/*
 * Writes messages to the Android log under one shared tag. error goes through e, and
 * String.valueOf turns a null message into the text "null".
 */
package com.dratalin.user.app.chat;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
    private static final String TAG = "hxxc";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
