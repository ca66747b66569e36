/*
 * Connects FindPassword1Activity to its layout. The unbinder's constructor looks up the mobile and
 * code inputs, the send-code view and the step button, writes them into the activity's fields and
 * routes step button clicks to the activity's onClick. The button view is also kept in the
 * unbinder, so unbind can detach its listener after clearing the fields. unbind may run only once.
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
import com.dratalin.user.app.widget.SendCodeView;

public class FindPassword1Activity$$ViewBinder<T extends com.dratalin.user.app.ui.user.FindPassword1Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FindPassword1Activity$$ViewBinder.FindPassword1ActivityUnbinder<>(target, finder, source);
  }

  protected static class FindPassword1ActivityUnbinder<T extends com.dratalin.user.app.ui.user.FindPassword1Activity> implements Unbinder {
    protected T target;

    private View stepBtnView;

    protected FindPassword1ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mobile_edit = finder.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobile_edit'", EditText.class);
      target.code_edit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
      target.send_code_text = finder.findRequiredViewAsType(source, R.id.send_code_text, "field 'send_code_text'", SendCodeView.class);
      // The step button is fetched as a plain View first, because it is needed both as the typed
      // field and as the click source.
      view = finder.findRequiredView(source, R.id.step_btn, "field 'step_btn' and method 'onClick'");
      target.step_btn = finder.castView(view, R.id.step_btn, "field 'step_btn'");
      stepBtnView = view;
      // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a rapid
      // double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mobile_edit = null;
      target.code_edit = null;
      target.send_code_text = null;
      target.step_btn = null;

      stepBtnView.setOnClickListener(null);
      stepBtnView = null;

      this.target = null;
    }
  }
}
