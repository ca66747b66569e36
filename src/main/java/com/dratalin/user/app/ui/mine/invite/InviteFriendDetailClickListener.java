/*
 * Debounced click handler that forwards the clicked view unchanged to the invite activity's
 * onClick. ButterKnife's DebouncingOnClickListener calls doClick and briefly drops repeated
 * clicks.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendDetailClickListener extends DebouncingOnClickListener {
    final InviteFriendActivity$$ViewBinder.InviteFriendHolder binder;
    final InviteFriendActivity target;

    InviteFriendDetailClickListener(InviteFriendActivity$$ViewBinder.InviteFriendHolder binder, InviteFriendActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
     target.onClick(view);
    }
}
