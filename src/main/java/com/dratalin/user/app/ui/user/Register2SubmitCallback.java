package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.widget.MyClickButton;

class Register2SubmitCallback implements MyClickButton.ClickButtonListener {
  final Register2Activity activity;

  Register2SubmitCallback(Register2Activity activity) {
    this.activity = activity;
  }

  /**
   * A click on the button submits the registration.
   */
  @Override
  public void onMyClick() {
    activity.submitRegister();
  }
}
