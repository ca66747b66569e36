package com.dratalin.user.app.ui.pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the about-us entry; the clicked view still goes to onClick.
 */
class AboutLayoutClickListener extends DebouncingOnClickListener {
    final HomePager$$ViewBinder.HomePagerBinder binder;
    final HomePager pager;
    AboutLayoutClickListener(HomePager$$ViewBinder.HomePagerBinder binder, HomePager pager) {
        this.binder = binder;
        this.pager = pager;
    }

    @Override
    public void doClick(View v) {
        pager.onClick(v);
    }
}
