package com.dratalin.user.app.ui;

import de.greenrobot.event.EventBus;

/**
 * Runs 200 ms after IMPushTask and hands the same event to EventBus.getDefault().removeStickyEvent.
 */
class IMPushRemoveTask implements Runnable {

    final IMPushTask task;

    IMPushRemoveTask(IMPushTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EventBus.getDefault().removeStickyEvent(task.event);

    }
}
