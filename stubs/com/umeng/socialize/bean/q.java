// Stand-in for Umeng share's platform enum (SHARE_MEDIA, ProGuard name com.umeng.socialize.bean.q).
package com.umeng.socialize.bean;

public enum q {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
