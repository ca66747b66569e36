// Stand-in for the Umeng push SDK's internal logger (com.umeng.message.c.cg).
package com.umeng.message.c;

import android.util.Log;

public class cg {

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
