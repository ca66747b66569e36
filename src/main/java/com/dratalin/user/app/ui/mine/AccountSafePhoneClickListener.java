/*
 * Passes debounced clicks straight to AccountSafeActivity.onClick with the clicked view; quick
 * repeated taps are dropped by DebouncingOnClickListener before doClick is reached.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSafePhoneClickListener extends DebouncingOnClickListener {
  final AccountSafeActivity$$ViewBinder.AccountSafeViewUnbinder binder;

  final AccountSafeActivity activity;

  AccountSafePhoneClickListener(AccountSafeActivity$$ViewBinder.AccountSafeViewUnbinder binder, AccountSafeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity decides the action.
    activity.onClick(view);
  }
}
