// Stand-in for Umeng share's QQ zone SSO handler (QZoneSsoHandler, ProGuard name com.umeng.socialize.sso.l).
package com.umeng.socialize.sso;

import android.app.Activity;
import android.util.Log;

public class l {

    private final String appId;

    public l(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    /** addToSocialSDK */
    public void i() {
        Log.d("UMShare", "QZone handler added, appId " + appId);
    }
}
