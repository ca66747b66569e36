// Stand-in for Umeng analytics (MobclickAgent, ProGuard name com.umeng.a.g): page resume/pause are only logged.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class g {

    /** onPause */
    public static void a(Context context) {
        Log.d("MobclickAgent", "onPause " + context.getClass().getSimpleName());
    }

    /** onResume */
    public static void b(Context context) {
        Log.d("MobclickAgent", "onResume " + context.getClass().getSimpleName());
    }
}
