/*
 * Counts down on its own thread for the password-reset success screen, sending one tick per second
 * to the activity's countdownHandler.
 */
package com.dratalin.user.app.ui.user;

class FindPasswordCountdownThread extends Thread {

    /**
     * 强制启动一个异步线程，实现文本中秒数倒计时
     */
    private final FindPasswordSucessActivity activity;

    FindPasswordCountdownThread(FindPasswordSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks 4, 3, 2 and 1 are displayed and 0 triggers goToLogin, about four seconds after the
        // start. Once counting is false, no further ticks are sent.
        for (int i = 4; i >= 0; i--) {
            if (!activity.counting) {
                break;
            }
            activity.countdownHandler.sendEmptyMessage(i);
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
