/*
 * Debounced ButterKnife click handler, built with the activity's view binder, that forwards each
 * accepted click to Register2Activity's by_no_layout method.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Register2ByNoLayoutClickListener extends DebouncingOnClickListener {
  final Register2Activity$$ViewBinder.Register2Unbinder binder;

  final Register2Activity activity;

  Register2ByNoLayoutClickListener(Register2Activity$$ViewBinder.Register2Unbinder binder,
      Register2Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.by_no_layout();
  }
}
