/*
 * Binds the two views of an ads screen by resource id onto its container and progress-bar fields,
 * and returns an unbinder that later sets those fields back to null. The unbinder keeps the target
 * only until its first unbind, so a second unbind call throws IllegalStateException.
 */
package com.dratalin.user.app.ui.index;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class AdsActivity$$ViewBinder<T extends AdsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new AdsViewUnbinder<>(target, finder, source);
    }

    protected static class AdsViewUnbinder<T extends AdsActivity> implements Unbinder {
        protected T target;

        protected AdsViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from the layout or the view is
            // not a FrameLayout, so binding stops here in either case.
            target.webview_contailer = finder.findRequiredViewAsType(source, R.id.webview_contailer, "field 'webview_contailer'", FrameLayout.class);
            target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.webview_contailer = null;
            target.progressbar = null;

            this.target = null;
        }
    }
}
