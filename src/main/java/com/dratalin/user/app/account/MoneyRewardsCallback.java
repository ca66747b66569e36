/*
 * Shows money rewards on RewardPresenter's view. A null result or onComplete uses the empty state,
 * and the refresh ends on every path.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.MoneyRewordsBean;
import com.dratalin.user.app.rest.callback.ResultCallback;

class MoneyRewardsCallback implements ResultCallback<MoneyRewordsBean>{
    final RewardPresenter presenter;

    MoneyRewardsCallback(RewardPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MoneyRewordsBean rewards) {
        if ( rewards != null ) {
            presenter.view.showRewards(rewards);
        } else {
            presenter.view.showEmpty();
        }
        presenter.view.onRefresh();
    }

    @Override
    public void onComplete() {
        presenter.view.showEmpty();
        presenter.view.onRefresh();
    }
}
