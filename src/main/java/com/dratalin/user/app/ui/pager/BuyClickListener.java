package com.dratalin.user.app.ui.pager;

import com.dratalin.user.app.widget.MyClickButton;

class BuyClickListener implements MyClickButton.ClickButtonListener {
    final HomePager pager;

    BuyClickListener(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void onMyClick() {
        // Resets the button before switching the buy state to STATE_BUY.
        pager.btn_buy.reset();
        pager.buyState.setState(HomeBuyState.STATE_BUY);
    }
}
