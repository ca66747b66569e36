/*
 * Handles the app-update response. It records the server's version id in SharedPrefs and, when an
 * update is flagged, asks UpdateCheckPresenter to decide by push time whether to show it.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;

class UpdateCallback implements ResultCallback<AppUpdateBean> {
    final UpdateCheckPresenter presenter;

    UpdateCallback(UpdateCheckPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppUpdateBean appUpdate) {
        if (appUpdate != null) {
            // The version id is saved for any non-null response, even when update is false.
            SharedPrefs.getInstance().putString("lastVersion", appUpdate.versionsId);
            if (appUpdate.update) {
                SharedPrefs.getInstance().getInt(
                        AppConstants.IGNORE_VERSION_CODE_KEY,
                        0);
                // The pushTime check happens inside showUpdateIfNeeded, not here.
                presenter.showUpdateIfNeeded(appUpdate);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
