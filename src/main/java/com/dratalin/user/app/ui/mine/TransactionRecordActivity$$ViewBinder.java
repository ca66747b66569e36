/*
 * Adds the record list and its empty view to the swipe-refresh base bindings of a
 * TransactionRecordActivity. The base unbinder's constructor runs first, then these two lookups.
 * unbind clears the base bindings through super.unbind and then clears these two fields.
 */
package com.dratalin.user.app.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new TransactionRecordUnbinder<>(target, finder, source);
  }

  protected static class TransactionRecordUnbinder<T extends TransactionRecordActivity> extends SwipeRefreshBaseActivity$$ViewBinder.SwipeRefreshBaseActivityUnbinder<T> {
    protected TransactionRecordUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      // target is read before super.unbind, so the two fields are cleared through this local
      // reference whatever the base unbinder does to this.target.
      T target = this.target;
      super.unbind();

      target.recyclerview = null;
      target.empty_view = null;
    }
  }
}
