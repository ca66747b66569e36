package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.widget.MyClickButton;

class Register2ReloadCallback implements MyClickButton.ClickButtonListener {
  final Register2Activity activity;

  Register2ReloadCallback(Register2Activity activity) {
    this.activity = activity;
  }

  /**
   * A refresh request from the button resubmits the registration.
   */
  @Override
  public void onMyClick() {
    activity.submitRegister();
  }
}
