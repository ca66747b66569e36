/*
 * Binder for the invite-detail screen, built on the swipe-refresh base binder. The parent
 * constructor runs first and binds the base views. Then the invited-count text and the list view
 * are looked up in source and stored on the activity.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class InviteDetailActivity$$ViewBinder<T extends InviteDetailActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InviteDetailHolder<>(target, finder, source);
    }

    protected static class InviteDetailHolder<T extends InviteDetailActivity> extends SwipeRefreshBaseActivity$$ViewBinder.SwipeRefreshBaseActivityUnbinder<T> {
        protected InviteDetailHolder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.num_invited_people = finder.findRequiredViewAsType(source, R.id.num_invited_people, "field 'num_invited_people'", TextView.class);
            target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        }

        @Override public void unbind() {
            // target is read before super.unbind(), so this holder's two fields can still be
            // nulled afterwards, whatever the parent does to this.target.
            InviteDetailActivity target = this.target;

            super.unbind();

            target.num_invited_people = null;
            target.mListView = null;
        }
    }
}
