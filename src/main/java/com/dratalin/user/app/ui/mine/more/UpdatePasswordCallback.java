/*
 * Handles the password-change reply. On success it stores login_state 11, shows a toast, sends the
 * user to login through UserManager.logoutToLogin and closes the activity, while onComplete only
 * resets the button.
 */
package com.dratalin.user.app.ui.mine.more;

import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.callback.ResultCallback;

class UpdatePasswordCallback implements ResultCallback<String> {

    final UpdatePasswordActivity activity;

    UpdatePasswordCallback(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        SharedPrefs.getInstance().commitInt("login_state", 11);
        ToastUtils.showToast(activity, "密码修改成功");
        UserManager.logoutToLogin(activity, UpdatePasswordActivity.LOGIN_REQUEST_CODE);
        // The button is reset before finish, as onComplete also does.
        activity.update_password_btn.reset();
        activity.finish();
    }

    @Override
    public void onComplete() {
        activity.update_password_btn.reset();
    }
}
