// Stand-in for Umeng share's common share content (BaseShareContent); the subclasses are the
// per-platform contents under their ProGuard names.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.q;

public abstract class ShareContent {

    public final q platform;

    public String content;
    public String title;
    public String targetUrl;
    public v image;

    protected ShareContent(q platform) {
        this.platform = platform;
    }

    /** setShareContent */
    public void d(String content) {
        this.content = content;
    }

    /** setTitle */
    public void a(String title) {
        this.title = title;
    }

    /** setTargetUrl */
    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** setShareImage */
    public void a(v image) {
        this.image = image;
    }
}
