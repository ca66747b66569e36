package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.MyClickButton;

/**
 * Next step on the pay screen: the button spins until showPayDialog has the dialog on screen.
 */
class StepButtonListener implements MyClickButton.ClickButtonListener {

    final PayActivity2 activity;

    StepButtonListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.step_btn.startLoading();
        activity.showPayDialog();
    }
}
