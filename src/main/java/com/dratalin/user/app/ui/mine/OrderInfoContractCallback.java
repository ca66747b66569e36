/*
 * Result handler for the contract request. A non-empty "viewpdfUrl" opens AdsActivity on that URL,
 * titled "合同", with sharing and the title bar off. The step button's loading state is stopped in
 * both onSuccess and onComplete.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.index.AdsActivity;

class OrderInfoContractCallback implements ResultCallback<JsonObject> {
    final OrderInfoActivity activity;

    OrderInfoContractCallback(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject json) {
        if (json != null) {
            // A missing "viewpdfUrl" key makes get return null, so getAsString throws before the
            // loading state is stopped here.
            String url = json.get("viewpdfUrl").getAsString();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, AdsActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "合同");
                intent.putExtra("isShare", false);
                intent.putExtra("hasTitlebar", false);
                activity.startActivity(intent);
            }
        }
        // Stopping the loading state here and again in onComplete ends the spinner whichever of
        // the two methods is called.
        activity.step_btn.stopLoading();

    }

    @Override
    public void onComplete() {
        activity.step_btn.stopLoading();
    }
}
