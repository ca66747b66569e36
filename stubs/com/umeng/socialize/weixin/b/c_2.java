// Stand-in for Umeng share's WeChat friends share content (WeiXinShareContent, ProGuard name weixin.b.c_2).
package com.umeng.socialize.weixin.b;

import com.umeng.socialize.bean.q;
import com.umeng.socialize.media.ShareContent;

public class c_2 extends ShareContent {

    public c_2() {
        super(q.WEIXIN);
    }
}
