/*
 * Binds four views of the buy-product layout into the activity's fields and later clears them. The
 * constructor looks each view up by id through the Finder and casts it to the field's type. unbind
 * nulls the same four fields and drops the target, so a second unbind call throws.
 */
package com.dratalin.user.app.ui.product;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class BuyProductActivity$$ViewBinder<T extends com.dratalin.user.app.ui.product.BuyProductActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FieldUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class FieldUnbinder<T extends com.dratalin.user.app.ui.product.BuyProductActivity> implements Unbinder {
    protected T target;

    protected FieldUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name goes into the error raised when a required view is missing or has
      // another type.
      target.money_edit = finder.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", EditText.class);
      target.shouyi_text = finder.findRequiredViewAsType(source, R.id.shouyi_text, "field 'shouyi_text'", TextView.class);
      target.textView1 = finder.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
      target.pay_btn = finder.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", MyClickButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.money_edit = null;
      target.shouyi_text = null;
      target.textView1 = null;
      target.pay_btn = null;

      this.target = null;
    }
  }
}
