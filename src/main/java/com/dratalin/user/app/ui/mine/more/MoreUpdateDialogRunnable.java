/*
 * Opens MoreActivity's update dialog and returns the update row to its clickable state: version
 * text hidden, arrow shown, row enabled and spinner hidden.
 */
package com.dratalin.user.app.ui.mine.more;

import android.view.View;

class MoreUpdateDialogRunnable implements Runnable {
    final MoreActivity activity;

    MoreUpdateDialogRunnable(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateDialog.show();
        activity.tv_version_text.setVisibility(View.GONE);
        activity.iv_arr.setVisibility(View.VISIBLE);
        activity.app_update.setEnabled(true);
        activity.progressbar.setVisibility(View.GONE);
    }
}
