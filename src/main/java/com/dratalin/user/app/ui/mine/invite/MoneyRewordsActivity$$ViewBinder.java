/*
 * ButterKnife view binder for the money rewards screen. It extends the swipe-refresh base binder,
 * so the base views are bound first and then the total label and the list.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MoneyRewordsActivity$$ViewBinder<T extends MoneyRewordsActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MoneyRewordsBinding<>(target, finder, source);
  }

  protected static class MoneyRewordsBinding<T extends MoneyRewordsActivity> extends SwipeRefreshBaseActivity$$ViewBinder.SwipeRefreshBaseActivityUnbinder<T> {

    protected MoneyRewordsBinding(T target, Finder finder, Object source) {
      // The base binding runs first, so the base activity's views are bound before this screen's
      // two views.
      super(target, finder, source);
      target.num_rewords = finder.findRequiredViewAsType(source, R.id.num_rewords, "field 'num_rewords'", TextView.class);
      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
      // Keeps the target in a local before the base unbind runs, and clears the two fields through
      // that local.
      T target = this.target;
      super.unbind();
      target.num_rewords = null;
      target.mListView = null;
    }
  }
}
