/*
 * Looks up the title indicator and view pager of a RedPackageActivity and stores them in its
 * fields, then clears them when asked. bind creates a RedPackageUnbinder, and its constructor does
 * the lookups. unbind works only once: it nulls target, so a second call throws.
 */
package com.dratalin.user.app.ui.mine;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.indicator.TitleIndicator;

public class RedPackageActivity$$ViewBinder<T extends RedPackageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new RedPackageUnbinder<>(target, finder, source);
  }

  protected static class RedPackageUnbinder<T extends RedPackageActivity> implements Unbinder {
    protected T target;

    protected RedPackageUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is missing from source or names a view of another
      // type, so any layout change must keep both ids.
      target.mIndicator = finder.findRequiredViewAsType(source, R.id.activity_title_indicator, "field 'mIndicator'", TitleIndicator.class);
      target.mViewpager = finder.findRequiredViewAsType(source, R.id.activity_title_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIndicator = null;
      target.mViewpager = null;

      this.target = null;
    }
  }
}
