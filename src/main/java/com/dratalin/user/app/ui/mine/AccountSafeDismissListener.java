/*
 * Click handler that closes its AccountSafeActivity's dialog, and does nothing when that dialog
 * field is null.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

class AccountSafeDismissListener implements View.OnClickListener {
    final AccountSafeActivity activity;

    AccountSafeDismissListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null)
            activity.dialog.dismiss();
    }
}
