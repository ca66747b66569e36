// Stand-in for Umeng share's QQ SSO handler (UMQQSsoHandler, ProGuard name com.umeng.socialize.sso.c_2).
package com.umeng.socialize.sso;

import android.app.Activity;
import android.util.Log;

public class c_2 {

    private final String appId;

    public c_2(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    /** addToSocialSDK */
    public void i() {
        Log.d("UMShare", "QQ handler added, appId " + appId);
    }
}
