/*
 * Reacts to the send-code widget's result. On success it shows a toast and records on the activity
 * that a code went out, and to which mobile number.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.SendCodeView;

class Register1SendCodeCallback implements SendCodeView.CodeListener {
  final Register1Activity activity;

  Register1SendCodeCallback(Register1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String msg) {
    ToastUtils.show(activity, "验证码发送成功");
    activity.sentCode = "t";
    // The number is read from the field when the success arrives, not when sending began.
    activity.sentMobile = activity.mobile_edit.getText().toString();
  }

  @Override
  public boolean isSending() {
    return false;
  }

  @Override
  public void onFailure(String error) {
  }
}
