/*
 * Handles the reply to a feedback submission: on success it shows a thank-you toast and closes
 * FeedbackActivity, and both onSuccess and onComplete reset the submit button.
 */
package com.dratalin.user.app.ui.mine.more;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.rest.callback.ResultCallback;

class FeedbackRequestCallback implements ResultCallback<String>{

    final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtils.showToast(activity, "意见提交成功,谢谢您的建议");
        activity.finish();
        activity.submit_btn.reset();
    }

    @Override
    public void onComplete() {
        activity.submit_btn.reset();

    }
}
