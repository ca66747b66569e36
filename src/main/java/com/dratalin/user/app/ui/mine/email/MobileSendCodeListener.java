/*
 * Handles the send-code widget for UpdateEmailActivity1. On success, it sets sentCodeFlag to "t",
 * shows a long toast and stores the number then in mobile_edit as sentMobile. isSending always
 * returns false.
 */
package com.dratalin.user.app.ui.mine.email;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.SendCodeView;

class MobileSendCodeListener implements SendCodeView.CodeListener {
    final UpdateEmailActivity1 activity;

    MobileSendCodeListener(UpdateEmailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSending() {
        return false;
    }

    @Override
    public void onSuccess(String code) {
        activity.sentCodeFlag = "t";
        ToastUtils.showLongToast(activity, "验证码发送成功");
        activity.sentMobile = activity.mobile_edit.getText().toString();
    }

    @Override
    public void onFailure(String msg) {

    }
}
