/*
 * Connect callback for ChatActivity. On success it points the conversation fragment at the
 * activity's stored type and target. A bad token or an error does nothing, leaving the fragment
 * with its earlier Uri.
 */
package com.dratalin.user.app.ui.im;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final ChatActivity activity;

    RongConnectCallback(ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String userId) {
        onConnected(userId);
    }

    @Override
    public void onTokenIncorrect() {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

    /**
     * Reads conversationType and targetId at callback time. They were filled by parseIntent before
     * any connect began.
     */
    public void onConnected(String userId) {
        activity.setConversationUri(activity.conversationType, activity.targetId);
    }
}
