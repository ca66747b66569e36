/*
 * Binds the keyword search screen's edit field and button onto Register2ByNoActivity and calls its
 * no-argument onClick when the button is tapped. unbind nulls both fields, detaches the button's
 * listener and clears target, and it throws if called again.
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

public class Register2ByNoActivity$$ViewBinder<T extends Register2ByNoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Register2ByNoActivity$$ViewBinder.Register2ByNoUnbinder<>(target, finder, source);
  }

  protected static class Register2ByNoUnbinder<T extends Register2ByNoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener after target.find_btn is already null.
     */
    private View findBtnView;

    protected Register2ByNoUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Throws at bind time if finan_no_edit is missing or is not an EditText.
      target.finan_no_edit = finder.findRequiredViewAsType(source, R.id.finan_no_edit, "field 'finan_no_edit'", EditText.class);
      view = finder.findRequiredView(source, R.id.find_btn, "field 'find_btn' and method 'onClick'");
      target.find_btn = (TextView) finder.castView(view, R.id.find_btn, "field 'find_btn'");
      findBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onClick takes no view, so the tapped view is not passed on.
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.finan_no_edit = null;
      target.find_btn = null;

      findBtnView.setOnClickListener(null);
      findBtnView = null;

      this.target = null;
    }
  }
}
