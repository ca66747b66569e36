/*
 * Runnable wrapper that hides the soft keyboard of a UserInfoItemActivity through
 * MoneyFormatter.hideKeyboard.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.chat.MoneyFormatter;

class KeyboardHideTask implements Runnable {
  final UserInfoItemActivity activity;

  KeyboardHideTask(UserInfoItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MoneyFormatter.hideKeyboard(activity);
  }
}
