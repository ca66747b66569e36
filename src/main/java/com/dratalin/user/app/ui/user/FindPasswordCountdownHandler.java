/*
 * Applies ticks from FindPasswordCountdownThread: a tick of 0 calls goToLogin on the
 * password-reset success screen, and any other tick is shown as the remaining seconds.
 */
package com.dratalin.user.app.ui.user;

import android.os.Handler;
import android.os.Message;

class FindPasswordCountdownHandler extends Handler {
    /**
     * 处理秒数倒计时
     */
    private final FindPasswordSucessActivity activity;

    FindPasswordCountdownHandler(FindPasswordSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            //处理倒计时之后的事情
            activity.goToLogin();
        } else {
            activity.time_text.setText(msg.what + "");
        }
    }
}
