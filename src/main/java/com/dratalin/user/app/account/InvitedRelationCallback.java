/*
 * Shows invited relations on RewardPresenter's view. A null result or onComplete falls back to the
 * empty state, and the refresh always ends.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.rest.callback.ResultCallback;

class InvitedRelationCallback implements ResultCallback<InvitedRelationBean> {
    final RewardPresenter presenter;

    InvitedRelationCallback(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(InvitedRelationBean relations) {
        if ( relations != null ) {
            presenter.view.showRelations(relations);
        } else {
            presenter.view.showEmpty();
        }
        // The refresh ends after either branch.
        presenter.view.onRefresh();
    }

    @Override
    public void onComplete() {
        presenter.view.showEmpty();
        presenter.view.onRefresh();
    }
}
