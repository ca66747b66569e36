// Stand-in for Umeng share's QQ SSO handler (UMQQSsoHandler).
package com.umeng.socialize.sso;

import android.app.Activity;
import android.util.Log;

public class UMQQSsoHandler {

    private final String appId;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    public void addToSocialSDK() {
        Log.d("UMShare", "QQ handler added, appId " + appId);
    }
}
