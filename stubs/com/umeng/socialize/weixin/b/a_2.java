// Stand-in for Umeng share's WeChat moments share content (CircleShareContent, ProGuard name weixin.b.a_2).
package com.umeng.socialize.weixin.b;

import com.umeng.socialize.bean.q;
import com.umeng.socialize.media.ShareContent;

public class a_2 extends ShareContent {

    public a_2() {
        super(q.WEIXIN_CIRCLE);
    }
}
