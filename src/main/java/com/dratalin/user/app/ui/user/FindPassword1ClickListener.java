/*
 * Debounced click handler created by FindPassword1Activity's view binder. Each click goes to the
 * activity's no-argument onClick, so the clicked view is not passed on.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPassword1ClickListener extends DebouncingOnClickListener {
    final FindPassword1Activity$$ViewBinder.FindPassword1ActivityUnbinder binder;
    final FindPassword1Activity activity;

    FindPassword1ClickListener(FindPassword1Activity$$ViewBinder.FindPassword1ActivityUnbinder binder, FindPassword1Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
