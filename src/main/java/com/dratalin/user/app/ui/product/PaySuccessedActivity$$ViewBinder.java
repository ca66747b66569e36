/*
 * Butter Knife binder for PaySuccessedActivity. bind returns an unbinder whose constructor finds
 * four required views in source by id and expected type, and stores them in the activity's
 * @BindView fields. unbind sets those four fields and its own target to null, after which any
 * further unbind throws IllegalStateException.
 */
package com.dratalin.user.app.ui.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class PaySuccessedActivity$$ViewBinder<T extends PaySuccessedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new PaySuccessedUnbinder<>(target, finder, source);
  }

  protected static class PaySuccessedUnbinder<T extends PaySuccessedActivity> implements Unbinder {
    protected T target;

    protected PaySuccessedUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_pay_num = finder.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
      target.tv_order_num = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
      target.home_page_btn = finder.findRequiredViewAsType(source, R.id.home_page_btn, "field 'home_page_btn'", MyClickButton.class);
      target.orderinfo_btn = finder.findRequiredViewAsType(source, R.id.orderinfo_btn, "field 'orderinfo_btn'", MyClickButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so only the first unbind goes
      // through.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_pay_num = null;
      target.tv_order_num = null;
      target.home_page_btn = null;
      target.orderinfo_btn = null;

      this.target = null;
    }
  }
}
