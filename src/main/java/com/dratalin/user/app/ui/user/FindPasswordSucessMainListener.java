/*
 * Debounced click handler created by FindPasswordSucessActivity's view binder. Each click calls
 * the activity's to_main, and DebouncingOnClickListener suppresses rapid repeat clicks.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordSucessMainListener extends DebouncingOnClickListener {
    final FindPasswordSucessActivity$$ViewBinder.FindPasswordSucessActivityUnbinder binder;
    final FindPasswordSucessActivity activity;

    FindPasswordSucessMainListener(FindPasswordSucessActivity$$ViewBinder.FindPasswordSucessActivityUnbinder binder, FindPasswordSucessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.to_main();
    }
}
