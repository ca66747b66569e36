/*
 * Butter Knife binder for UpdatePasswordActivity. bind looks up the three password fields and the
 * submit button in source and stores them on the target, and the returned unbinder clears them
 * again. unbind may be called only once per bind.
 */
package com.dratalin.user.app.ui.mine.more;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    protected T target;

    protected ActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type, and the
      // quoted field name goes into that error message.
      target.old_password_edit = finder.findRequiredViewAsType(source, R.id.old_password_edit, "field 'old_password_edit'", EditText.class);
      target.new_password_edit = finder.findRequiredViewAsType(source, R.id.new_password_edit, "field 'new_password_edit'", EditText.class);
      target.sure_new_password_edit = finder.findRequiredViewAsType(source, R.id.sure_new_password_edit, "field 'sure_new_password_edit'", EditText.class);
      target.update_password_btn = finder.findRequiredViewAsType(source, R.id.update_password_btn, "field 'update_password_btn'", MyClickButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.old_password_edit = null;
      target.new_password_edit = null;
      target.sure_new_password_edit = null;
      target.update_password_btn = null;

      this.target = null;
    }
  }
}
