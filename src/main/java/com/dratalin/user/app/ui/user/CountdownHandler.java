/*
 * Applies ticks from CountdownRunnable: a non-negative tick is shown as the remaining seconds, and
 * a negative tick starts the login for the registration success screen.
 */
package com.dratalin.user.app.ui.user;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    /**
     * 处理秒数倒计时
     */
    private final RegisterSucessActivity activity;

    CountdownHandler(RegisterSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The runnable's last tick is -1, so this branch runs once per full countdown.
        if (msg.what < 0) {
            //处理倒计时之后的事情
            activity.performAction(activity.selectedItem);
        } else {
            activity.time_text.setText(msg.what + "");
        }
    }
}
