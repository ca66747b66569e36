/*
 * Turns the result of an app update check into the state of MoreActivity's update row. It saves
 * the reported version, then either opens the update dialog through showUpdateDialog or marks the
 * app as current by writing straight to the activity's package-visible views.
 */
package com.dratalin.user.app.ui.mine.more;

import android.view.View;

import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;

class AppUpdateCallback implements ResultCallback<AppUpdateBean> {

    final MoreActivity activity;

    AppUpdateCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateBean result) {
        // A null result is treated like a reply with update false: version text shown, arrow and
        // spinner hidden, row disabled.
        if (result != null) {
            // Saved before the branch, so "lastVersion" holds versionsId whether or not an update
            // follows.
            SharedPrefs.getInstance().commitString("lastVersion", result.versionsId);
            if (result.update) {
                activity.showUpdateDialog(result);
            } else {
                activity.tv_version_text.setVisibility(View.VISIBLE);
                activity.iv_arr.setVisibility(View.GONE);
                activity.app_update.setEnabled(false);
                activity.progressbar.setVisibility(View.GONE);
            }
        } else {
            activity.tv_version_text.setVisibility(View.VISIBLE);
            activity.iv_arr.setVisibility(View.GONE);
            activity.app_update.setEnabled(false);
            activity.progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {
        activity.app_update.setEnabled(true);
        activity.app_update.setClickable(true);
        activity.iv_arr.setVisibility(View.VISIBLE);
        activity.progressbar.setVisibility(View.GONE);
    }
}
