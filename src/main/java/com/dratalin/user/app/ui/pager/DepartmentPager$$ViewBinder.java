/*
 * Butter Knife binder for DepartmentPager. It finds the ListView with id listview inside source
 * and assigns it to mListView, and the unbinder sets that field and its own target to null.
 */
package com.dratalin.user.app.ui.pager;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class DepartmentPager$$ViewBinder<T extends DepartmentPager> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new DepartmentPagerUnbinder<>(target, finder, source);
  }

  protected static class DepartmentPagerUnbinder<T extends DepartmentPager> implements Unbinder {
    protected T target;

    protected DepartmentPagerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if listview is missing or is not a ListView.
      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;

      this.target = null;
    }
  }
}
