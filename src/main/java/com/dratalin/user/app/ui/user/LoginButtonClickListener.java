/*
 * Debounced click handler created by LoginActivity's view binder. It passes the clicked view to
 * LoginActivity.onClick, which LoginFindPasswordClickListener also calls, so the view tells the
 * buttons apart.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder.LoginActivityUnbinder binder;
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity$$ViewBinder.LoginActivityUnbinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
