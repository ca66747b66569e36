// Stand-in for Umeng share's WeChat handler (UMWXHandler, ProGuard name com.umeng.socialize.weixin.a.a_2).
package com.umeng.socialize.weixin.a;

import android.content.Context;
import android.util.Log;

public class a_2 {

    private final String appId;
    private boolean toCircle;

    public a_2(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    /** showCompressToast: the stand-in compresses nothing and shows no toast. */
    public void a(boolean show) {
    }

    /** setToCircle */
    public void d(boolean circle) {
        toCircle = circle;
    }

    /** addToSocialSDK */
    public void i() {
        Log.d("UMShare", (toCircle ? "WeChat moments" : "WeChat") + " handler added, appId " + appId);
    }
}
