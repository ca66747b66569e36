/*
 * Result callback for a field save that closes the given dialog on success and again on
 * completion.
 */
package com.dratalin.user.app.ui.mine;

import android.app.Dialog;

import com.dratalin.user.app.rest.callback.ResultCallback;

class DialogDismissCallback implements ResultCallback<String> {
  final UserInfoActivity activity;

  final Dialog dialog;

  DialogDismissCallback(UserInfoActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String result) {
    // A null dialog is skipped, so callers may pass none.
    if(dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onComplete() {
    if(dialog != null) {
      dialog.dismiss();
    }
  }
}
