/*
 * Debounced click binding created by the mine pager's view binder; each accepted click calls the
 * pager's no-argument onClick, so the clicked view is not passed on.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MinePagerClickListener extends DebouncingOnClickListener {
    final MinePager$$ViewBinder.MinePagerBindings binder;
    final MinePager pager;
    MinePagerClickListener(MinePager$$ViewBinder.MinePagerBindings binder, MinePager pager) {
        this.binder = binder;
        this.pager = pager;
    }

    @Override
    public void doClick(View v) {
        pager.onClick();
    }
}
