/*
 * Attaches LoginActivity to its layout. The account, password and progress views are looked up by
 * id into the activity's fields. The login button and the find-password text are both bound and
 * routed to the activity's single onClick, which tells them apart by view id. unbind nulls the
 * five fields, detaches both listeners and clears the target, so it must be called only once.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class LoginActivity$$ViewBinder<T extends com.dratalin.user.app.ui.user.LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LoginActivity$$ViewBinder.LoginActivityUnbinder<>(target, finder, source);
  }

  protected static class LoginActivityUnbinder<T extends com.dratalin.user.app.ui.user.LoginActivity> implements Unbinder {
    protected T target;

    private View loginView;

    private View findPasswordView;

    protected LoginActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The field names differ from the ids: userNameView comes from R.id.account and passwordView
      // from R.id.password.
      target.userNameView = finder.findRequiredViewAsType(source, R.id.account, "field 'userNameView'", EditText.class);
      target.passwordView = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
      view = finder.findRequiredView(source, R.id.login, "field 'loginButton' and method 'onClick'");
      target.loginButton = finder.castView(view, R.id.login, "field 'loginButton'");
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.find_password_text, "field 'find_password_text' and method 'onClick'");
      target.find_password_text = finder.castView(view, R.id.find_password_text, "field 'find_password_text'");
      findPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Same onClick as the login button; the view passed in lets the activity switch on its
          // id.
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userNameView = null;
      target.passwordView = null;
      target.progressBar = null;
      target.loginButton = null;
      target.find_password_text = null;

      // The stored views are needed here because the activity fields were nulled just above.
      loginView.setOnClickListener(null);
      loginView = null;
      findPasswordView.setOnClickListener(null);
      findPasswordView = null;

      this.target = null;
    }
  }
}
