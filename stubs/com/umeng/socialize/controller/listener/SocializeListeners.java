// Stand-in for Umeng share's listener holder (SocializeListeners); SnsPostListener keeps its ProGuard
// method names: a() = share started, a(platform, status, entity) = share finished (200 = success).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.bean.q;

public class SocializeListeners {

    public interface SnsPostListener {
        void a();

        void a(q platform, int stCode, az entity);
    }
}
