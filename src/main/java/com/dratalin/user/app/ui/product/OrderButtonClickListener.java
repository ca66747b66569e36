/*
 * Handles the order-info button on PaySuccessedActivity: it starts the button's loading state and
 * calls updateOrderStatus.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.MyClickButton;

class OrderButtonClickListener implements MyClickButton.ClickButtonListener {

    final PaySuccessedActivity activity;

    OrderButtonClickListener(PaySuccessedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {

        activity.orderinfo_btn.startLoading();
        activity.updateOrderStatus();
    }
}
