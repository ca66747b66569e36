package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

/**
 * Hands the result to RedPackageSorter on the UI thread, since it refills the lists that the
 * list view reads. onComplete needs no work.
 */
class RedPackageCallback implements ResultCallback<List<RedPackageInfo>> {

    final PayActivity2 activity;

    RedPackageCallback(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RedPackageInfo> list) {

        activity.runOnUiThread(new RedPackageSorter(this,list));

    }

    @Override
    public void onComplete() {}

}
