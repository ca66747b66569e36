/*
 * Handles the reply to the email verification request. On success it shows a toast, writes the new
 * email into the cached user and saves that user as JSON under the "user" key. It then posts an
 * AccountSafeEvent and closes the activity with result code 2.
 */
package com.dratalin.user.app.ui.mine.email;

import com.google.gson.Gson;
import com.dratalin.user.app.Event.AccountSafeEvent;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.callback.ResultCallback;

import de.greenrobot.event.EventBus;

/**
 * 邮箱修改页面的邮箱验证回调
 */
class EmailVerifyCallback implements ResultCallback<String> {
    final UpdateEmailActivity2 activity;
    final String email;

    EmailVerifyCallback(UpdateEmailActivity2 activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show(activity, "邮箱验证成功");
        UserBean bean = SharedPrefs.getInstance().getUserBean();
        // With no cached user, nothing is saved or posted, but the activity still finishes with
        // result 2.
        if (bean != null) {
            bean.getUserInfo().setEmail(email);
            String user = new Gson().toJson(bean);
            SharedPrefs.getInstance().commitString("user", user);
            EventBus.getDefault().post(new AccountSafeEvent());
        }
        activity.step_btn.setEnabled(true);

        activity.setResult(2);
        activity.finish();
    }

    @Override
    public void onComplete() {
        // This runs after the request whatever its outcome, so the step button is enabled again
        // even when verification fails.
        activity.step_btn.setEnabled(true);
    }
}
