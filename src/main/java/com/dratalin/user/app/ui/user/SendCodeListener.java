/*
 * Reacts to verification-code sending on FindPassword1Activity by recording that a code was sent
 * and to which number.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.SendCodeView;

class SendCodeListener implements SendCodeView.CodeListener {

    private final FindPassword1Activity activity;

    SendCodeListener(FindPassword1Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSending() {
        // Returns false on every call, whatever the view's state.
        return false;
    }

    @Override
    public void onSuccess(String Data) {
        activity.sentCode = "t";
        ToastUtils.showToast(activity, "验证码发送成功");
        // sentMobile is read from the edit text when the success arrives, so it holds the field's
        // text at that moment.
        activity.sentMobile = activity.mobile_edit.getText().toString();
    }

    @Override
    public void onFailure(String message) {

    }
}
