// Stand-in for Umeng share's SinaShareContent (Sina Weibo share content), ProGuard name com.umeng.socialize.media.n.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.q;

public class n extends ShareContent {

    public n() {
        super(q.SINA);
    }
}
