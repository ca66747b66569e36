/*
 * Receives the order list for PaySuccessedActivity. If the list is non-empty, it opens
 * OrderInfoActivity for the first order with type 1, finishes this screen and clears the tertiary
 * activity stack. The button's loading state stops in both onSuccess and onComplete.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.mine.OrderInfoActivity;

import java.util.List;

class OrderListCallback implements ResultCallback<List<OrderInfo>> {

    final PaySuccessedActivity activity;

    OrderListCallback(PaySuccessedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OrderInfo> list) {

        // A null or empty list keeps the user on this screen and only stops the loading state.
        if (list != null && list.size() > 0) {
            Intent intent = new Intent(activity, OrderInfoActivity.class);
            intent.putExtra("orderInfo", list.get(0));
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            activity.finish();
            ActivityCollector.finishTertiaryStack();
        }

        activity.orderinfo_btn.stopLoading();
    }

    @Override
    public void onComplete() {

        activity.orderinfo_btn.stopLoading();

    }

}
