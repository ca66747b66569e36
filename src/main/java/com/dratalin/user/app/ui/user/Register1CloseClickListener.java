/*
 * Closes the first registration screen by opening login and then finishing the activity.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

class Register1CloseClickListener implements View.OnClickListener {
  final Register1Activity activity;

  Register1CloseClickListener(Register1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goToLogin();
    activity.finish();
  }
}
