/*
 * ButterKnife binding for RegisterSucessActivity: bind finds the countdown text and the two
 * buttons and stores them in the activity's fields, and unbind nulls them again and can run only
 * once.
 */
package com.dratalin.user.app.ui.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class RegisterSucessActivity$$ViewBinder<T extends RegisterSucessActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new RegisterSucessUnbinder<>(target, finder, source);
  }

  protected static class RegisterSucessUnbinder<T extends RegisterSucessActivity>
      implements Unbinder {
    protected T target;

    protected RegisterSucessUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the quoted field, if the id is absent or the view has another
      // type, so a layout change fails at bind time.
      target.time_text = finder.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
      target.home_page_btn = finder.findRequiredViewAsType(source, R.id.home_page_btn, "field 'home_page_btn'", MyClickButton.class);
      target.usercenter_btn = finder.findRequiredViewAsType(source, R.id.usercenter_btn, "field 'usercenter_btn'", MyClickButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise null fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.time_text = null;
      target.home_page_btn = null;
      target.usercenter_btn = null;

      // Dropping target releases the activity and marks the bindings as cleared.
      this.target = null;
    }
  }
}
