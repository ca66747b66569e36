/*
 * Delayed runnable that makes the splash screen's presenter check state, which leads to one of the
 * navigation callbacks.
 */
package com.dratalin.user.app.ui;

class SplashNavTask implements Runnable {

    final SplashActivity activity;

    SplashNavTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.checkState();
    }
}
