/*
 * Forwards a MyClickButton click to UpdatePasswordActivity.submitPasswordChange, which does the
 * validation and sends the request, for the activity given at construction.
 */
package com.dratalin.user.app.ui.mine.more;

import com.dratalin.user.app.widget.MyClickButton;

class UpdatePasswordClickListener implements MyClickButton.ClickButtonListener {
    final UpdatePasswordActivity activity;

    UpdatePasswordClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.submitPasswordChange();
    }
}
