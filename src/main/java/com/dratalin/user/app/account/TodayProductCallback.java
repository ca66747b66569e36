/*
 * Passes the today product to HomePresenter's view together with the position chosen at request
 * time, and shows the empty state from onComplete; the refresh ends in both cases.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.TodayProductBean;
import com.dratalin.user.app.rest.callback.ResultCallback;

class TodayProductCallback implements ResultCallback<TodayProductBean>{
    final HomePresenter presenter;
    /**
     * Echoed unchanged to showTodayProduct, for example TYPE_TOP (0) from the lifecycle methods.
     */
    final int position;

    TodayProductCallback(HomePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(TodayProductBean todayProduct) {
        presenter.view.showTodayProduct(todayProduct, position);
        presenter.view.onRefresh();
    }

    @Override
    public void onComplete() {
        presenter.view.showEmpty();
        presenter.view.onRefresh();
    }
}
