/*
 * Starts the lockout: it clears and disables the lock view, then runs a countdown of about 30
 * seconds. The activity keeps the timer so onDestroy can cancel it.
 */
package com.dratalin.user.app.ui.mine.gesture;

class UnlockRetryRunnable implements Runnable {
    final UnlockGesturePasswordActivity activity;

    UnlockRetryRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
        activity.lockPatternView.setEnabled(false);
        activity.retryTimer = new RetryCountDownTimer(this, 30001L,
                1000L);
        activity.retryTimer.start();
    }
}
