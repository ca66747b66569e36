/*
 * ButterKnife view binder for the "more" settings screen. It binds nine fields and attaches a
 * listener built with this binding and the activity to each of five clickable rows. It keeps those
 * five rows so unbind can detach their listeners after clearing the activity's fields. A second
 * unbind throws.
 */
package com.dratalin.user.app.ui.mine.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MoreBinding<>(target, finder, source);
  }

  protected static class MoreBinding<T extends MoreActivity> implements Unbinder {
    protected T target;

    /**
     * These five views are kept only so unbind can remove their click listeners; the activity's
     * own fields are nulled first.
     */
    private View updatePasswordView;
    private View feedbackView;
    private View appUpdateView;
    private View aboutUsView;
    private View contactUsView;

    protected MoreBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clickable row: find it, cast it into the activity field, keep
      // it, then set its listener.
      View view;
      // The description string is used in the error message when the row is missing from the
      // layout.
      view = finder.findRequiredView(source, R.id.update_password_layout, "field 'update_password_layout' and method 'onClick'");
      target.update_password_layout = finder.castView(view, R.id.update_password_layout, "field 'update_password_layout'");
      updatePasswordView = view;
      // The listener receives this binding and the activity. The same pattern repeats for the
      // feedback, update, about and contact rows.
      view.setOnClickListener(new MoreUpdatePasswordClickListener(this,target));
      view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedback_layout' and method 'onClick'");
      target.feedback_layout = finder.castView(view, R.id.feedback_layout, "field 'feedback_layout'");
      feedbackView = view;
      view.setOnClickListener(new MoreFeedbackClickListener(this,target));
      view = finder.findRequiredView(source, R.id.app_update, "field 'app_update' and method 'onClick'");
      target.app_update = finder.castView(view, R.id.app_update, "field 'app_update'");
      appUpdateView = view;
      view.setOnClickListener(new MoreAppUpdateClickListener(this,target));
      // The version text, arrow, progress bar and phone label are not clickable, so they are only
      // looked up and typed.
      target.tv_version_text = finder.findRequiredViewAsType(source, R.id.tv_version_text, "field 'tv_version_text'", TextView.class);
      target.iv_arr = finder.findRequiredViewAsType(source, R.id.iv_arr, "field 'iv_arr'", ImageView.class);
      target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
      view = finder.findRequiredView(source, R.id.about_us_layout, "field 'about_us_layout' and method 'onClick'");
      target.about_us_layout = finder.castView(view, R.id.about_us_layout, "field 'about_us_layout'");
      aboutUsView = view;
      view.setOnClickListener(new MoreAboutUsClickListener(this,target));
      view = finder.findRequiredView(source, R.id.contact_us_layout, "field 'contact_us_layout' and method 'onClick'");
      target.contact_us_layout = finder.castView(view, R.id.contact_us_layout, "field 'contact_us_layout'");
      contactUsView = view;
      view.setOnClickListener(new MoreContactUsClickListener(this,target));
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a repeated call fails here before touching any
      // view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.update_password_layout = null;
      target.feedback_layout = null;
      target.app_update = null;
      target.tv_version_text = null;
      target.iv_arr = null;
      target.progressbar = null;
      target.about_us_layout = null;
      target.contact_us_layout = null;
      target.phone = null;

      // Detaching listeners leaves the rows with no click handler that refers to this binding or
      // the activity.
      updatePasswordView.setOnClickListener(null);
      updatePasswordView = null;
      feedbackView.setOnClickListener(null);
      feedbackView = null;
      appUpdateView.setOnClickListener(null);
      appUpdateView = null;
      aboutUsView.setOnClickListener(null);
      aboutUsView = null;
      contactUsView.setOnClickListener(null);
      contactUsView = null;

      this.target = null;
    }
  }
}
