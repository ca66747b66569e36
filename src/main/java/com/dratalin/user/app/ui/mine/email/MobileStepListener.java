/*
 * Debounced click handler, so a tap that closely follows another is dropped. Each accepted tap
 * ignores the tapped view and calls UpdateEmailActivity1.step().
 */
package com.dratalin.user.app.ui.mine.email;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileStepListener extends DebouncingOnClickListener {
    final UpdateEmailActivity1$$ViewBinder.Activity1Binding binder;
    final UpdateEmailActivity1 activity;

    MobileStepListener(UpdateEmailActivity1$$ViewBinder.Activity1Binding binder, UpdateEmailActivity1 activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.step();
    }
}
