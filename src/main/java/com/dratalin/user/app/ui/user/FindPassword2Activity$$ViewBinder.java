/*
 * Fills FindPassword2Activity's two password fields and its update button from the layout by id.
 * Each lookup is required, so a missing or wrongly typed view makes binding fail. No click
 * listener is attached here; unbind nulls the three fields and the target, and throws if called a
 * second time.
 */
package com.dratalin.user.app.ui.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class FindPassword2Activity$$ViewBinder<T extends com.dratalin.user.app.ui.user.FindPassword2Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FindPassword2Activity$$ViewBinder.FindPassword2ActivityUnbinder<>(target, finder, source);
  }

  protected static class FindPassword2ActivityUnbinder<T extends com.dratalin.user.app.ui.user.FindPassword2Activity> implements Unbinder {
    protected T target;

    protected FindPassword2ActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.new_password_edit = finder.findRequiredViewAsType(source, R.id.new_password_edit, "field 'new_password_edit'", TextView.class);
      target.re_new_password_edit = finder.findRequiredViewAsType(source, R.id.re_new_password_edit, "field 're_new_password_edit'", TextView.class);
      // Only the field is set; the activity attaches its own listener to this button in onCreate.
      target.update_password_btn = finder.findRequiredViewAsType(source, R.id.update_password_btn, "field 'update_password_btn'", MyClickButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.new_password_edit = null;
      target.re_new_password_edit = null;
      target.update_password_btn = null;

      this.target = null;
    }
  }
}
