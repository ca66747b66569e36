/*
 * Extends the swipe-refresh base binder so that it also binds MessageActivity's list and
 * empty-state views, after the base class has bound its own views.
 */
package com.dratalin.user.app.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MessageViewUnbinder<>(target, finder, source);
  }

  protected static class MessageViewUnbinder<T extends MessageActivity> extends SwipeRefreshBaseActivity$$ViewBinder.SwipeRefreshBaseActivityUnbinder<T> {
    protected MessageViewUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind() runs, so the two fields below are
      // still cleared on the same activity after the base unbinding finishes.
      T target = this.target;
      super.unbind();

      target.recyclerview = null;
      target.empty_view = null;
    }
  }
}
