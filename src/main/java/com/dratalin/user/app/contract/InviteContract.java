/*
 * Contract for the invite screen view, which RewardPresenter fills with relations or rewards, or
 * the empty state when neither arrives.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.bean.MoneyRewordsBean;

public interface InviteContract {
    public interface InvitePresenter{}
    public interface InviteView extends RefreshListener{
        public void showRelations(InvitedRelationBean relations);
        public void showRewards(MoneyRewordsBean rewards);
        public void showEmpty();
    }
}
