/*
 * Binds ProductPager's list view from the listview id and clears it on unbind. The lookup is
 * required, so a layout without that id fails to bind. A second unbind throws because target is
 * already null.
 */
package com.dratalin.user.app.ui.pager;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class ProductPager$$ViewBinder<T extends ProductPager> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ProductPagerBindings<>(target, finder, source);
  }

  protected static class ProductPagerBindings<T extends ProductPager> implements Unbinder {
    protected T target;

    protected ProductPagerBindings(T target, Finder finder, Object source) {
      this.target = target;

      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;

      this.target = null;
    }
  }
}
