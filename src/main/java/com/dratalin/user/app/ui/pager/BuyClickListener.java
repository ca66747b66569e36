package com.dratalin.user.app.ui.pager;

import com.dratalin.user.app.widget.MyClickButton;

class BuyClickListener implements MyClickButton.ClickButtonListener {
    final HomePager pager;

    BuyClickListener(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void onMyClick() {
        // Resets the button before switching the buy state to state 1.
        pager.btn_buy.reset();
        pager.buyState.setState(1);
    }
}
