// Stand-in for Umeng share's QQShareContent (QQ share content), ProGuard name com.umeng.socialize.media.i.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.q;

public class i extends ShareContent {

    public i() {
        super(q.QQ);
    }
}
