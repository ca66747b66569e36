/*
 * Runnable that clears the drawn pattern on the unlock screen's lock view; the activity holds it
 * as clearPatternTask.
 */
package com.dratalin.user.app.ui.mine.gesture;

class UnlockClearPatternRunnable implements Runnable{
    final UnlockGesturePasswordActivity activity;

    UnlockClearPatternRunnable(UnlockGesturePasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }
}
