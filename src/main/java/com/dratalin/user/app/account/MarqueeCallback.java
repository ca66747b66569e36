/*
 * Receives marquee news for HomePresenter and hands the list to MarqueeTitlesTask through
 * TaskExecutor, instead of building the titles inline.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.MarqueeViewNewsBean;
import com.dratalin.user.app.chat.TaskExecutor;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class MarqueeCallback implements ResultCallback<List<MarqueeViewNewsBean>>{
    final HomePresenter presenter;

    MarqueeCallback(HomePresenter parent){
        presenter = parent;
    }

    @Override
    public void onSuccess(List<MarqueeViewNewsBean> news) {
        TaskExecutor.getInstance().execute(new MarqueeTitlesTask(this, news));
    }

    /**
     * onComplete does not touch the view or the refresh state.
     */
    @Override
    public void onComplete() {

    }
}
