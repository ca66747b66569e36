/*
 * Debounced click handler created by Register1Activity's view binder, which forwards each click to
 * the activity's xieyi method; DebouncingOnClickListener suppresses rapid repeat clicks.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
    final Register1Activity$$ViewBinder.Register1Unbinder binder;
    final Register1Activity activity;

    AgreementClickListener(Register1Activity$$ViewBinder.Register1Unbinder binder, Register1Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.xieyi();
    }
}
