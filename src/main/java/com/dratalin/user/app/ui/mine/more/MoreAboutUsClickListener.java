/*
 * Butter Knife's debounced base class filters rapid repeat taps and calls doClick, which hands the
 * view to the activity; the binding holder and activity are fixed when the listener is built.
 */
package com.dratalin.user.app.ui.mine.more;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to MoreActivity.onClick, which tells the views apart.
 */
class MoreAboutUsClickListener extends DebouncingOnClickListener {
    final MoreActivity$$ViewBinder.MoreBinding holder;
    final MoreActivity activity;

    MoreAboutUsClickListener(MoreActivity$$ViewBinder.MoreBinding holder, MoreActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
