package com.dratalin.user.app.ui;

/**
 * Keeps the device token and uploads it for a signed-in user, so the call can be posted to a handler.
 */
class DeviceTokenTask implements Runnable {

    final MainActivity2 activity;
    final String deviceToken;

    DeviceTokenTask(MainActivity2 activity, String deviceToken) {
        this.activity = activity;
        this.deviceToken = deviceToken;
    }

    @Override
    public void run() {
        activity.deviceToken = deviceToken;
        activity.uploadDeviceToken();
    }
}
