package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.SendCodeView;

/**
 * The card's SMS request answers its transaction id, which the bind call sends as trans_id.
 */
class CodeSendCallback implements SendCodeView.CodeListener {

    final BaofuBingCardActivity activity;

    CodeSendCallback(BaofuBingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String transId) {
        activity.transId = transId;
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public boolean isSending() {
        return false;
    }
}
