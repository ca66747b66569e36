package com.dratalin.user.app.ui;

import de.greenrobot.event.EventBus;

/**
 * Runs 200 ms after IMPushTask and hands the same event to EventBus.getDefault().removeStickyEvent.
 */
class IMPushPoster implements Runnable {

    final IMPushTask task;

    IMPushPoster(IMPushTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EventBus.getDefault().removeStickyEvent(task.event);

    }
}
