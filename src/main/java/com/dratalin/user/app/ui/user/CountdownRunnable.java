/*
 * Drives the registration success countdown on a background task, posting one tick per second to
 * the activity's countdownHandler.
 */
package com.dratalin.user.app.ui.user;

class CountdownRunnable implements Runnable {

    /**
     * 强制启动一个异步线程，实现文本中秒数倒计时
     */
    private final RegisterSucessActivity activity;

    CountdownRunnable(RegisterSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sends 3, 2, 1, 0 and then -1. The handler shows the first four and acts on -1, so login
        // starts about four seconds later unless countingDown was cleared.
        for (int i = 3; i >= -1; i--) {
            if (!activity.countingDown) {
                break;
            }
            activity.countdownHandler.sendEmptyMessage(i);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
