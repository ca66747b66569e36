// Stand-in for Umeng share's QQ zone SSO handler (QZoneSsoHandler).
package com.umeng.socialize.sso;

import android.app.Activity;
import android.util.Log;

public class QZoneSsoHandler {

    private final String appId;

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    public void addToSocialSDK() {
        Log.d("UMShare", "QZone handler added, appId " + appId);
    }
}
