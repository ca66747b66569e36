/*
 * Butter Knife binder for PayActivity2. bind returns an unbinder whose constructor looks up nine
 * views in source by resource id and expected type, then stores them in the activity's @BindView
 * fields. unbind later sets those same fields and its own target reference to null, so a second
 * unbind throws. The fields assigned here have to match the annotated fields declared in
 * PayActivity2.
 */
package com.dratalin.user.app.ui.product;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class PayActivity2$$ViewBinder<T extends PayActivity2> implements ViewBinder<T> {
  /**
   * The unbinder keeps the target until unbind. findRequiredViewAsType fails with an exception if
   * an id is missing or the view has another type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new PayActivity2Unbinder<>(target, finder, source);
  }

  protected static class PayActivity2Unbinder<T extends PayActivity2> implements Unbinder {
    protected T target;

    protected PayActivity2Unbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field label is the text Butter Knife puts in that error message.
      target.bank_text = finder.findRequiredViewAsType(source, R.id.bank_text, "field 'bank_text'", TextView.class);
      target.bank_num_text = finder.findRequiredViewAsType(source, R.id.bank_num_text, "field 'bank_num_text'", TextView.class);
      target.tv_pay_num = finder.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
      target.tv_pay_num2 = finder.findRequiredViewAsType(source, R.id.tv_pay_num2, "field 'tv_pay_num2'", TextView.class);
      target.step_btn = finder.findRequiredViewAsType(source, R.id.step_btn, "field 'step_btn'", MyClickButton.class);
      target.tv_package_num = finder.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tv_package_num'", TextView.class);
      target.btn_package = finder.findRequiredViewAsType(source, R.id.btn_package, "field 'btn_package'", ImageButton.class);
      target.fl = finder.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
      target.lv_package = finder.findRequiredViewAsType(source, R.id.lv_package, "field 'lv_package'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so only the first unbind can succeed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.bank_text = null;
      target.bank_num_text = null;
      target.tv_pay_num = null;
      target.tv_pay_num2 = null;
      target.step_btn = null;
      target.tv_package_num = null;
      target.btn_package = null;
      target.fl = null;
      target.lv_package = null;

      // Dropping the target reference lets the activity be collected even if this unbinder is
      // still held.
      this.target = null;
    }
  }
}
