/*
 * Forwards a MyClickButton click to FeedbackActivity.submitFeedback for the activity given at
 * construction, and does nothing else.
 */
package com.dratalin.user.app.ui.mine.more;

import com.dratalin.user.app.widget.MyClickButton;

class FeedbackButtonListener implements MyClickButton.ClickButtonListener{

    final FeedbackActivity activity;

    FeedbackButtonListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        activity.submitFeedback();
    }
}
