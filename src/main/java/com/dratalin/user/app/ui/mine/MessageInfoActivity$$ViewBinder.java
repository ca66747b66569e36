/*
 * Binds the title, time and content views of MessageInfoActivity's layout into its fields through
 * MessageInfoViewUnbinder, and nulls them on unbind. Lookups throw if a required id is missing,
 * and a second unbind throws because the target reference is already null.
 */
package com.dratalin.user.app.ui.mine;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class MessageInfoActivity$$ViewBinder<T extends MessageInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MessageInfoViewUnbinder<>(target, finder, source);
  }

  protected static class MessageInfoViewUnbinder<T extends MessageInfoActivity> implements Unbinder {
    protected T target;

    protected MessageInfoViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and failing here keeps the clearing from running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvContent = null;

      this.target = null;
    }
  }
}
