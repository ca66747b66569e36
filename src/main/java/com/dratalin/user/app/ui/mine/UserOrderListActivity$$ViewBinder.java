/*
 * Binds UserOrderListActivity's indicator and pager fields to their layout views, and clears them
 * again on unbind.
 */
package com.dratalin.user.app.ui.mine;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.indicator.TitleIndicator;

public class UserOrderListActivity$$ViewBinder<T extends UserOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups happen in the holder's constructor, so bind fails at once if either view is missing
    // or has the wrong type.
    return new ViewBindingHolder<>(target, finder, source);
  }

  protected static class ViewBindingHolder<T extends UserOrderListActivity> implements Unbinder {
    protected T target;

    protected ViewBindingHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.mIndicator = finder.findRequiredViewAsType(source, R.id.activity_title_indicator, "field 'mIndicator'", TitleIndicator.class);
      target.mViewpager = finder.findRequiredViewAsType(source, R.id.activity_title_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIndicator = null;
      target.mViewpager = null;

      // Dropping the target reference is what marks the binding as cleared.
      this.target = null;
    }
  }
}
