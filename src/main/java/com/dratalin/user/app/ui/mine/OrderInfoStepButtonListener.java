/*
 * Step button listener for OrderInfoActivity: it puts the button into its loading state, then
 * requests the contract PDF, whose result OrderInfoContractCallback handles.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.MyClickButton;

class OrderInfoStepButtonListener implements MyClickButton.ClickButtonListener {
    final OrderInfoActivity activity;

    OrderInfoStepButtonListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.step_btn.startLoading();
        activity.requestContractPdf();
    }
}
