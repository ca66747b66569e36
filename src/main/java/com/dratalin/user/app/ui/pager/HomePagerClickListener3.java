package com.dratalin.user.app.ui.pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for a third home view; the clicked view still goes to onClick.
 */
class HomePagerClickListener3 extends DebouncingOnClickListener {
    final HomePager$$ViewBinder.HomePagerBinder binder;
    final HomePager pager;
    HomePagerClickListener3(HomePager$$ViewBinder.HomePagerBinder binder, HomePager pager) {
        this.binder = binder;
        this.pager = pager;
    }

    @Override
    public void doClick(View v) {
        pager.onClick(v);
    }
}
