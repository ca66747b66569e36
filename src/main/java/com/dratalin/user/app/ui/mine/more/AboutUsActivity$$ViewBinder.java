/*
 * ButterKnife view binder for the about screen. It looks up the version label on bind and clears
 * it on unbind.
 */
package com.dratalin.user.app.ui.mine.more;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AboutUsBinding<>(target, finder, source);
  }

  protected static class AboutUsBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    protected AboutUsBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.version_text = finder.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.version_text = null;

      // Clearing target marks this binding as spent.
      this.target = null;
    }
  }
}
