/*
 * Debounced ButterKnife click handler, built with the activity's view binder, that forwards each
 * accepted click to the activity's update_password_btn method.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Register1UpdatePasswordListener extends DebouncingOnClickListener {
  final Register1Activity$$ViewBinder.Register1Unbinder binder;

  final Register1Activity activity;

  Register1UpdatePasswordListener(Register1Activity$$ViewBinder.Register1Unbinder binder,
      Register1Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.update_password_btn();
  }
}
