/*
 * Click handler that checks the trimmed text of the given field with SharedPrefs' matchesPassword.
 * On a match it dismisses the activity's forget dialog if there is one, starts
 * CreateGesturePasswordActivity, sets RESULT_OK and finishes the unlock activity. Empty input and
 * a failed match each only show a toast and leave the screen as it is.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;

class GesturePasswordCheckListener implements View.OnClickListener {
    final UnlockGesturePasswordActivity activity;
    final EditText passwordInput;

    GesturePasswordCheckListener(UnlockGesturePasswordActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes whitespace-only input count as empty, so it gets the "enter password"
        // toast and is never checked.
        String userPwd = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.showToast(activity, "请输入登录密码");
        } else {
            if (SharedPrefs.getInstance().matchesPassword(userPwd)) {
                // The dialog field can be null, so it is dismissed only when the activity holds
                // one.
                if (activity.forgetDialog != null) {
                    activity.forgetDialog.dismiss();
                }
                // The gesture-creation screen is started before this activity finishes, so the
                // user goes straight on to set a new gesture.
                Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
                activity.startActivity(intent);
                // unlocked by the login password: the app stays open
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                ToastUtils.showToast(activity, "密码不正确");
            }
        }
    }
}
