package com.dratalin.user.app.ui.department;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PhotoActivityUnbinder<>(target, finder, source);
    }

    protected static class PhotoActivityUnbinder<T extends PhotoActivity> implements Unbinder {
        protected T target;

        protected PhotoActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Required lookup, so binding fails if the layout has no viewpager and PhotoActivity
            // can use the field unchecked.
            target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            // A second unbind throws rather than passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.viewpager = null;

            this.target = null;
        }
    }
}
