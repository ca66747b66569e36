/*
 * Handles the result of a code request started by SendCodeView. Success hands the response to the
 * view's listener, swaps the spinner back for the button and starts the countdown. onComplete
 * reports a failure with an empty message.
 */
package com.dratalin.user.app.widget;

import android.view.View;

import com.dratalin.user.app.rest.callback.ResultCallback;

class MailVcodeCallback implements ResultCallback<String> {
    final SendCodeView sendCodeView;

    MailVcodeCallback(final SendCodeView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void onSuccess(String response) {
        sendCodeView.listener.onSuccess(response);
        sendCodeView.progressBar.setVisibility(View.INVISIBLE);
        sendCodeView.getCodeButton.setVisibility(View.VISIBLE);
        sendCodeView.startCountdown();
    }

    @Override
    public void onComplete() {
        sendCodeView.listener.onFailure("");
        sendCodeView.progressBar.setVisibility(View.INVISIBLE);
        sendCodeView.getCodeButton.setVisibility(View.VISIBLE);
        // Only this path re-enables the button, which the click handler disabled before sending.
        sendCodeView.getCodeButton.setEnabled(true);
    }

}
