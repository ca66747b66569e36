/*
 * Result callback for the invited-friends count. On success it stores the count on the invite
 * activity and writes it into that activity's label. Completion does nothing.
 */
package com.dratalin.user.app.ui.mine.invite;

import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.rest.callback.ResultCallback;

class InviteCountCallback implements ResultCallback<InvitedRelationBean> {
    final InviteFriendActivity activity;

    InviteCountCallback(InviteFriendActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(InvitedRelationBean relation) {
        // Converts relation.count with Integer.valueOf and keeps the result on the activity, so
        // other code in that activity can read invitedNum.
        activity.invitedNum = Integer.valueOf(relation.count);
        // The label reads "邀请了" plus the count plus "人"; for example, a count of 3 shows "邀请了3人".
        activity.detail_invite_num.setText("邀请了"+activity.invitedNum+"人");
    }

    @Override
    public void onComplete() {

    }

}
