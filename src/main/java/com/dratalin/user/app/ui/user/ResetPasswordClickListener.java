/*
 * Connects FindPassword2Activity's reset button to submitNewPassword, which runs on each press
 * through the button's ClickButtonListener.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.widget.MyClickButton;

class ResetPasswordClickListener implements MyClickButton.ClickButtonListener {

    private final FindPassword2Activity activity;

    ResetPasswordClickListener(FindPassword2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.submitNewPassword();
    }
}
