/*
 * Debounced click handler that ignores which view was clicked and calls the rules activity's
 * inviteFriend method. It keeps both the view holder and the activity it was built with.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionRulesInviteClickListener extends DebouncingOnClickListener {
    final ActionRulesActivity$$ViewBinder.ActionRulesHolder binder;
    final ActionRulesActivity target;

    ActionRulesInviteClickListener(ActionRulesActivity$$ViewBinder.ActionRulesHolder binder, ActionRulesActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.inviteFriend();
    }
}
