/*
 * Binds the list view of CityListActivity by id and clears it again. bind creates an unbinder
 * whose constructor looks the view up and stores it on the activity. unbind nulls that field and
 * the unbinder's own target, so a second unbind call throws.
 */
package com.dratalin.user.app.ui.user;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class CityListActivity$$ViewBinder<T extends com.dratalin.user.app.ui.user.CityListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new CityListActivity$$ViewBinder.CityListActivityUnbinder<>(target, finder, source);
  }

  protected static class CityListActivityUnbinder<T extends com.dratalin.user.app.ui.user.CityListActivity> implements Unbinder {
    protected T target;

    protected CityListActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required, so a layout without a ListView under this id makes binding fail.
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listview = null;

      this.target = null;
    }
  }
}
