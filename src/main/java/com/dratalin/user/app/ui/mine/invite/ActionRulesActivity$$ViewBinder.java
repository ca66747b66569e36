/*
 * Butter Knife view binder for the invite-rules screen. bind returns a holder whose constructor
 * finds the invite button and two text views in source, stores them on the activity and gives the
 * button a click listener. unbind nulls those fields, removes the listener and then nulls target,
 * so a second unbind throws IllegalStateException.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class ActionRulesActivity$$ViewBinder<T extends ActionRulesActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActionRulesHolder<>(target, finder, source);
    }

    protected static class ActionRulesHolder<T extends ActionRulesActivity> implements Unbinder {
        protected T target;

        /**
         * The button view is kept here so unbind can still remove its listener after the
         * activity's field has been nulled.
         */
        private View inviteFriendView;

        protected ActionRulesHolder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is not in the layout. The description string names
            // the field and method so that error says what failed.
            view = finder.findRequiredView(source, R.id.btn_invite_friend, "field 'btn_invite_friend' and method 'inviteFriend'");
            target.btn_invite_friend = finder.castView(view, R.id.btn_invite_friend, "field 'btn_invite_friend'");
            inviteFriendView = view;
            view.setOnClickListener(new ActionRulesInviteClickListener(this, target));
            target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
            target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Holder state is cleared at the end of unbind, so only the first call gets past this
            // check.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btn_invite_friend = null;
            target.tv_1 = null;
            target.tv_2 = null;

            inviteFriendView.setOnClickListener(null);
            inviteFriendView = null;

            this.target = null;
        }
    }
}
