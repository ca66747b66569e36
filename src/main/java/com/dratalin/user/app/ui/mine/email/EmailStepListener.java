/*
 * Debounced click handler, so a tap that closely follows another is dropped. Each accepted tap
 * ignores the view and calls UpdateEmailActivity2.step().
 */
package com.dratalin.user.app.ui.mine.email;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailStepListener extends DebouncingOnClickListener {
    final UpdateEmailActivity2$$ViewBinder.Activity2Binding binder;
    final UpdateEmailActivity2 activity;

    EmailStepListener(UpdateEmailActivity2$$ViewBinder.Activity2Binding binder, UpdateEmailActivity2 activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.step();
    }
}
