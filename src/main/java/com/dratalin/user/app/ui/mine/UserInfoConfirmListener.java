/*
 * Confirm action of the exit dialog: logs the user out first, then closes the dialog if one is
 * set.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

class UserInfoConfirmListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoConfirmListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.logout();
    if(activity.exitDialog != null) {
      activity.exitDialog.dismiss();
    }
  }
}
