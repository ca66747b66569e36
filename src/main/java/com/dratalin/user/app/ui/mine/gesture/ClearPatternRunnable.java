/*
 * Runnable that wipes the drawn pattern from the create screen's lock view; the pattern listener
 * cancels it with removeCallbacks.
 */
package com.dratalin.user.app.ui.mine.gesture;

/**
 * 清除原先的手势
 */
class ClearPatternRunnable implements Runnable {
    final CreateGesturePasswordActivity activity;

    ClearPatternRunnable(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }
}
