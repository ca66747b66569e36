/*
 * Reacts to SendCodeView sending the email code by flagging the activity and noting which address
 * the code went to.
 */
package com.dratalin.user.app.ui.mine.email;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.SendCodeView;

/**
 * 邮箱修改页面的发送邮箱验证码回调
 */
class UpdateEmailSendCodeListener implements SendCodeView.CodeListener {
    final UpdateEmailActivity2 activity;

    UpdateEmailSendCodeListener(UpdateEmailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code) {
        activity.emailCodeSent = "t";
        ToastUtils.show(activity, "邮件发送成功,请查看邮箱获取验证码");
        // The address is read from the field at send time, so editing the field afterwards does
        // not change this value.
        activity.expectedEmail = activity.email_edit.getText().toString();
    }

    @Override
    public void onFailure(String msg) {
        // do nothing
    }

    @Override
    public boolean isSending() {
        return false;
    }
}
