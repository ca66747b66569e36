/*
 * Result handler for OrderInfoActivity's bill path request. A non-empty "billPath" turns the
 * status label orange with the text "查看" and stores the path as contractUrl. A null response or an
 * empty path shows a grey processing label and clears contractUrl.
 */
package com.dratalin.user.app.ui.mine;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dratalin.user.app.rest.callback.ResultCallback;

class OrderInfoBillPathCallback implements ResultCallback<JsonObject> {
    final OrderInfoActivity activity;

    OrderInfoBillPathCallback(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject json) {
        if (json != null) {
            // The "billPath" key must be present: Gson's get returns null for a missing key, and
            // getAsString then throws.
            String billPath = json.get("billPath").getAsString();
            if (!TextUtils.isEmpty(billPath)) {
                activity.status_zhaiquan.setText("查看");
                activity.status_zhaiquan.setTextColor(Color.parseColor("#ff9900"));
                activity.contractUrl = billPath;
                return;
            }
        }
        activity.status_zhaiquan.setText("债权处理中");
        activity.status_zhaiquan.setTextColor(Color.parseColor("#999999"));
        activity.contractUrl = "";
    }

    @Override
    public void onComplete() {
        
    }
}
