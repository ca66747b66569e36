/*
 * ButterKnife binding for RegisterFinanceListActivity: bind looks up the four required views in
 * the source and stores them in the activity's package-private fields, and unbind clears them
 * again.
 */
package com.dratalin.user.app.ui.user;

import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class RegisterFinanceListActivity$$ViewBinder<T extends RegisterFinanceListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FinanceListUnbinder<>(target, finder, source);
  }

  protected static class FinanceListUnbinder<T extends RegisterFinanceListActivity>
      implements Unbinder {
    protected T target;

    protected FinanceListUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
      // has another type, so a layout mismatch fails at bind time.
      target.find_btn = finder.findRequiredViewAsType(source, R.id.find_btn, "field 'find_btn'", MyClickButton.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
      target.empty_image = finder.findRequiredViewAsType(source, R.id.empty_image, "field 'empty_image'", RelativeLayout.class);
      target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.find_btn = null;
      target.listview = null;
      target.empty_image = null;
      target.progressbar = null;

      // Dropping target releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
