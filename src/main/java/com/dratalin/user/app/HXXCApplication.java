/*
 * Application subclass that sets up process-wide services once at startup and exposes itself
 * through a static getInstance. After the basic setup, initPush and initIM turn push clicks, IM
 * kick-outs and unread counts into EventBus events or KickOutThrottle calls. Pages can then react
 * to these without touching the SDKs.
 */
package com.dratalin.user.app;

import android.app.Application;
import android.content.Context;

import com.dratalin.user.app.Event.IMPushEvent;
import com.dratalin.user.app.Event.KICKOUTEvent;
import com.dratalin.user.app.Event.PushEvent;
import com.dratalin.user.app.Event.UnreadMessageEvent;
import com.dratalin.user.app.chat.GestureHelper;
import com.dratalin.user.app.chat.KickOutThrottle;
import com.dratalin.user.app.chat.SharedPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;

import java.util.Map;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class HXXCApplication extends Application {
    private static HXXCApplication instance;
    private final GestureHelper gestureHelper = new GestureHelper();

    public static HXXCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so later callers of getInstance, such as
        // GestureHelper.isEnabled, do not see null once the process is running.
        instance = this;
        SharedPrefs.getInstance(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Registered here so the helper sees every activity start and stop from the first one on,
        // keeping its started-activity count correct.
        registerActivityLifecycleCallbacks(gestureHelper);
        initPush();
        initIM();
    }

    /**
     * 通知点击: type为im时打开聊天, 否则按page跳转
     */
    private void initPush() {
        PushAgent.getInstance(this).setNotificationClickHandler(new PushAgent.NotificationClickHandler() {
            @Override
            public void onNotificationClick(Context context, Map<String, String> extras) {
                // A missing type yields null and falls to the else branch; sticky posts keep the
                // event for subscribers that register after the click.
                if ("im".equals(extras.get("type"))) {
                    EventBus.getDefault().postSticky(new IMPushEvent());
                } else {
                    EventBus.getDefault().postSticky(new PushEvent(extras.get("page"), extras.get("data")));
                }
            }
        });
    }

    /**
     * 被其它设备登录时踢出, 未读消息数更新
     */
    private void initIM() {
        RongIM.init(this);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    // Only this status is acted on; other connection changes are ignored.
                    KickOutThrottle.getInstance().kickOut(KICKOUTEvent.FROM_IM);
                }
            }
        });
        RongIM.setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                EventBus.getDefault().post(new UnreadMessageEvent(count));
            }
        });
    }

    public GestureHelper getGestureHelper() {
        return gestureHelper;
    }
}
