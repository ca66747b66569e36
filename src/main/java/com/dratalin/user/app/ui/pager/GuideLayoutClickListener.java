package com.dratalin.user.app.ui.pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the platform rules entry; it also hands the clicked view to onClick.
 */
class GuideLayoutClickListener extends DebouncingOnClickListener {
    final HomePager$$ViewBinder.HomePagerBinder binder;
    final HomePager pager;
    GuideLayoutClickListener(HomePager$$ViewBinder.HomePagerBinder binder, HomePager pager) {
        this.binder = binder;
        this.pager = pager;
    }

    @Override
    public void doClick(View v) {
        pager.onClick(v);
    }
}
