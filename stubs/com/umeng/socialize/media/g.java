// Stand-in for Umeng share's QZoneShareContent (QQ zone share content), ProGuard name com.umeng.socialize.media.g.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.q;

public class g extends ShareContent {

    public g() {
        super(q.QZONE);
    }
}
