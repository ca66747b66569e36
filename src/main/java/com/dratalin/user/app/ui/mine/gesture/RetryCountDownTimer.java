/*
 * Countdown shown while the unlock view is locked out. Each tick writes the seconds left into
 * tipText, and on finish the lock view is enabled again and attemptCount is reset to 0.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.graphics.Color;
import android.os.CountDownTimer;

class RetryCountDownTimer extends CountDownTimer {
    final UnlockRetryRunnable retryTask;

    RetryCountDownTimer(UnlockRetryRunnable retryTask, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.retryTask = retryTask;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With the 30001 ms start used by UnlockRetryRunnable, the first tick gives 30001/1000 - 1
        // = 29. Values of 0 or below show the draw prompt in white instead.
        int leftSeconds = (int) (millisUntilFinished / 1000) - 1;

        if (leftSeconds > 0) {
            retryTask.activity.tipText.setText(leftSeconds + " 秒后重试");
        } else {
            retryTask.activity.tipText.setText("请绘制手势密码");
            retryTask.activity.tipText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onFinish() {
        retryTask.activity.lockPatternView.setEnabled(true);
        retryTask.activity.attemptCount = 0;
    }
}
