/*
 * Handles a KICKOUTEvent on the main activity. A toast is shown only when the event came from the
 * IM source, and the user is logged out in every case.
 */
package com.dratalin.user.app.ui;

import com.dratalin.user.app.Event.KICKOUTEvent;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.chat.ToastUtils;

class KickoutTask implements Runnable {

    final MainActivity2 activity;
    final KICKOUTEvent event;
    KickoutTask(MainActivity2 activity, KICKOUTEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (event.from == KICKOUTEvent.FROM_IM) {
            ToastUtils.showToast(activity, "账号已在其它设备上登录");
        }
        UserManager.logout(activity);

    }
}
