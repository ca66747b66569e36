// Stand-in for Umeng share's WeChat handler (UMWXHandler).
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.util.Log;

public class UMWXHandler {

    private final String appId;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    /** The stand-in compresses nothing and shows no toast. */
    public void showCompressToast(boolean show) {
    }

    public void setToCircle(boolean circle) {
        toCircle = circle;
    }

    public void addToSocialSDK() {
        Log.d("UMShare", (toCircle ? "WeChat moments" : "WeChat") + " handler added, appId " + appId);
    }
}
