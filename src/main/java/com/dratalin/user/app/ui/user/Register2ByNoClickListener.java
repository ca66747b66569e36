/*
 * Debounced click handler created by Register2ByNoActivity's view binder. Each click calls the
 * activity's no-argument onClick, and the clicked view itself is not passed on.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Register2ByNoClickListener extends DebouncingOnClickListener {

    private final Register2ByNoActivity$$ViewBinder.Register2ByNoUnbinder binder;
    private final Register2ByNoActivity activity;

    Register2ByNoClickListener(Register2ByNoActivity$$ViewBinder.Register2ByNoUnbinder binder, Register2ByNoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
