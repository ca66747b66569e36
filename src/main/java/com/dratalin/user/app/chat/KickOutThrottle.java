/*
 * Lets through at most one sticky KICKOUTEvent per two-second window. A lazily created singleton
 * keeps the time of the last posted event. For example, calls at 0, 1500 and 2100 ms post twice.
 */
package com.dratalin.user.app.chat;

import com.dratalin.user.app.Event.KICKOUTEvent;

import java.util.Date;

/**
 * 快速点击被踢出问题 （限制2秒 只能被踢出一次）
 */
public class KickOutThrottle {
    private static volatile KickOutThrottle instance = null;
    private final long interval = 2 * (1000); // milliseconds
    private long lastKickOutTime = 0;

    public static KickOutThrottle getInstance() {
        if (instance == null) {
            synchronized (KickOutThrottle.class) {
                if (instance == null)
                    instance = new KickOutThrottle();
            }
        }
        return instance;
    }

    public void kickOut(int from) {
        long now = new Date().getTime();
        // 0 means nothing has been posted yet, so the first call always posts.
        if (0 == lastKickOutTime) {
            lastKickOutTime = now;
            de.greenrobot.event.EventBus.getDefault().postSticky(new KICKOUTEvent(from));
        } else {
            long time = now - lastKickOutTime;
            Logger.e("TIME**********************************=="+time);
            // Only a posted event moves lastKickOutTime, so suppressed calls never extend the
            // window.
            if (time >= interval) {
                de.greenrobot.event.EventBus.getDefault().postSticky(new KICKOUTEvent(from));
                lastKickOutTime = now;
            }
        }
    }
}
