/*
 * Cancel action for the exit dialog: closes it if present and calls nothing else, so logout never
 * runs from here.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

class UserInfoDismissListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoDismissListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if(activity.exitDialog != null) {
      activity.exitDialog.dismiss();
    }
  }
}
