package com.dratalin.user.app.ui.department;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as DepartmentAddressClickListener; both land in one onClick, so the handler must
 * branch on the clicked view.
 */
class DepartmentPhoneClickListener extends DebouncingOnClickListener {
    final DepartmentDefaultActivity$$ViewBinder.DepartmentDefaultActivityUnbinder binder;
    final DepartmentDefaultActivity activity;

    DepartmentPhoneClickListener(DepartmentDefaultActivity$$ViewBinder.DepartmentDefaultActivityUnbinder binder, DepartmentDefaultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
