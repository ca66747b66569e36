/*
 * Butter Knife binder for the invite-friend screen. The holder constructor finds six views in
 * source and stores them on the activity. Four clickable ones (detail row, rewards text, rule row,
 * invite button) each get their own listener class built with the holder and the target. Those
 * four views are also kept in the holder, so unbind can detach their listeners after clearing the
 * activity fields. Calling unbind on a cleared holder throws IllegalStateException.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InviteFriendHolder<>(target, finder, source);
    }

    protected static class InviteFriendHolder<T extends InviteFriendActivity> implements Unbinder {
        protected T target;

        /**
         * These four fields hold the clickable views, because their listeners have to be removed
         * in unbind even after the activity's fields are nulled.
         */
        private View detailInviteView;
        private View moneyRewordsView;
        private View actionRuleView;
        private View inviteFriendView;

        protected InviteFriendHolder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The local view is reused for each clickable lookup, so each result must be saved in
            // its own holder field before the next lookup overwrites it.
            view = finder.findRequiredView(source, R.id.ll_detail_invite, "field 'll_detail_invite' and method 'onClick'");
            target.ll_detail_invite = finder.castView(view, R.id.ll_detail_invite, "field 'll_detail_invite'");
            detailInviteView = view;
            view.setOnClickListener(new InviteFriendDetailClickListener(this, target));
            // The two plain text views are looked up by type only. They get no listener and are
            // not kept in the holder.
            target.detail_invite_num = finder.findRequiredViewAsType(source, R.id.detail_invite_num, "field 'detail_invite_num'", TextView.class);
            target.tv_my_invite_code = finder.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tv_my_invite_code'", TextView.class);
            view = finder.findRequiredView(source, R.id.money_rewords, "field 'money_rewords' and method 'onClick'");
            // castView converts the found view to the declared field type, here TextView, and
            // fails if the layout's view is of another type.
            target.money_rewords = finder.castView(view, R.id.money_rewords, "field 'money_rewords'");
            moneyRewordsView = view;
            view.setOnClickListener(new InviteFriendRewardsClickListener(this, target));
            view = finder.findRequiredView(source, R.id.action_rule, "field 'action_rule' and method 'onClick'");
            target.action_rule = finder.castView(view, R.id.action_rule, "field 'action_rule'");
            actionRuleView = view;
            view.setOnClickListener(new InviteFriendRuleClickListener(this, target));
            view = finder.findRequiredView(source, R.id.btn_invite_friend, "field 'btn_invite_friend' and method 'onClick'");
            target.btn_invite_friend = finder.castView(view, R.id.btn_invite_friend, "field 'btn_invite_friend'");
            inviteFriendView = view;
            view.setOnClickListener(new InviteFriendShareClickListener(this, target));
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_detail_invite = null;
            target.detail_invite_num = null;
            target.tv_my_invite_code = null;
            target.money_rewords = null;
            target.action_rule = null;
            target.btn_invite_friend = null;

            detailInviteView.setOnClickListener(null);
            detailInviteView = null;
            moneyRewordsView.setOnClickListener(null);
            moneyRewordsView = null;
            actionRuleView.setOnClickListener(null);
            actionRuleView = null;
            inviteFriendView.setOnClickListener(null);
            inviteFriendView = null;

            // Nulling target is what makes a later unbind call hit the guard and throw.
            this.target = null;
        }
    }
}
