package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.aa;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.index.AdsActivity;

class OrderInfoContractCallback implements ResultCallback<aa> {
    final OrderInfoActivity activity;

    OrderInfoContractCallback(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(aa json) {
        if (json != null) {
            String url = json.c("viewpdfUrl").d();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, AdsActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "合同");
                intent.putExtra("isShare", false);
                intent.putExtra("hasTitlebar", false);
                activity.startActivity(intent);
            }
        }
        activity.step_btn.stopLoading();

    }

    @Override
    public void onComplete() {
        activity.step_btn.stopLoading();
    }
}
