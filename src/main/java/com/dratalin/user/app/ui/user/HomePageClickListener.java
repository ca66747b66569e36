/*
 * Home button on the registration success screen: it stops the countdown and logs in at once, with
 * the home tab as the destination.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.widget.MyClickButton;

class HomePageClickListener implements MyClickButton.ClickButtonListener {

    private final RegisterSucessActivity activity;

    HomePageClickListener(RegisterSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        // Cleared first so the countdown sends no more ticks and does not start a second login.
        activity.countingDown = false;
        activity.selectedItem = PagerFactory.HOME_TAB;
        activity.performAction(activity.selectedItem);
    }
}
