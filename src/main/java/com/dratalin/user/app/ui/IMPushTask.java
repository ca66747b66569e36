package com.dratalin.user.app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.dratalin.user.app.Event.IMPushEvent;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.ui.user.LoginActivity;

/**
 * Chat push. A stored user opens chat, otherwise login opens. The event then goes to IMPushRemoveTask
 * 200 ms later.
 */
class IMPushTask implements Runnable {

    final MainActivity2 activity;
    final IMPushEvent event;
    IMPushTask(MainActivity2 activity, IMPushEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // A null or empty user means nobody is signed in.
        if (!TextUtils.isEmpty(activity.user)) {
            AccountHelper.getInstance().startChat(activity);
        } else {
            // 弹出Login界面
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
        MainActivity2.handler.postDelayed(new IMPushRemoveTask(this), 200);
    }
}
