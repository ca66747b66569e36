package com.dratalin.user.app.ui.department;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click to DepartmentDefaultActivity.onClick, which tells views apart by the
 * view passed in.
 */
class DepartmentAddressClickListener extends DebouncingOnClickListener {
    final DepartmentDefaultActivity$$ViewBinder.DepartmentDefaultActivityUnbinder binder;
    final DepartmentDefaultActivity activity;

    DepartmentAddressClickListener(DepartmentDefaultActivity$$ViewBinder.DepartmentDefaultActivityUnbinder binder, DepartmentDefaultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
