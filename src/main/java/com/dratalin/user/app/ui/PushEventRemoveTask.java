package com.dratalin.user.app.ui;

import de.greenrobot.event.EventBus;

/**
 * Hands PushEventTask's event to EventBus.getDefault().removeStickyEvent once its 200 ms delay has passed.
 */
class PushEventRemoveTask implements Runnable {

    final PushEventTask parent;
    PushEventRemoveTask(PushEventTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        EventBus.getDefault().removeStickyEvent(parent.event);
    }
}
