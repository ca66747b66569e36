/*
 * Handles the reset-password request for FindPassword2Activity: success stops the button's loading
 * state and opens the success step, and completion stops the loading state as well.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.rest.callback.ResultCallback;

class ResetPasswordCallback implements ResultCallback<String> {

    private final FindPassword2Activity activity;

    ResetPasswordCallback(FindPassword2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.update_password_btn.stopLoading();
        activity.goToSuccess();
    }

    @Override
    public void onComplete() {
        activity.update_password_btn.stopLoading();
    }
}
