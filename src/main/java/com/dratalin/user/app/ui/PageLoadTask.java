package com.dratalin.user.app.ui;

/**
 * Keeps the device token and uploads it for a signed-in user, so the call can be posted to a handler.
 */
class PageLoadTask implements Runnable {

    final MainActivity2 activity;
    final String page;

    PageLoadTask(MainActivity2 mainActivity2, String page) {
        this.activity = mainActivity2;
        this.page = page;
    }

    @Override
    public void run() {
        activity.deviceToken = page;
        activity.uploadDeviceToken();
    }
}
