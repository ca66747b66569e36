package com.dratalin.user.app.ui.im;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final ChatActivity activity;

    RongConnectCallback(ChatActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onSuccess(String s) {
        onConnected(s);
    }

    @Override
    public void onTokenIncorrect() {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

    /**
     * The URI is set only after a successful connect, from fields parseIntent filled. Token or
     * other errors leave the screen unchanged.
     */
    public void onConnected(String s) {
        activity.setConversationUri(activity.conversationType, activity.targetId);
    }
}
