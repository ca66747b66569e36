// Stand-in for Umeng share's service (UMSocialService, ProGuard member names): keeps the content set
// per platform; a share reaches no network, logs that content and ends as a finished share (status 200).
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.ShareContent;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    /** The service's settings (SocializeConfig). */
    public static class Config {

        /** closeToast: the stand-in shows no toast of its own. */
        public void p() {
        }
    }

    private final String descriptor;
    private final Config config = new Config();
    private final Map<q, ShareContent> contents = new HashMap<q, ShareContent>();

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    /** getConfig */
    public Config c() {
        return config;
    }

    /** setShareMedia */
    public void a(ShareContent content) {
        contents.put(content.platform, content);
    }

    /** postShare: the listener hears the start now and the finished share on the main looper. */
    public void a(Context context, final q platform, final SocializeListeners.SnsPostListener listener) {
        listener.a();
        ShareContent content = contents.get(platform);
        Log.d("UMShare", "share to " + platform + ": " + (content == null ? "no content" : content.title + " " + content.targetUrl));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(platform, 200, new az(descriptor));
            }
        });
    }
}
