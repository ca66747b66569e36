/*
 * Forwards a click on the card screen's submit button to submitBinding, where the activity sends
 * the stored transId as trans_id.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.MyClickButton;

class SubmitClickListener implements MyClickButton.ClickButtonListener {

    final BaofuBingCardActivity activity;

    SubmitClickListener(BaofuBingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.submitBinding();
    }
}
