/*
 * Drives the verification-code button from message codes. Code 0 re-enables it with its default
 * label, code 1 disables it and shows the first countdown text, and code 2 shows the text carried
 * in msg.obj. Other codes are ignored.
 */
package com.dratalin.user.app.widget;

import android.os.Handler;
import android.os.Message;

class SendCodeCountdownHandler extends Handler {
    final SendCodeView sendCodeView;

    SendCodeCountdownHandler(final SendCodeView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                sendCodeView.getCodeButton.setEnabled(true);
                sendCodeView.getCodeButton.setText("获取验证码");
                break;
            case 1:
                sendCodeView.getCodeButton.setEnabled(false);
                sendCodeView.getCodeButton.setText("剩余59秒");
                break;
            case 2:
                // Only the label changes here, so the button stays disabled from code 1. msg.obj
                // must be non-null.
                sendCodeView.getCodeButton.setText(msg.obj.toString());
                break;
        }
    }
}
