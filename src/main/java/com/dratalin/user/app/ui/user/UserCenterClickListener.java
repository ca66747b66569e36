/*
 * User-center button on the registration success screen: it stops the countdown, sets the
 * destination to the mine tab and logs in at once.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.widget.MyClickButton;

class UserCenterClickListener implements MyClickButton.ClickButtonListener {

    private final RegisterSucessActivity activity;

    UserCenterClickListener(RegisterSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.countingDown = false;
        // Set before performAction, because showUser and showLoading read selectedItem again to
        // pick the tab and the button to reset.
        activity.selectedItem = PagerFactory.MINE_TAB;
        activity.performAction(activity.selectedItem);
    }
}
