/*
 * Passes each debounced click on to UserInfoActivity.onClick with its view;
 * DebouncingOnClickListener drops taps that follow too closely on the previous one.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEmailClickListener extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder.ViewBinding binder;

  final UserInfoActivity activity;

  UserInfoEmailClickListener(UserInfoActivity$$ViewBinder.ViewBinding binder, UserInfoActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
