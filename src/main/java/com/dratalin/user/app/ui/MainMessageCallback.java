/*
 * Handler callback that returns true for every message, any what value, so each one counts as
 * handled.
 */
package com.dratalin.user.app.ui;

import android.os.Handler;
import android.os.Message;

final class MainMessageCallback implements Handler.Callback {

    MainMessageCallback() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 clears the pending-exit flag
        if (msg.what == 0) {
            MainActivity2.isExit = false;
        }
        return true;
    }
}
