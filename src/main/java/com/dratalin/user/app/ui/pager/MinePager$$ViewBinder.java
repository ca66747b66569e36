/*
 * Binds the views of a MinePager layout into its fields, wires the user info row to a click
 * listener, and undoes all of it on unbind. bind creates one MinePagerBindings per call. Its
 * constructor looks up each view by id in source through the Finder, and unbind reverses every
 * assignment. unbind may run only once per binding, because a second call finds target null and
 * throws.
 */
package com.dratalin.user.app.ui.pager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;
import com.dratalin.user.app.widget.MultiSwipeRefreshLayout;

public class MinePager$$ViewBinder<T extends MinePager> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MinePagerBindings<>(target, finder, source);
  }

  /**
   * Holds the target and the one clickable view between bind and unbind. Once unbind sets target
   * to null, that null also marks the binding as already cleared.
   */
  protected static class MinePagerBindings<T extends MinePager> implements Unbinder {
    protected T target;

    private View clickView;

    protected MinePagerBindings(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type, and the
      // quoted text names the field in that error. Every lookup here is required, so a layout
      // missing any one of these ids cannot be bound.
      target.assets = finder.findRequiredViewAsType(source, R.id.assets, "field 'assets'", TextView.class);
      target.earn_today = finder.findRequiredViewAsType(source, R.id.earn_today, "field 'earn_today'", TextView.class);
      target.earn_all = finder.findRequiredViewAsType(source, R.id.earn_all, "field 'earn_all'", TextView.class);
      target.user_icon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", CircleImageView.class);
      target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
      target.name_text_hello = finder.findRequiredViewAsType(source, R.id.name_text_hello, "field 'name_text_hello'", TextView.class);
      target.last_login_time_text = finder.findRequiredViewAsType(source, R.id.last_login_time_text, "field 'last_login_time_text'", TextView.class);
      // The user info row is looked up once and kept in clickView. unbind needs that same view to
      // remove its listener after the target field has been cleared.
      clickView = finder.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout' and method 'onClick'");
      target.user_info_layout = finder.castView(clickView, R.id.user_info_layout, "field 'user_info_layout'");
      clickView.setOnClickListener(new MinePagerClickListener(this, target));
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", MultiSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.assets = null;
      target.earn_today = null;
      target.earn_all = null;
      target.user_icon = null;
      target.name_text = null;
      target.name_text_hello = null;
      target.last_login_time_text = null;
      target.user_info_layout = null;
      target.recyclerview = null;
      target.scrollview = null;
      target.mSwipeRefreshLayout = null;

      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
