/*
 * Delivers index ads to HomePresenter's view and ends the refresh indicator whether or not ads
 * arrived.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class IndexAdsCallback implements ResultCallback<List<IndexAds>> {
    final HomePresenter presenter;

    IndexAdsCallback(HomePresenter parent){
        presenter = parent;
    }

    @Override
    public void onSuccess(List<IndexAds> ads) {
        presenter.view.showAds(ads);
        presenter.view.onRefresh();
    }

    @Override
    public void onComplete() {
        presenter.view.onRefresh();
    }
}
