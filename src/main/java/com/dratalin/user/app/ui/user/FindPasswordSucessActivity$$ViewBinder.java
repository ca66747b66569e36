/*
 * Binds FindPasswordSucessActivity's time text and its two action texts through debouncing
 * listeners: the to_login view calls the activity's to_login method, and to_main calls to_main.
 * Both clickable views are kept in the unbinder, so unbind can remove their listeners after
 * nulling the activity's fields. unbind throws once the target is already cleared.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class FindPasswordSucessActivity$$ViewBinder<T extends com.dratalin.user.app.ui.user.FindPasswordSucessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FindPasswordSucessActivity$$ViewBinder.FindPasswordSucessActivityUnbinder<>(target, finder, source);
  }

  protected static class FindPasswordSucessActivityUnbinder<T extends com.dratalin.user.app.ui.user.FindPasswordSucessActivity> implements Unbinder {
    protected T target;

    private View toLoginView;

    private View toMainView;

    protected FindPasswordSucessActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.time_text = finder.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
      // The description string names both the field and the method, and it appears in the
      // exception if the view is missing.
      view = finder.findRequiredView(source, R.id.to_login, "field 'to_login' and method 'to_login'");
      target.to_login = finder.castView(view, R.id.to_login, "field 'to_login'");
      toLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.to_login();
        }
      });
      view = finder.findRequiredView(source, R.id.to_main, "field 'to_main' and method 'to_main'");
      target.to_main = finder.castView(view, R.id.to_main, "field 'to_main'");
      toMainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.to_main();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.time_text = null;
      target.to_login = null;
      target.to_main = null;

      // Each anonymous listener holds the target activity, so removing the listeners stops the
      // views from keeping a reference to it after unbinding.
      toLoginView.setOnClickListener(null);
      toLoginView = null;
      toMainView.setOnClickListener(null);
      toMainView = null;

      this.target = null;
    }
  }
}
