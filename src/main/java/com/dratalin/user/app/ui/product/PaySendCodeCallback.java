package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.SendCodeView;

/**
 * The pay SMS request answers the gateway's token, which verifyAndPay requires before paying.
 */
class PaySendCodeCallback implements SendCodeView.CodeListener {

    final PayActivity2 activity;

    PaySendCodeCallback(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        activity.smsToken = token;
    }

    @Override
    public void onFailure(String error) {
        activity.warningText.setText(error);
    }

    @Override
    public boolean isSending() {
        return false;
    }
}
