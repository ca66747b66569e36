/*
 * Debounced click binding from the home pager's view binder; each accepted click passes the
 * clicked view to the pager's onClick, which picks the action.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafetyLayoutClickListener extends DebouncingOnClickListener {
    final HomePager$$ViewBinder.HomePagerBinder binder;
    final HomePager pager;
    SafetyLayoutClickListener(HomePager$$ViewBinder.HomePagerBinder binder, HomePager pager) {
        this.binder = binder;
        this.pager = pager;
    }

    @Override
    public void doClick(View v) {
        pager.onClick(v);
    }
}
