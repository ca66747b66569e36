/*
 * Debounced ButterKnife click handler that passes the clicked view unchanged to
 * Register2ByCityActivity.onClick, the entry point it shares with the find and position listeners.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Register2ByCityPickClickListener extends DebouncingOnClickListener {
  final Register2ByCityActivity$$ViewBinder.Register2ByCityUnbinder binder;

  final Register2ByCityActivity activity;

  Register2ByCityPickClickListener(Register2ByCityActivity$$ViewBinder.Register2ByCityUnbinder binder,
      Register2ByCityActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
