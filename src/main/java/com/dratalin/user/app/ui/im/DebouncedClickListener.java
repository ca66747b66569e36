/*
 * Butter Knife click binding for the location screen. The base class drops rapid repeat clicks
 * before calling doClick, which forwards the view to the activity's own onClick handler.
 */
package com.dratalin.user.app.ui.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
    final AMAPLocationActivity$$ViewBinder.InnerUnbinder binder;
    final AMAPLocationActivity target;

    DebouncedClickListener(AMAPLocationActivity$$ViewBinder.InnerUnbinder binder, AMAPLocationActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
