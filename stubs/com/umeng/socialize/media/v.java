// Stand-in for Umeng share's image (UMImage, ProGuard name com.umeng.socialize.media.v) made from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class v {

    public final int resId;

    public v(Context context, int resId) {
        this.resId = resId;
    }
}
