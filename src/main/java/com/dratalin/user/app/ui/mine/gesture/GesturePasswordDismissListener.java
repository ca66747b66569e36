/*
 * Click handler that closes the unlock activity's forget dialog. It reads forgetDialog with no
 * null check, so it must only be attached once that dialog exists.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.view.View;

class GesturePasswordDismissListener implements View.OnClickListener {
    final UnlockGesturePasswordActivity activity;

    GesturePasswordDismissListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forgetDialog.dismiss();
    }
}
