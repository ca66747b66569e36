// Stand-in for Umeng push (PushAgent): no push server; the device token is made once and kept in the
// context's SharedPreferences, and a notification click is raised by calling notificationClicked.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class PushAgent {

    public interface RegisterCallback {
        void onSuccess(String deviceToken);
    }

    public interface NotificationClickHandler {
        void onNotificationClick(Context context, Map<String, String> extras);
    }

    private static PushAgent instance;

    private final Context context;
    private boolean enabled;
    private NotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application; a new application (as in a new test) gets a new agent. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void onAppStart() {
        Log.d("PushAgent", "onAppStart");
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Gives the device token to the callback on the main looper; the token is made on first use. */
    public void register(final RegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(NotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    /** A click on a push notification with these extras, handed to the click handler. */
    public void notificationClicked(Map<String, String> extras) {
        if (clickHandler != null) {
            clickHandler.onNotificationClick(context, extras);
        }
    }
}
