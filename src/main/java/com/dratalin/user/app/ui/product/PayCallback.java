package com.dratalin.user.app.ui.product;

import android.content.Intent;

import com.dratalin.user.app.rest.callback.ResultCallback;

/**
 * The payment went through: on to PaySuccessedActivity with the order and the red packet taken off
 * it. A failed or unpaid payment keeps the dialog open.
 */
class PayCallback implements ResultCallback<String> {

    final PayActivity2 activity;

    PayCallback(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String orderNo) {
        activity.payDialog.dismiss();
        Intent intent = new Intent(activity, PaySuccessedActivity.class);
        intent.putExtra("orderNo", activity.orderInfo);
        intent.putExtra("redMoney", activity.selectedRedPackage == null ? 0F : activity.selectedRedPackage.money.floatValue());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onComplete() {
        activity.payButton.stopLoading();
    }
}
