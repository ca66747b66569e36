/*
 * Starts one code request. It stores the caller's value under the key chosen by codeState, swaps
 * the button for the progress bar and calls sendRequest.
 */
package com.dratalin.user.app.widget;

import android.view.View;

/**
 * 获取验证码: 取调用方给的手机号(codeState 1为邮箱)放入请求参数, 显示进度后发送
 */
class SendCodeClickListener implements View.OnClickListener {
    final SendCodeView sendCodeView;

    SendCodeClickListener(final SendCodeView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void onClick(View v) {
        if (sendCodeView.listener.isSending()) {
            return;
        }
        sendCodeView.phoneNumber = sendCodeView.paramsProvider.getCodeParam();
        sendCodeView.params.put(sendCodeView.codeState == 1 ? "email" : "mobile", sendCodeView.phoneNumber);
        // The button is disabled as well as hidden, so repeat taps cannot start a second request
        // while this one runs.
        sendCodeView.getCodeButton.setEnabled(false);
        sendCodeView.getCodeButton.setVisibility(View.INVISIBLE);
        sendCodeView.progressBar.setVisibility(View.VISIBLE);
        sendCodeView.sendRequest();
    }
}
