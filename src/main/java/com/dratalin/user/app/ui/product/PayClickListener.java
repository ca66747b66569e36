/*
 * Forwards a click on the custom pay button to the activity's verifyAndPay, which does the
 * checking and paying.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.MyClickButton;

class PayClickListener implements MyClickButton.ClickButtonListener {

    final PayActivity2 activity;

    PayClickListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.verifyAndPay();
    }
}
