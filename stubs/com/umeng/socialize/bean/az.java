// Stand-in for Umeng share's result entity (SocializeEntity, ProGuard name com.umeng.socialize.bean.az):
// the share service's descriptor.
package com.umeng.socialize.bean;

public class az {

    public final String descriptor;

    public az(String descriptor) {
        this.descriptor = descriptor;
    }
}
