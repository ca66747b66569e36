/*
 * Connection callback for the IM client that works on MainActivity2's shared IM state. Both
 * success and error clear imConnecting. A bad token asks the presenter for a fresh one.
 */
package com.dratalin.user.app.ui;

import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.SharedPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class ImConnectCallback extends RongIMClient.ConnectCallback {

    final MainActivity2 activity;

    ImConnectCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String userId) {
        activity.imConnecting = false;
        // signed out while connecting: that session ends too
        if (activity.userInfo == null) {
            RongIM.getInstance().logout();
            return;
        }
        saveChatUserId(userId);
    }

    @Override
    public void onTokenIncorrect() {
        Logger.e("2**************************连接失败-token不正确");
        // If imRetryCount starts at 0, the first ten bad-token calls request a new token; later
        // calls only raise the count.
        if (activity.imRetryCount < 10) {
            activity.presenter.requestChatToken(activity.userInfo);
        }
        activity.imRetryCount++;

    }

    public void saveChatUserId(String userId) {
        Logger.e("2**************************连接成功==" + userId);
        // The key holds one value per app user: uid 42 stores under "chatUserId42". userInfo must
        // be non-null, which onSuccess checks before calling this.
        SharedPrefs.getInstance().commitString("chatUserId" + activity.userInfo.getUid(), userId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        activity.imConnecting = false;
        Logger.e("Im连接错误,错误码是--》" + errorCode);
    }

}
