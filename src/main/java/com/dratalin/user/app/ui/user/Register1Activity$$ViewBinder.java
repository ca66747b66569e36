/*
 * Binds the seven views of the first registration screen onto the activity's fields and routes
 * taps on xieyi and update_password_btn to the activity's methods of the same names. bind returns
 * a Register1Unbinder, and its constructor does every lookup at once. unbind later clears those
 * fields and detaches both click listeners. The unbinder keeps its own references to the two
 * clickable views so it can still remove their listeners after the activity's fields have been
 * nulled.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyCheckBox;
import com.dratalin.user.app.widget.MyPasswordView;
import com.dratalin.user.app.widget.SendCodeView;

public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Register1Activity$$ViewBinder.Register1Unbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks the bindings as cleared.
   */
  protected static class Register1Unbinder<T extends Register1Activity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.xieyi because unbind nulls that field first and must still reach this
     * view afterwards to drop its listener.
     */
    private View xieyiView;

    private View updatePasswordBtnView;

    protected Register1Unbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws an exception naming this field if the layout lacks the id or
      // the view has another class, so a layout mismatch fails at bind time rather than as a later
      // null.
      target.code_text = finder.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", SendCodeView.class);
      view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'xieyi'");
      target.xieyi = (TextView) finder.castView(view, R.id.xieyi, "field 'xieyi'");
      xieyiView = view;
      // The debouncing listener ignores a tap that follows another too closely, so a quick double
      // tap calls xieyi once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.xieyi();
        }
      });
      target.mobile_edit = finder.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobile_edit'", EditText.class);
      target.code_edit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
      target.myPasswordView = finder.findRequiredViewAsType(source, R.id.myPasswordView, "field 'myPasswordView'", MyPasswordView.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", MyCheckBox.class);
      view = finder.findRequiredView(source, R.id.update_password_btn, "field 'update_password_btn' and method 'update_password_btn'");
      target.update_password_btn = (TextView) finder.castView(view, R.id.update_password_btn, "field 'update_password_btn'");
      updatePasswordBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.update_password_btn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.code_text = null;
      target.xieyi = null;
      target.mobile_edit = null;
      target.code_edit = null;
      target.myPasswordView = null;
      target.checkBox = null;
      target.update_password_btn = null;

      xieyiView.setOnClickListener(null);
      xieyiView = null;
      updatePasswordBtnView.setOnClickListener(null);
      updatePasswordBtnView = null;

      this.target = null;
    }
  }
}
