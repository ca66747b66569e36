package com.dratalin.user.app.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MultiSwipeRefreshLayout;

public class SwipeRefreshBaseActivity$$ViewBinder<T extends SwipeRefreshBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SwipeRefreshBaseActivityUnbinder<>(target, finder, source);
    }

    public static class SwipeRefreshBaseActivityUnbinder<T extends SwipeRefreshBaseActivity> implements Unbinder {
        protected T target;


        protected SwipeRefreshBaseActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Optional lookup, so a layout without swipe_refresh_layout leaves the field null
            // instead of failing, and the activity null-checks it.
            target.mSwipeRefreshLayout = finder.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", MultiSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            // A second unbind throws rather than passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mSwipeRefreshLayout = null;

            // Clearing target marks this binder as used up.
            this.target = null;
        }
    }
}
