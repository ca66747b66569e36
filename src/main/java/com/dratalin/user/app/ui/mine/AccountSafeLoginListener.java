/*
 * Click handler that checks a password field against the stored login password. Empty input and a
 * mismatch each show a long toast. A match closes the activity's dialog, if there is one, and
 * opens the gesture password creation screen.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.mine.gesture.CreateGesturePasswordActivity;

class AccountSafeLoginListener implements View.OnClickListener {
    final AccountSafeActivity activity;
    final EditText passwordInput;

    AccountSafeLoginListener(AccountSafeActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        // 校验登录密码,正确则进入手势密码设置
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password))
            ToastUtils.showLongToast(activity, "请输入登录密码");
        else if (SharedPrefs.getInstance().matchesPassword(password)) {
            if (activity.dialog != null)
                activity.dialog.dismiss();

            Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtils.showLongToast(activity, "密码不正确");
        }
    }
}
